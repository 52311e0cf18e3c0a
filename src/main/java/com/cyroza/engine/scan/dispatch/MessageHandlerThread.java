/*
 * A HandlerThread that is its own Handler.Callback and creates its Handler lazily once the looper
 * exists. isHandlerReady must succeed after start() and before any send, since sends, removals and
 * checks do nothing, or return false, while the handler is null. A running flag is set when the
 * handler is made and cleared by quit under the same lock, so posts after quit fail instead of
 * reaching a stopping looper.
 */
package com.cyroza.engine.scan.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

abstract class MessageHandlerThread extends HandlerThread implements Handler.Callback {

    private final Object lock = new Object();
    private final Lock handlerLock;
    private boolean running;
    private Handler handler;
    private Handler.Callback callback;

    public MessageHandlerThread(String name) {
        super(name);
        this.handlerLock = new ReentrantLock();
    }

    /**
     * handlerLock stops concurrent callers from creating two handlers. getLooper returns null
     * before the thread is started, which leaves the handler unset so a later call can retry.
     */
    private Handler ensureHandler() {
        this.handlerLock.lock();
        try {
            if (this.handler != null) {
                return this.handler;
            }

            Looper looper = this.getLooper();
            if (looper == null) {
                return null;
            }

            synchronized (lock) {
                running = true;
            }

            // With no callback set, messages go to this object's handleMessage.
            handler = new Handler(looper, callback == null ? this : callback);
            return handler;
        } finally {
            this.handlerLock.unlock();
        }
    }

    /**
     * 避免线程未启动顺利创建handler
     * @return 是否初始化完成
     */
    public boolean isHandlerReady() {
        return ensureHandler() != null;
    }

    @Override
    public boolean quit() {
        synchronized (lock) {
            running = false;
            // quitSafely still runs messages already due but drops those scheduled for later.
            return super.quitSafely();
        }
    }

    private boolean postMessage(Message msg, long delay) {
        synchronized (lock) {
            if (running) {
                return delay > 0 ? handler.sendMessageDelayed(msg, delay) : handler.sendMessage(msg);
            }
            return false;
        }
    }

    public boolean sendMessage(int messageType, Object obj, long delay) {
        Handler h = this.handler;
        if (h == null) {
            return false;
        }
        return this.postMessage(h.obtainMessage(messageType, obj), delay);
    }

    public boolean sendMessage(int messageType, int param1, int param2, long delay) {
        Handler h = this.handler;
        if (h == null) {
            return false;
        }
        return this.postMessage(h.obtainMessage(messageType, param1, param2), delay);
    }

    public boolean sendEmptyMessage(int messageType, long delay) {
        Handler h = this.handler;
        if (h == null) {
            return false;
        }
        synchronized (lock) {
            if (running) {
                return delay > 0 ? h.sendEmptyMessageDelayed(messageType, delay) : h.sendEmptyMessage(messageType);
            }
            return false;
        }
    }

    public void removeMessages(int[] types) {
        // A null types array or an unready handler makes this a no-op.
        if (this.handler == null || types == null) {
            return;
        }
        for (int type : types) {
            this.handler.removeMessages(type);
        }
    }

    public boolean hasMessage(int messageType) {
        Handler h = this.handler;
        if (h == null) {
            return false;
        }
        return h.hasMessages(messageType);
    }
}
