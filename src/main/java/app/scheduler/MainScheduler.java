/*
 * Exposes the main-thread scheduler, taken from MainSchedulerHolder once when the class
 * initializes. A null or a failure is rethrown through ExceptionHelper.wrapOrThrow on first
 * access.
 */
package app.scheduler;

import io.reactivex.internal.util.ExceptionHelper;

public abstract class MainScheduler {
    public static final HandlerScheduler mainScheduler;

    static {
        try {
            HandlerScheduler scheduler = MainSchedulerHolder.mainScheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            mainScheduler = scheduler;
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }
}
