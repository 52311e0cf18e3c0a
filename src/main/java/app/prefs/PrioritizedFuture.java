/*
 * FutureTask that can be ordered alongside other tasks and passes its result to a MultiTarget
 * listener when it completes.
 */
package app.prefs;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedFuture extends FutureTask implements Comparable
{
    public MultiTarget listener;

    /**
     * Every pair compares as equal, so a priority queue holding these keeps no order among them. A
     * null argument throws at getClass.
     */
    @Override
    public final int compareTo(final Object o) {
        PrioritizedFuture task = (PrioritizedFuture)o;
        task.getClass();
        return 0;
    }

    @Override
    public final void done() {
        // With no listener, completion is silent.
        if (listener == null) {
            return;
        } else {
            try {
                // get throws on cancellation or on failure, and both are swallowed. The listener
                // is therefore reached only after normal completion, when isCancelled is false.
                final Object value = this.get();
                listener.g(value, this.isCancelled());
            }
            catch (Exception ex) {
                return;
            }
        }
    }

    public PrioritizedFuture(final Runnable runnable, final Object o) {
        super(runnable, o);
    }

    public PrioritizedFuture(final Callable callable) {
        super(callable);
    }
}
