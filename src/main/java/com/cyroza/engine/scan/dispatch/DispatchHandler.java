/*
 * Receives messages on the given looper and passes each message's object, cast to ScanTask, to
 * ScanDispatcher2.handleFoundMessage, so found items posted with delays are handled on that
 * looper's thread.
 */
package com.cyroza.engine.scan.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyroza.engine.dispatch.ScanTask;

/**
 * Hands delayed found items back to the dispatcher.
 */
final class DispatchHandler extends Handler {

    private final ScanDispatcher2 dispatcher;

    public DispatchHandler(final ScanDispatcher2 scanDispatcher, final Looper looper) {
        super(looper);
        this.dispatcher = scanDispatcher;
    }

    @Override
    public final void handleMessage(Message msg) {
        final ScanDispatcher2 dispatch = this.dispatcher;
        if (dispatch != null) {
            ScanDispatcher2.handleFoundMessage(dispatch,(ScanTask) msg.obj);
        }

    }

}
