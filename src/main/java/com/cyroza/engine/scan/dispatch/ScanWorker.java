/*
 * Runs a single-file scan for a ScanTask. When a latch is passed, it also may start a periodic
 * background extraction thread and submits a cloud scan of the same file to a small pool. execute2
 * creates that pool on demand together with an ExecutorWatchdog that shuts it down after an idle
 * window. executorMonitor serialises pool creation, submission and shutdown.
 */
package com.cyroza.engine.scan.dispatch;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.dispatch.ScanEngineApi;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.scan.config.CloudScanConfig;
import com.cyroza.engine.d.a.search.PackageScanner;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.NamedThreadFactory;

public final class ScanWorker {
    private final SdkModule env;
    private final CloudScanConfig scanParams;
    private ScanEngineApi callback;
    private final CacheManager cacheManager;
    private CloudDataExtractTask backgroundTask;
    private final Object executorMonitor;
    private ThreadPoolExecutor executor;
    private final ReentrantLock executorLock;

    public ScanWorker(SdkModule env, ScanEngineApi callback,
                      CacheManager cacheManager, CloudScanConfig scanParams) {
        this.env = env;
        this.callback = callback;
        this.cacheManager = cacheManager;
        this.scanParams = scanParams;
        this.executorLock = new ReentrantLock();
        this.executorMonitor = new Object();
    }

    public static ThreadPoolExecutor getExecutor(com.cyroza.engine.scan.dispatch.ScanWorker worker) {
        return worker.executor;
    }

    /**
     * Runs under the same monitor as execute2, so a shutdown cannot interleave with creating or
     * submitting to the pool; the null field makes the next execute2 build a new pool.
     */
    public static void shutdownExecutor(com.cyroza.engine.scan.dispatch.ScanWorker worker) {
        Object monitor = worker.executorMonitor;
        synchronized (monitor) {
            if (worker.executor != null) {
                worker.executor.shutdown();
                worker.executor = null;
            }
        }
    }

    public final ScanTask scanWithSchedule(ScanTask meta, CountDownLatch latch) {
        if (latch != null) {
            // bso holds the interval in hours and the item limit, and both must be positive. With
            // {24, 50}, extraction starts only if more than 86,400,000 ms have passed since
            // BananaScanTime.
            int []bso = this.scanParams.getBso();
            int intervalHours = bso[0];
            int limit = bso[1];
            if (intervalHours > 0 && limit > 0) {
                long lastScanTime = this.env.getPreferences().getLong("BananaScanTime");
                if (System.currentTimeMillis() - lastScanTime > (long) intervalHours * 3600000L) {
                    PackageScanner packageScanner = new PackageScanner(this.env.getContext(), false, 0);
                    this.executorLock.lock();

                    try {
                        // executorLock plus the finished check keep at most one extraction thread
                        // running per worker.
                        if (this.backgroundTask == null || this.backgroundTask.isFinished()) {
                            this.backgroundTask =
                                    (CloudDataExtractTask) (new CloudExtractTaskBuilder(
                                            packageScanner, limit)).withCache(this.cacheManager)
                                            .withConfig(this.scanParams).withSdk(this.env).build();
                            (new Thread(this.backgroundTask, "br")).start();
                        }
                    } finally {
                        this.executorLock.unlock();
                    }
                }
            }
        }

        SingleFileScan singleScan = new ScanFileHelper().withContext(this.env.getContext()).withEngine(this.callback)
                .withCacheManager(this.cacheManager).withConfig(this.scanParams).withLatch(latch).withTask(meta)
                .build();
        if (latch != null) {
            // The cloud scan gets its own ScanTask around the same shared meta and the same latch,
            // and runs on the pool while the single scan runs on this thread.
            ScanTask copy = new ScanTask(meta.sharedMeta);
            ArrayList items = new ArrayList();
            items.add(copy);
            CloudScanBuilder cloudScanBuilder = (new CloudScanBuilder()).withItems(items).withConfig(this.scanParams).withCache(this.cacheManager);
            this.execute2(cloudScanBuilder.withSdk(this.env).withLatch(latch).build());
        }

        // The single-file result is produced on the calling thread and may be null.
        ScanTask result = singleScan.scan();
        ResultQueue.clear();

        // Results of category 4, or with extra data, are cached, the same rule ScanDispatcher3
        // applies.
        if (result != null && (result.fileCategory == 4 || result.hasExtra)) {
            this.cacheManager.put(result, 4, false);
        }

        return result;
    }

    /**
     * Only passes the string to the cache manager's persistent store; nothing is logged.
     */
    public final void logInfo(String msg) {
        this.cacheManager.providePersistentCacheValue(msg);
    }

    /**
     * Only removes the entry for the given string from the cache manager's persistent store.
     */
    public final void logDebug(String msg) {
        this.cacheManager.removePersistent(msg);
    }

    private synchronized void execute2(Runnable task) {
        Logger2.log("SingleScan", "ASBS");
        Object monitor = this.executorMonitor;
        synchronized (monitor) {
            if (this.executor == null || this.executor.isShutdown()) {
                monitor = this.executorMonitor;
                synchronized (monitor) {
                    if (this.executor == null || this.executor.isShutdown()) {
                        LinkedBlockingDeque queue = new LinkedBlockingDeque();
                        // Three fixed threads over an unbounded deque. The watchdog submitted next
                        // holds one thread for the pool's lifetime, leaving two for scans, and
                        // ends the pool after a five-second window with no new task.
                        this.executor = new ThreadPoolExecutor(3, 3, 0L,
                                TimeUnit.MILLISECONDS, queue, new NamedThreadFactory("banana"));
                        this.executor.execute(new ExecutorWatchdog(this, (byte) 0));
                    }
                }
            }

            monitor = this.executorMonitor;
            synchronized (monitor) {
                if (this.executor != null) {
                    this.executor.execute(task);
                }
            }
        }
    }
}
