/*
 * Runs one local scan and records its duration through ScanFileHelper. When a latch links it to a
 * cloud scan, it counts down, waits, then reads the cloud result from cache type 2 and copies a
 * non-white cloud verdict into a clean local result. The cache is the only place the two scans
 * meet.
 */
package com.cyroza.engine.scan.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.dispatch.ScanEngineApi;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.scan.config.CloudScanConfig;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Scans one file with the local engine. When a cloud scan runs alongside (latch set), it waits
 * for it (up to the cloud timeout) and takes the cloud's verdict when the local engine found
 * nothing.
 */
final class SingleFileScan {
    private final Context context;
    private final ScanEngineApi engine;
    private final CacheManager cache;
    private final CloudScanConfig config;
    private final CountDownLatch latch;
    private final ScanTask task;

    SingleFileScan(Context context, ScanEngineApi engine, CacheManager cache, CloudScanConfig config,
                   CountDownLatch latch, ScanTask task) {
        this.context = context;
        this.engine = engine;
        this.cache = cache;
        this.config = config;
        this.latch = latch;
        this.task = task;
    }

    final ScanTask scan() {
        long start = System.currentTimeMillis();
        ScanTask result = task;
        try {
            // The size is set before scanning; File.length() gives 0 for a missing file.
            result.sharedMeta.fileSize = new File(result.sharedMeta.filePath).length();
            result = engine.scan(result);
            result.updateRuleId();
            result.scanStartTime = System.currentTimeMillis();
        } finally {
            // In finally so the time is recorded even when the engine throws.
            ScanFileHelper.setFileScanTime(System.currentTimeMillis() - start);
        }
        if (latch != null) {
            latch.countDown();
            try {
                // Waits up to twice the cloud request timeout, at least 2 ms; a 3000 ms timeout
                // gives 6000 ms. Timing out is not an error: the code goes on with whatever the
                // cache holds.
                latch.await(Math.max(config.getRequestTimeout(), 1) * 2L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can still see it.
                Thread.currentThread().interrupt();
            }
            ScanTask cloud = cache.get(result, 2);
            // The cloud verdict is taken only when the local engine found nothing (ruleId 0 or
            // less) and the cloud route key is non-empty and does not start with White.
            if (cloud != null && result.ruleId <= 0 && !TextUtils.isEmpty(cloud.routeKey)
                    && !cloud.routeKey.startsWith("White")) {
                result.routeKey = cloud.routeKey;
                result.fileCategory = cloud.fileCategory;
                result.updateRuleId();
            }
        }
        return result;
    }
}
