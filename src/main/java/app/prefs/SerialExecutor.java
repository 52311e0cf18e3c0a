/*
 * Executor that queues tasks in order and submits one to BackgroundTask.threadPool only when none
 * is active. Both methods synchronize on this instance, so the queue and active are always read
 * and changed together.
 */
package app.prefs;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * FIFO of wrapped runnables that are waiting to start.
     */
    public final ArrayDeque tasks;
    public Runnable active;

    public SerialExecutor() {
        tasks = new ArrayDeque();
    }

    /**
     * Takes the queue head, or null when the queue is empty, and makes it active. A null head
     * leaves active null, so the next execute starts work again.
     */
    public final synchronized void scheduleNext() {
        Runnable asyncTaskCallableWrapper = (Runnable) tasks.poll();
        active = asyncTaskCallableWrapper;
        if (asyncTaskCallableWrapper != null) {
            BackgroundTask.threadPool.execute(asyncTaskCallableWrapper);
        }
    }

    @Override
    public final synchronized void execute(final Runnable task) {
        // Each task is wrapped in a DispatchRunnable before it is queued.
        tasks.offer(new DispatchRunnable(0, this, task));
        // Example: the first execute on an idle executor queues its task and submits it at once. A
        // second execute while that task is active only queues.
        if (active == null) {
            scheduleNext();
        }
    }


}
