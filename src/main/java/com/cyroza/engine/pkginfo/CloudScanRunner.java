package com.cyroza.engine.pkginfo;

import android.content.Context;

import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.scan.config.CloudScanConfig;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Prepares one task for the cloud: reads its package details and answers it from the cache when
 * a fresh cloud result for the same file is there. A non-null return is that cached result (also
 * put into ref); null means the task still needs the cloud.
 */
public final class CloudScanRunner {
    private CloudScanRunner() {
    }

    public static ScanTask scan(AtomicReference<ScanTask> ref, CacheManager cache, CloudScanConfig config,
                                Context context, AtomicBoolean stop, AtomicLong cost, boolean checkParams) {
        long start = System.currentTimeMillis();
        try {
            ScanTask task = ref.get();
            if (task == null || (stop != null && stop.get())) return null;
            PackageInfoUtil.scanPackageWithFlags(task, context, 260, config.getExtra(), checkParams);
            task.computeFileKey();
            ScanTask cached = cache.findByHash(task);
            if (cached == null || !ResultChecker.matches(cached, config.getCacheTimes())) return null;
            ScanTask.copyStateFrom(task, cached);
            ref.set(cached);
            return cached;
        } finally {
            if (cost != null) cost.set(System.currentTimeMillis() - start);
        }
    }

    public static ScanTask resolveLocally(AtomicReference<ScanTask> ref, CacheManager cache, CloudScanConfig config,
                                          Context context, AtomicBoolean stop, AtomicLong cost, boolean checkParams) {
        return scan(ref, cache, config, context, stop, cost, checkParams);
    }
}
