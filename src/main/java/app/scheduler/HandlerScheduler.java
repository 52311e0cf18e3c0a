/*
 * Runs RxJava work on a given Android Handler. createWorker hands out a HandlerWorker bound to the
 * same handler. scheduleDirect wraps the runnable in a ScheduledTask, posts it with the delay in
 * milliseconds, and returns that task as the Disposable.
 */
package app.scheduler;

import android.os.Handler;

import app.rx.ScheduledTask;
import app.rx.TaskScheduler;
import app.rx.TaskWorker;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;


    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final TaskWorker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {

        // The null check runs before anything is posted, so a bad call leaves the handler
        // untouched.
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        ScheduledTask scheduled = new ScheduledTask(handler, run);

        handler.postDelayed(scheduled, unit.toMillis(delay));

        return scheduled;
    }
}
