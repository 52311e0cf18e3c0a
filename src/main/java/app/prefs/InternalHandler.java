/*
 * Main-looper handler whose behaviour is chosen by kind. Kind 0 receives TaskResult messages from
 * BackgroundTask.publishResult. Code 1 applies a loaded icon from an IconLoadTask and then marks
 * the task FINISHED. Other kinds fall back to the default Handler handling.
 */
package app.prefs;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jallaren.antivirus.util.AsyncTask$Status;

import app.scan.model.IconLoadTask;

public class InternalHandler extends Handler {
    public final int kind;

    /**
     * For kind 0, message.obj must be a TaskResult. Any message code other than 1 or 2 is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        switch (kind) {
            default:
                super.handleMessage(message);
                return;
            case 0: {
                TaskResult result = (TaskResult) message.obj;

                switch (message.what) {
                    case 2: {
                        // Code 2 only dereferences the task, which throws if it is null, and does
                        // nothing more.
                        result.task.getClass();
                        return;
                    }
                    case 1: {
                        BackgroundTask task = result.task;
                        Object data_ = result.results[0];

                        // A cancelled task, disabled adapter callbacks, or a task whose item was
                        // never set all skip the view update.
                        if (!task.cancelled.get()) {
                            IconLoadTask iconLoadTask = (IconLoadTask) task;
                            if (iconLoadTask.adapter.callbacksEnabled) {
                                if (iconLoadTask.item != null) {
                                    Drawable drawable = iconLoadTask.item.icon;
                                    com.google.common.base.IconLoadKey packageKey = iconLoadTask.packageKey;
                                    packageKey.getClass();

                                    // Reference comparison: the icon is set only if the view is
                                    // still tagged with this very key object. A view that has
                                    // since been reused for another package keeps its current
                                    // image.
                                    if (iconLoadTask.iconView.getTag() == packageKey.key) {
                                        iconLoadTask.iconView.setImageDrawable(drawable);
                                    }
                                }
                            }
                        }

                        // Reached whether or not the icon was applied, so a cancelled task still
                        // ends FINISHED.
                        task.status = AsyncTask$Status.FINISHED;
                        return;
                    }
                }
                return;
            }
        }
    }
    /**
     * Any constructor that does not take a kind of 0 creates a handler that only uses the default
     * Handler behaviour.
     */
    public InternalHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        Looper.getMainLooper();
    }
    public InternalHandler(Looper looper, Callback callback) {
        super(looper, callback);
        // Fixed at 3, which handleMessage treats like any non-zero kind.
        this.kind = 3;
        Looper.getMainLooper();
    }

    public InternalHandler(Looper looper, Callback callback, int kind) {
        super(looper, callback);
        this.kind = kind;
    }

    public InternalHandler(Looper looper, int kind, boolean flag) {
        super(looper);
        this.kind = kind;
    }
}
