/*
 * Runs scan tasks one at a time on a message-handler thread. Each task is taken from the input
 * queue and announced to the callback handler, then checked repeatedly against a result map that
 * other code fills through putCache, until a result turns up or a timeout produces a cancelled
 * placeholder. Internal message codes 1 to 6 drive these steps, while progress and results go to
 * the callback handler under its own codes. The run ends itself once the handled count reaches the
 * total announced by message 6.
 */
package com.cyroza.engine.scan.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyroza.engine.cache.Cleaner;
import com.cyroza.engine.cache2.HeaderBase;
import com.cyroza.engine.dispatch.PackageMetaFiller;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.dispatch.ScanTaskMeta;
import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.scan.config.option.ScanConfig;
import com.cyroza.engine.pkginfo.PackageInfoUtil;
import com.cyroza.engine.support.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/*
 * Handler thread that takes queued scan tasks, waits for their cached results
 * and posts them to the callback handler.
 */

public final class ScanDispatcher3 extends MessageHandlerThread {
    private Handler handler2;
    private ScanConfig scanConfig;
    private int interval;
    private int retryDelay;
    private CacheManager cacheManager;
    private Context context;
    private ScanListener dispatcher;
    private PackageMetaFiller scannerUtils;
    /**
     * Both queues receive every enqueued task: inputQueue is consumed one task per message 2,
     * while pendingQueue is drained ahead of time by message 3 for fast package scans.
     */
    private final BlockingQueue inputQueue;
    private final BlockingQueue pendingQueue;
    /**
     * Results keyed by ScanTask.computeFileKey, written by putCache and read by findCached, both
     * under cacheLock.
     */
    private final Map cache;
    private final ReentrantLock cacheLock;
    /**
     * Total announced by message 6. The value -1 means not yet known, which handledCount (starting
     * at 0 and only growing) can never equal, so the run cannot end before the total arrives.
     */
    private int expectedTotal;
    private int handledCount;
    /**
     * Volatile because finish and quit may set it from other threads while the handler thread
     * reads it.
     */
    private volatile boolean stopped;
    /**
     * Guards handler2: senders take the read lock and clearReferences takes the write lock, so the
     * field cannot become null between a null check and sendMessage.
     */
    private final ReentrantReadWriteLock handlerLock2;
    private final ReentrantReadWriteLock dispatcherLock;

    public ScanDispatcher3(byte ignored) {
        this();
    }

    private ScanDispatcher3() {
        super("sop");
        this.inputQueue = new LinkedBlockingQueue();
        this.pendingQueue = new LinkedBlockingQueue();
        this.cache = new HashMap();
        this.cacheLock = new ReentrantLock();
        this.expectedTotal = -1;
        this.handledCount = 0;
        this.stopped = false;
        this.handlerLock2 = new ReentrantReadWriteLock();
        this.dispatcherLock = new ReentrantReadWriteLock();
    }

    /**
     * Adds to pendingQueue first and returns the result of adding to inputQueue; both queues are
     * created without a capacity limit.
     */
    public final boolean enqueue(ScanTask scanTask) {
        this.pendingQueue.add(scanTask);
        return this.inputQueue.add(scanTask);
    }

    private void cancelPending() {
        // Removes every internal message code, so no queued step runs after a stop.
        super.removeMessages(new int[] {1, 6, 2, 4, 5, 3});
    }

    /**
     * Sends the callback handler code 6 with the given result in arg1 before the references are
     * cleared. Returns 0 if the thread's quit succeeded and -1 otherwise.
     */
    public final int finish(int result) {
        this.stopped = true;
        this.cancelPending();
        Lock lock = this.handlerLock2.readLock();
        lock.lock();
        try {
            if (this.handler2 != null) {
                Message message = this.handler2.obtainMessage(6, result, 0);
                this.handler2.sendMessage(message);
            }
        } finally {
            lock.unlock();
        }

        this.clearReferences();
        if (super.quit()) {
            return 0;
        }
        return -1;
    }

    @Override
    public final boolean quit() {
        // Same shutdown without the final callback message; ensureHandler ends a finished run
        // through this method.
        this.stopped = true;
        this.cancelPending();
        this.clearReferences();
        return super.quit();
    }

