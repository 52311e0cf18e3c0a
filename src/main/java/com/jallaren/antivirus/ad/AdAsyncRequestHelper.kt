/*
 * Queues ad requests on one background thread, started on first use, and runs their results on the
 * main thread.
 */
package com.jallaren.antivirus.ad

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process

import common.app.base.thread.MainThread

object AdAsyncRequestHelper {

    // Background thread on which ad requests are run
    private val handler: Handler by lazy {
        val handlerThread = HandlerThread("Thread-ad-request", Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    fun postRequest(delayMillis: Long = 0, block: () -> Unit) {
        handler.postDelayed({ block() }, delayMillis)
    }

    fun postResponse(block: () -> Unit) {
        // Runs the block at once when already on the main looper, so callers on that thread get
        // the result synchronously instead of waiting for a later post.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            block()
        } else {
            MainThread.handler.post { block() }
        }
    }
}
