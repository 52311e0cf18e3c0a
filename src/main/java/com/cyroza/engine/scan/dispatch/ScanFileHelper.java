/*
 * Collects a context, engine, cache, cloud config, latch and task through chained setters and
 * passes them to a SingleFileScan. It also keeps, in one static field shared by every helper, the
 * duration that SingleFileScan records after each scan.
 */
package com.cyroza.engine.scan.dispatch;

import android.content.Context;

import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.dispatch.ScanEngineApi;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.scan.config.CloudScanConfig;

import java.util.concurrent.CountDownLatch;

/**
 * Builds a SingleFileScan; also keeps how long the last single-file scan took.
 */
final class ScanFileHelper {
    /**
     * Volatile so a time written by the scanning thread is seen by any thread that reads it.
     */
    private static volatile long fileScanTime;

    private Context context;
    private ScanEngineApi engine;
    private CacheManager cache;
    private CloudScanConfig config;
    private CountDownLatch latch;
    private ScanTask task;

    /** Nothing to prepare: the engine scans files where they are. */
    static void prepareDirs() {
    }

    /** Duration of the last single-file scan in ms. */
    static long getFileScanTime() {
        return fileScanTime;
    }

    static void setFileScanTime(long ms) {
        fileScanTime = ms;
    }

    final ScanFileHelper withContext(Context context) {
        this.context = context;
        return this;
    }

    final ScanFileHelper withEngine(ScanEngineApi engine) {
        this.engine = engine;
        return this;
    }

    final ScanFileHelper withCacheManager(CacheManager cache) {
        this.cache = cache;
        return this;
    }

    final ScanFileHelper withConfig(CloudScanConfig config) {
        this.config = config;
        return this;
    }

    final ScanFileHelper withLatch(CountDownLatch latch) {
        this.latch = latch;
        return this;
    }

    final ScanFileHelper withTask(ScanTask task) {
        this.task = task;
        return this;
    }

    final SingleFileScan build() {
        // Only engine and task are checked; context, cache, config and latch may stay null here,
        // though SingleFileScan reads config and cache whenever a latch is set.
        if (engine == null || task == null) throw new IllegalArgumentException("engine and task are required");
        return new SingleFileScan(context, engine, cache, config, latch, task);
    }
}
