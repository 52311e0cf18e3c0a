/*
 * FutureTask over a BackgroundTask's worker. When the future completes it makes sure a result is
 * published exactly once. The worker publishes for itself once it has started, so done publishes
 * only when the worker never set taskInvoked, for example after a cancel before the task ran. That
 * publish lets InternalHandler mark the task FINISHED.
 */
package app.prefs;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 任务类，用于处理我们要处理的结果与UI等渲染问题
 */
public final class TaskFuture extends FutureTask {
    public final BackgroundTask task;

    public TaskFuture(BackgroundTask task, TaskCallable worker) {
        super(worker);
        this.task = task;
    }

    @Override
    public final void done() {
        // done runs on the thread that completed or cancelled the future.
        BackgroundTask task = this.task;
        try {
            // After a cancellation get throws CancellationException instead of returning.
            Object result = get();
            if (!task.taskInvoked.get())
                task.publishResult(result);
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
            // The worker's own exception is rethrown unchecked, with that exception as the cause.
            throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            // Cancelled before the worker started: publish null so the task still reaches
            // FINISHED.
            if (!task.taskInvoked.get())
                task.publishResult(null);
        }
    }
}
