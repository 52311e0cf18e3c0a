/*
 * Runs when the service's message queue goes idle and queues startup work on a shared background
 * executor. Unless the small-display flag is set, it schedules app icon initialization when the
 * icon is not yet initialized or no last time is recorded. It schedules app size initialization,
 * ActionRunnable code 24 on the service, while that flag is still unset. Every check reads the
 * same preference store with false as the default.
 */
package app.antivirus.ui;

import android.content.Context;
import android.os.MessageQueue;

import app.prefs.ComponentHub;
import app.prefs.DispatchRunnable;
import app.prefs.ObjectWrapper;
import app.prefs.PrefsStore;
import app.ui.ActionRunnable;

import com.jallaren.antivirus.atf.AtfMainService;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import icons.ActivityRecord;

public final class StartupIdleHandler implements MessageQueue.IdleHandler {
    public final AtfMainService service;

    public StartupIdleHandler(AtfMainService atfMainService) {
        this.service = atfMainService;
    }

    @Override
    public final boolean queueIdle() {
        PrefsStore prefsStore = (PrefsStore) ComponentHub.getInstance(this.service.context).jallaRenPrefs;
        NQSPFManager$EnumJallaRen displayKey = NQSPFManager$EnumJallaRen.isDisplayMetricsbelow540;
        Boolean bool = Boolean.FALSE;
        // When isDisplayMetricsbelow540 is true, the icon step is skipped entirely and only the
        // size check runs.
        if (!prefsStore.getBoolean(displayKey, bool)) {
            boolean appIconInited = ((PrefsStore) ComponentHub.getInstance(this.service.context).jallaRenPrefs).getBoolean(NQSPFManager$EnumJallaRen.isinitAppIcon, bool);
            ActivityRecord activityRecord = new ActivityRecord(this.service.context, 27);
            // Both branches queue the same task, code 28 with the activity record; the second
            // branch covers an initialized icon whose last time reads 0.
            if (!appIconInited) {
                Context context = this.service.context;
                ObjectWrapper.getInstance().execute(new DispatchRunnable(28, activityRecord, context));
            } else if (ActivityRecord.getLastTime() == 0L) {
                Context context2 = this.service.context;
                ObjectWrapper.getInstance().execute(new DispatchRunnable(28, activityRecord, context2));
            }
            ActivityRecord.getLastTime();
        }
        if (!((PrefsStore) ComponentHub.getInstance(this.service.context).jallaRenPrefs).getBoolean(NQSPFManager$EnumJallaRen.is_init_app_size, bool)) {
            ObjectWrapper.getInstance().execute(new ActionRunnable(this.service, 24));
        }
        // Run once: the handler is removed after this call
        return false;
    }
}
