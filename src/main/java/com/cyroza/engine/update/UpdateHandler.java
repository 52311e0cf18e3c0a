/*
 * Dispatches update messages to five abstract callbacks on the thread of the given looper. Senders
 * post Message objects carrying the what codes, and subclasses implement only the callbacks.
 */
package com.cyroza.engine.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives update messages on its looper: what 0 check started, 1 check ended (obj UpdateInfo),
 * 2 update started, 3 progress (arg1 percent), 6 update ended (arg1 status).
 */
public abstract class UpdateHandler extends Handler {

    public UpdateHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                notifyUpdateCheckStart();
                break;
            case 1:
                // A null obj arrives as null, but a non-null obj of another type throws
                // ClassCastException on the looper thread.
                notifyUpdateCheckEnd((UpdateInfo) msg.obj);
                break;
            case 2:
                notifyUpdateStart();
                break;
            case 3:
                notifyUpdateProgress(msg.arg1);
                break;
            case 6:
                notifyUpdateEnd(msg.arg1);
                break;
            // Codes 4, 5 and any others are ignored.
            default:
                break;
        }
    }

    public abstract void notifyUpdateCheckStart();

    public abstract void notifyUpdateStart();

    public abstract void notifyUpdateCheckEnd(UpdateInfo updateInfo);

    public abstract void notifyUpdateEnd(int state);

    public abstract void notifyUpdateProgress(int progress);
}
