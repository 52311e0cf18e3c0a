/*
 * Collects the parts of one local-scan step through chained setters and turns them into a Runnable
 * for a batch scan. When run, it checks the stop flag, scans the task, stamps the result, caches
 * it and tells the listener.
 */
package com.cyroza.engine.scan.dispatch;

import android.content.Context;

import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.dispatch.ScanEngineApi;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.scan.config.CloudScanConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds the local-scan step of a batch scan: unless stopped, scans the task with the local
 * engine, caches it and reports it with finish type 2.
 */
final class ScanRunnableBuilder {
    private ScanTask task;
    private ScanEngineApi scanner;
    private AtomicBoolean stop;
    private CacheManager cache;
    private CloudScanConfig config;
    private Context context;
    private ScanListener listener;

    final ScanRunnableBuilder withTask(ScanTask task) {
        this.task = task;
        return this;
    }

    final ScanRunnableBuilder withLocalScanner(ScanEngineApi scanner) {
        this.scanner = scanner;
        return this;
    }

    final ScanRunnableBuilder withStopFlag(AtomicBoolean stop) {
        this.stop = stop;
        return this;
    }

    final ScanRunnableBuilder withCacheManager(CacheManager cache) {
        this.cache = cache;
        return this;
    }

    final ScanRunnableBuilder withCloudScanConfig(CloudScanConfig config) {
        this.config = config;
        return this;
    }

    final ScanRunnableBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    final ScanRunnableBuilder withListener(ScanListener listener) {
        this.listener = listener;
        return this;
    }

    final Runnable build() {
        // The task is captured when build runs, so a later withTask does not change an already
        // built Runnable; the other fields are read from the builder only when run executes.
        final ScanTask t = task;
        return new Runnable() {
            @Override
            public void run() {
                // The flag is checked once, before scanning; a stop set during the scan does not
                // keep the result from being cached and reported.
                if (stop != null && stop.get()) return;
                ScanTask result = scanner.scan(t);
                // ruleId is refreshed before caching so ResultChecker picks the right lifetime
                // class, and scanStartTime is set to now so that lifetime counts from this scan.
                result.updateRuleId();
                result.scanStartTime = System.currentTimeMillis();
                // Cache type 1 holds local results, the type ResultQueue flushes after local
                // scanning.
                if (cache != null) cache.put(result, 1, true);
                if (listener != null) listener.onItemStatusChanged(result, 2);
            }
        };
    }
}
