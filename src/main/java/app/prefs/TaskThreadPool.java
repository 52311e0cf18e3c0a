/*
 * ThreadPoolExecutor subclass that passes every argument straight to the superclass and adds no
 * behaviour; TaskPool builds one with a 30-second keep-alive, a 512-slot queue and a rejection
 * handler that drops work.
 */
package app.prefs;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskThreadPool extends ThreadPoolExecutor {
    public TaskThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
