/*
 * Schedules runnables on a Handler and can cancel them as a group. Each message carries this
 * worker as its obj token, so dispose removes every pending message in one
 * removeCallbacksAndMessages call. The volatile disposed flag makes cancellation visible across
 * threads.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import app.rx.ScheduledTask;
import app.rx.TaskWorker;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends TaskWorker {
    public final Handler handler;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {

        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        // A worker that is already disposed schedules nothing and returns the shared empty
        // disposable.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        ScheduledTask scheduled = new ScheduledTask(handler, run);

        Message message = Message.obtain(handler, scheduled);
        // The obj token is what dispose later matches on to remove this worker's messages.
        message.obj = this;

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // A second check catches a dispose that lands between the first check and the send, and
        // pulls the just-posted callback.
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public final void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
