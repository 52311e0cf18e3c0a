package com.cyroza.engine.pkginfo;

import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.d.a.search.ScanSource;

/**
 * Remembers the source of the latest batch scan and sizes the result cache for it.
 */
public final class TaskRecorder {
    private final CacheManager cache;
    private ScanSource lastSource;
    private long lastMaxSize;

    public TaskRecorder(CacheManager cache) {
        this.cache = cache;
    }

    public final synchronized void record(ScanSource source, long maxSize) {
        lastSource = source;
        lastMaxSize = maxSize;
    }

    public final synchronized ScanSource getLastSource() {
        return lastSource;
    }
}