    @Override
    public final boolean handleMessage(Message message) {
        boolean result = false;
        // Once stopped, every message is consumed without work, so nothing queued before the stop
        // reaches the callback.
        if (this.stopped) {
            return true;
        }
        switch (message.what) {
            case 1: {
                Logger2.log("ScanOutput", "batch scan start");
                Lock lock = this.handlerLock2.readLock();
                lock.lock();
                try {
                    if (!this.stopped && this.handler2 != null) {
                        this.handler2.sendEmptyMessage(1);
                    }
                } finally {
                    lock.unlock();
                }
                this.scheduleNext();
                break;
            }
            case 2: {
                ScanTask task2 = (ScanTask) this.inputQueue.poll();
                Logger2.log("ScanOutput", "handle the next meta:%s",
                        task2 == null ? "null" : task2.sharedMeta.filePath);

                // An empty queue either ends the run, when all expected tasks are handled, or
                // polls again after 20 ms while more input may still arrive.
                if (task2 == null) {
                    if (!this.ensureHandler() && !this.stopped) {
                        this.scheduleProcess(20L);
                    }
                } else {
                    // A copy found in the cache manager replaces the input task but keeps the
                    // input task's unknownFlags.
                    ScanTask cached = this.cacheManager.get(task2, 3);
                    if (cached != null) {
                        cached.sharedMeta.unknownFlags = task2.sharedMeta.unknownFlags;
                    } else {
                        cached = task2;
                    }

                    this.tryFastScan(cached);
                    Lock lock = this.handlerLock2.readLock();
                    lock.lock();
                    try {
                        if (!this.stopped && this.handler2 != null) {
                            // Code 3 hands the callback the task as it stands before a result is
                            // found.
                            Message message1 = this.handler2.obtainMessage(3, cached);
                            this.handler2.sendMessage(message1);
                        }
                    } finally {
                        lock.unlock();
                    }

                    if (this.stopped) {
                        Logger2.log("ScanOutput", "Scan stopped");
                    } else {
                        // Starts two timers for this task: message 4 after interval begins result
                        // polling, and message 5 after retryDelay forces a timeout. With interval
                        // 500 and retryDelay 5000, the result map is checked from 500 ms on, every
                        // 20 ms, until a hit or until the timeout at 5000 ms.
                        this.scheduleMessage(4, task2, interval);
                        this.scheduleMessage(5, task2, retryDelay);
                    }
                }
                break;
            }
            case 3: {
                Object obj2 = message.obj;
                if (!(obj2 instanceof ScanTask)) {
                    return false;
                }

                ScanTask task2 = (ScanTask) obj2;
                int i = 0;
                ScanTask task3;
                // Fast-scans up to 20 pending tasks and stops at the first one for which
                // tryFastScan returns true; polled tasks leave pendingQueue whatever the outcome.
                for (; i < 20 && !result; i++) {
                    task3 = (ScanTask) this.pendingQueue.poll();
                    if (task3 == null) {
                        break;
                    }

                    result = this.tryFastScan(task3);
                }
                // Then checks the result map for the current task, which requeues message 3 after
                // 20 ms if the result is still missing.
                this.retryMeta(task2);
                break;
            }
            case 4: {
                Object replicateHash2 = message.obj;
                if (!(replicateHash2 instanceof ScanTask)) {
                    return false;
                }

                this.retryMeta((ScanTask) replicateHash2);
                break;
            }
            case 5: {
                Object replicateHash2 = message.obj;
                if (!(replicateHash2 instanceof ScanTask)) {
                    return false;
                }

                ScanTask task3 = (ScanTask) replicateHash2;
                // Timeout: a result that arrived after the last poll is still used.
                ScanTask task2 = this.findCached(task3);
                if (task2 == null) {
                    boolean skip = false;
                    // Bit 4 of unknownFlags lets the listener skip the item. A skipped item is
                    // looked up once more and, if still missing, nothing is dispatched, though it
                    // still counts as handled.
                    if ((4 & task3.sharedMeta.unknownFlags) != 0) {
                        Lock lock = this.dispatcherLock.readLock();
                        lock.lock();
                        try {
                            skip = this.dispatcher != null && this.dispatcher.shouldSkipItem(task3);
                        } finally {
                            lock.unlock();
                        }
                    }
                    if (skip) {
                        String filename = task3.sharedMeta.filePath;
                        task2 = this.findCached(task3);
                    } else {
                        // Otherwise a cancelled placeholder of category 1 is dispatched, which
                        // dispatchResult turns into scanMode 8. Its reportMode is 2 when bit 2 of
                        // unknownFlags is set and 4 otherwise, so flags 6 give 2 and flags 4 give
                        // 4.
                        task3.cancelled = true;
                        task2 = new ScanTask(task3.sharedMeta);
                        task2.cancelled = true;
                        task2.fileCategory = 1;
                        task2.routeKey = (null);
                        task2.virusName = (null);
                        task2.reportMode = (
                                0x2 & task3.sharedMeta.unknownFlags) != 0 ? 2 : 4;
                    }
                }

                if (task2 != null) {
                    this.dispatchResult(task2);
                }
                if (!this.stopped) {
                    // Ends this task's polling loop before moving to the next task, so only one
                    // task is in flight at a time.
                    super.removeMessages(new int[] {4, 3});
                    this.scheduleNext();
                    this.handledCount++;
                }
                break;
            }
            case 6: {
                // Code 6 carries the total number of tasks in arg1. The callback receives it as
                // code 2, and the run may end at once if that many tasks are already handled.
                int replicateHash2 = message.arg1;
                Logger2.log("ScanOutput", "scan input find finish, total:%d", replicateHash2);
                Lock lock = this.handlerLock2.readLock();
                lock.lock();
                try {
                    if (!this.stopped && this.handler2 != null) {
                        Message message1 = this.handler2.obtainMessage(2, replicateHash2, 0);
                        this.handler2.sendMessage(message1);
                    }
                } finally {
                    lock.unlock();
                }
                this.expectedTotal = replicateHash2;
                this.ensureHandler();
                break;
            }
            default:
                // Unknown codes, and messages whose obj is not a ScanTask, return false and change
                // nothing.
                return false;
        }

        return true;
    }

