/*
 * Sums the file sizes under each root, one pool task per root. A single deadline bounds the wait
 * for all tasks together, and the pool is shut down however the call ends.
 */
package com.jallaren.antivirus.sdcard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Adds up the bytes of the files under the SD-card scan roots, one worker per root, waiting at
 * most TIMEOUT_SECONDS for all of them.
 */
public final class FolderSizeCalculator {
    public static final long TIMEOUT_SECONDS = 30;

    public long calculate(List<String> roots, SdCardScanActivity activity) throws InterruptedException, ExecutionException, TimeoutException {
        // The pool holds between 1 and 4 threads. For example, 6 roots get 4 threads, and an empty
        // list gets 1 thread and returns 0.
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, Math.min(4, roots.size())));
        try {
            List<Future<Long>> futures = new ArrayList<>();
            for (final String root : roots) {
                futures.add(executor.submit(new Callable<Long>() {
                    @Override
                    public Long call() {
                        return sizeOf(new File(root));
                    }
                }));
            }
            long total = 0;
            // All get calls share one deadline, so the whole wait is 30 seconds, not 30 per root.
            // Once the time has passed the timeout becomes 0, and an unfinished future then throws
            // TimeoutException.
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(TIMEOUT_SECONDS);
            for (Future<Long> future : futures) {
                total += future.get(Math.max(0, deadline - System.nanoTime()), TimeUnit.NANOSECONDS);
            }
            return total;
        } finally {
            // shutdownNow also interrupts tasks still running after a timeout or a failure.
            executor.shutdownNow();
        }
    }

    static long sizeOf(File file) {
        // A plain file counts its own length, and a directory counts the sum of its children. A
        // directory that listFiles cannot read returns null and counts as 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
