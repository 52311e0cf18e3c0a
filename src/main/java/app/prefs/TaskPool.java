/*
 * Configures a bounded thread pool together with its shared main-thread handler, thread factory
 * and silent rejection policy. SharedPools creates one instance for the process.
 */
package app.prefs;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskPool
{
    public final TaskThreadPool pool;
    public static final int corePoolSize;
    public static final int maxPoolSize;
    public static final Handler mainHandler;
    public static final NamedThreadFactory threadFactory;
    public static final NoOpRejectionHandler rejectionHandler;

    static {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        // The core size is the processor count clamped to the range 3 to 6, and the maximum is
        // twice the count plus one. Example: 2 processors give core 3 and max 5; 8 give core 6 and
        // max 17. With 1 processor both are 3, so the maximum never falls below the core size,
        // which ThreadPoolExecutor requires.
        corePoolSize = Math.max(3, Math.min(availableProcessors, 6));
        maxPoolSize = availableProcessors * 2 + 1;
        // The main-thread handler that MultiTarget posts through.
        mainHandler = new Handler(Looper.getMainLooper());
        threadFactory = new NamedThreadFactory(1);
        rejectionHandler = new NoOpRejectionHandler();
    }

    public TaskPool() {
        // Threads beyond the core count start only when the 512-slot queue is full. Past the
        // maximum, new work is dropped silently.
        final TaskThreadPool pool = new TaskThreadPool(corePoolSize, maxPoolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(512), TaskPool.threadFactory, TaskPool.rejectionHandler);
        // Lets even core threads exit after 30 idle seconds, so an idle pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
        this.pool = pool;
    }
}