    /**
     * Only tasks with an empty file hash get the package scan, whose boolean result is returned;
     * all other tasks return false.
     */
    private boolean tryFastScan(ScanTask task2) {
        if (TextUtils.isEmpty(ScanTaskMeta.getFileHashOf(task2.sharedMeta))) {
            return PackageInfoUtil.scanPackage(task2, this.context, this.scanConfig);
        } else {
            return false;
        }
    }

    /**
     * One poll of the result map. A miss requeues message 3 after 20 ms; a hit dispatches the
     * result, cancels the task's timeout and polling messages, queues the next task and counts
     * this one as handled.
     */
    private void retryMeta(ScanTask task2) {
        if (this.stopped) {
            return;
        }

        ScanTask task3 = this.findCached(task2);
        if (task3 == null) {
            this.scheduleMessage(3, task2, 20L);
        } else {
            this.dispatchResult(task3);
            super.removeMessages(new int[] {5, 3});
            this.scheduleNext();
            this.handledCount++;
        }
    }

    /**
     * Completes a result before it goes out: package meta is filled, scanMode is set from
     * fileCategory, and results with error flags are turned into a report and reset.
     */
    private void dispatchResult(ScanTask scanTask) {
        if (this.scannerUtils != null) {
            this.scannerUtils.fillPackageMeta(scanTask);
        }

        if (scanTask != null) {
            // Category 1 gives scanMode 8 when cancelled and 7 otherwise; categories 2 to 5 and 10
            // give 0; 8 and 11 keep their scanMode; any other category, such as 6, gives 3.
            switch (scanTask.fileCategory) {
                case 1: {
                    if (scanTask.cancelled) {
                        scanTask.scanMode = 8;
                    } else {
                        scanTask.scanMode = 7;
                    }
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5: {
                    scanTask.scanMode = 0;
                    break;
                }
                case 10: {
                    scanTask.scanMode = 0;
                    break;
                }
                case 8:
                    break;
                case 11:
                    break;
                default: {
                    scanTask.scanMode = 3;
                }
            }
        }

        scanTask.prepare(this.context, this.scanConfig);
        if (scanTask.errorFlags != 0) {
            HeaderBase result = scanTask.toReportBuilder();
            scanTask.applyReportFlag(result);
            scanTask.fillFileKey(result, this.scanConfig);
            Cleaner.clean(result);
            ScanDispatcher2.resetResult(scanTask);
        }

        Lock lock = this.handlerLock2.readLock();
        lock.lock();
        // Results of category 4, or with extra data, are stored in the cache manager, the same
        // rule ScanWorker applies.
        if (scanTask.fileCategory == 4 || scanTask.hasExtra) {
            this.cacheManager.put(scanTask, 4, false);
        }
        try {
            if (!this.stopped && this.handler2 != null) {
                Message result2 = this.handler2.obtainMessage(4, scanTask);
                this.handler2.sendMessage(result2);
            }
        } finally {
            lock.unlock();
        }
    }

    private void scheduleNext() {
        if (this.stopped) {
            return;
        }
        this.scheduleProcess(0L);
    }

    private void scheduleProcess(long l) {
        if (this.stopped) {
            return;
        }
        super.sendEmptyMessage(2, l);
    }

    private boolean ensureHandler() {
        // The run is finished only when handledCount equals the announced total. For a total of 3,
        // the next empty poll after the third handled task sends code 5, tells the listener and
        // quits.
        if (this.handledCount != this.expectedTotal) {
            return false;
        } else {
            Lock lock = this.handlerLock2.readLock();
            lock.lock();
            try {
                if (!this.stopped && this.handler2 != null) {
                    this.handler2.sendEmptyMessage(5);
                }
            } finally {
                lock.unlock();
            }

            if (!this.stopped) {
                Lock lock2 = this.dispatcherLock.readLock();
                lock2.lock();
                try {
                    if (this.dispatcher != null) {
                        this.dispatcher.onScanStopped();
                    }
                } finally {
                    lock2.unlock();
                }
                this.quit();
            }

            return true;
        }
    }

    private void scheduleMessage(int what, Object o, long delay) {
        if (this.stopped) {
            return;
        }
        super.sendMessage(what, o, delay);
    }

    /**
     * Takes each write lock, so no sender can be between its null check and its send while the
     * field is cleared.
     */
    private void clearReferences() {
        Lock lock = this.handlerLock2.writeLock();
        lock.lock();
        this.handler2 = (null);
        lock.unlock();
        Lock lock2 = this.dispatcherLock.writeLock();
        lock2.lock();
        this.dispatcher = (null);
        lock2.unlock();
    }

    private ScanTask findCached(ScanTask scanTask) {
        this.cacheLock.lock();

        try {
            String key = scanTask.computeFileKey();
            return (ScanTask) this.cache.get(key);
        } finally {
            this.cacheLock.unlock();
        }
    }

    /**
     * Stores a result by file key, replacing any earlier result for the same key; a waiting task
     * picks it up at its next 20 ms poll.
     */
    public final void putCache(ScanTask scanTask) {
        this.cacheLock.lock();
        try {
            this.cache.put(scanTask.computeFileKey(), scanTask);
        } finally {
            this.cacheLock.unlock();
        }
    }

    public static PackageMetaFiller getScannerUtils(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher3) {
        return scanDispatcher3.scannerUtils;
    }

    public static PackageMetaFiller setScannerUtils(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2s,
                                                    PackageMetaFiller scannerUtils) {
        return scanDispatcher2s.scannerUtils = scannerUtils;
    }

    public static CacheManager getCacheManager(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher3) {
        return scanDispatcher3.cacheManager;
    }

    public static CacheManager setCacheManager(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2s,
                                               CacheManager scannerUtils) {
        return scanDispatcher2s.cacheManager = scannerUtils;
    }

    public static Handler getHandler(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher3) {
        return scanDispatcher3.handler2;
    }

    public static Handler setHandler(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2s,
                                     Handler scannerUtils) {
        return scanDispatcher2s.handler2 = scannerUtils;
    }

    public static ScanListener getDispatcher(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher3) {
        return scanDispatcher3.dispatcher;
    }

    public static ScanListener setDispatcher(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2s,
                                             ScanListener scannerUtils) {
        return scanDispatcher2s.dispatcher = scannerUtils;
    }

    public static ScanConfig setScanConfig(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2, ScanConfig params) {
        return scanDispatcher2.scanConfig = params;
    }

    public static int setInterval(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2, int i) {
        return scanDispatcher2.interval = i;
    }

    public static int setRetryDelay(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2, int i) {
        return scanDispatcher2.retryDelay = i;
    }

    public static Context setContext(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2, Context context) {
        return scanDispatcher2.context = context;
    }

    public static Context getContext(com.cyroza.engine.scan.dispatch.ScanDispatcher3 scanDispatcher2) {
        return scanDispatcher2.context;
    }
}
