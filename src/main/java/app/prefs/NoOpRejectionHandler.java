/*
 * Rejection policy for TaskPool's executor: a rejected runnable is silently discarded, never run
 * and never reported.
 */
package app.prefs;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class NoOpRejectionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
    }
}
