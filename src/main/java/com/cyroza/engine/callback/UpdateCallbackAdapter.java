/*
 * Routes update-engine notifications from UpdateHandler to two optional client callbacks. Check
 * start and check end go to AVLUpdateCheckCallBack, while update start, progress and end go to
 * AVLUpdateCallback. Either callback may be null, in which case its notifications are dropped. The
 * check result is wrapped in UpdateInfoImpl before delivery.
 */
package com.cyroza.engine.callback;

import android.os.Looper;

import com.cyroza.engine.AVLUpdateCallback;
import com.cyroza.engine.AVLUpdateCheckCallBack;
import com.cyroza.engine.callback.info.UpdateInfoImpl;
import com.cyroza.engine.update.UpdateHandler;
import com.cyroza.engine.update.UpdateInfo;

/**
 * <p> Description: (类更新引擎回调适配) </p>
 */
public final class UpdateCallbackAdapter extends UpdateHandler {

    private final AVLUpdateCallback updateCallback;
    private final AVLUpdateCheckCallBack updateCheckCallback;

    public UpdateCallbackAdapter(AVLUpdateCallback updateCallback, AVLUpdateCheckCallBack updateCheckCallback) {
        // Binds the handler to the main looper, so messages posted to it from the update worker
        // threads, such as those sent by UpdateCheckHandler, are handled on the main thread.
        super(Looper.getMainLooper());
        this.updateCallback = updateCallback;
        this.updateCheckCallback = updateCheckCallback;
    }

    @Override
    public final void notifyUpdateCheckStart() {
        if (updateCheckCallback != null) {
            updateCheckCallback.updateCheckStart();
        }
    }

    @Override
    public final void notifyUpdateStart() {
        if (updateCallback != null) {
            updateCallback.updateStart();
        }
    }

    @Override
    public final void notifyUpdateCheckEnd(UpdateInfo updateInfo) {
        if (updateCheckCallback != null) {
            updateCheckCallback.updateCheckEnd(new UpdateInfoImpl(updateInfo));
        }
    }

    @Override
    public final void notifyUpdateEnd(int state) {
        if (updateCallback != null) {
            updateCallback.updateEnd(state);
        }
    }

    @Override
    public final void notifyUpdateProgress(int progress) {
        if (updateCallback != null) {
            updateCallback.updateProgress(progress);
        }
    }
}
