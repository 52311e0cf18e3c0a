/*
 * Runs work off the main thread and finishes it on the main thread. The constructor pairs a
 * TaskCallable with a TaskFuture over this task. publishResult wraps a value in a TaskResult and
 * posts it to one shared InternalHandler on the main looper, which applies the result and marks
 * the task FINISHED. Static state shared by every task: threadPool, which serialExecutor feeds,
 * and a separate two-thread executor.
 */
package app.prefs;

import android.os.Looper;

import com.jallaren.antivirus.util.AsyncTask$Status;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {

    /**
     * Bounded pool created once in the static block; SerialExecutor submits its queued work here.
     */
    public static final ThreadPoolExecutor threadPool;
    public static volatile SerialExecutor serialExecutor;
    /**
     * Set by the worker once its body has started, so TaskFuture.done knows the result was already
     * published and does not post a second one.
     */
    public final AtomicBoolean taskInvoked;
    public final TaskCallable worker;
    public final TaskFuture future;
    /**
     * Starts PENDING and is set to FINISHED on the main thread by InternalHandler; volatile so
     * worker threads see the update.
     */
    public volatile AsyncTask$Status status = AsyncTask$Status.PENDING;
    /**
     * Read by InternalHandler before applying a result; when true the result is dropped but the
     * status still becomes FINISHED.
     */
    public final AtomicBoolean cancelled;
    /**
     * Created lazily by publishResult under the class lock and shared by all tasks.
     */
    public static InternalHandler handler;
    public static final ExecutorService executor;

    /**
     * 线程池配置
     */
    static {
        // Sizes scale with the processor count: with 4 processors the pool keeps 5 core threads
        // and grows to at most 9.
        int NUM_CORES = Runtime.getRuntime().availableProcessors();
        int CORE_POOL_SIZE = NUM_CORES + 1;
        int MAX_POOL_SIZE = NUM_CORES * 2 + 1;
        int KEEP_ALIVE = 1;
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(0);
        // Idle threads above the core count exit after 1 second. The queue holds 10 runnables;
        // once it is full and all threads are busy, the oldest queued runnable is dropped to make
        // room for the new one.
        ThreadPoolExecutor operationsThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10),
                namedThreadFactory,
                new ThreadPoolExecutor.DiscardOldestPolicy());
        threadPool = operationsThreadPool;
        SerialExecutor serialExecutor = new SerialExecutor();
        // Two fixed threads that share the thread factory with threadPool.
        executor = Executors.newFixedThreadPool(2, namedThreadFactory);
        BackgroundTask.serialExecutor = serialExecutor;
    }

    public BackgroundTask() {
        cancelled = new AtomicBoolean();
        taskInvoked = new AtomicBoolean();
        worker = new TaskCallable(this);
        // The future runs the worker and, once done, publishes a result only when the worker has
        // not already done so.
        future = new TaskFuture(this, worker);
    }

    public final void publishResult(Object object) {
        InternalHandler bs;
        // The class lock ensures that two threads publishing at the same moment still end up with
        // a single handler.
        synchronized (BackgroundTask.class) {
            if (handler == null) {
                handler = new InternalHandler(Looper.getMainLooper(), 0, false);
            }
            bs = handler;
        }
        // Message code 1 is the one InternalHandler treats as a finished result; the varargs
        // constructor wraps the value, so results[0] holds it even when it is null.
        bs.obtainMessage(1, new TaskResult(this, object)).sendToTarget();
    }


}
