/*
 * Bridges UpdateListener callbacks from the updater to an Android UpdateHandler by posting
 * messages. Check state 1 becomes message 2, progress becomes message 3 with the percent in arg1,
 * and finish becomes message 6 with the state in arg1.
 */
package com.cyroza.engine.update;

import android.os.Message;

final class UpdateCheckHandler extends UpdateListener {

    private final UpdateHandler handler;

    public UpdateCheckHandler(UpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void handleCheckState(int listener) {
        if (handler != null) {
            // Other check states post nothing, and a null handler drops every callback.
            if (listener == 1) {
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public final void handleProgress(int progress) {
        if (handler != null) {
            Message message = handler.obtainMessage(3, progress, 0);
            handler.sendMessage(message);
        }
    }

    @Override
    public final void handleFinished(int state) {
        if (handler != null) {
            Message message = handler.obtainMessage(6, state, 0);
            handler.sendMessage(message);
        }
    }
}
