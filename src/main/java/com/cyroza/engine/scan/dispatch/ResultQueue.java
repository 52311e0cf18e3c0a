package com.cyroza.engine.scan.dispatch;

import com.cyroza.engine.cache.CacheManager;

/**
 * Writes cached scan results to their stores at the end of a scan step (cache types: 1 local
 * results, 2 cloud results).
 */
final class ResultQueue {
    private ResultQueue() {
    }

    static void post(CacheManager cache, int type) {
        flush(cache, type);
    }

    static void flush(CacheManager cache, int type) {
        if (cache != null) cache.flush(type);
    }

    /** After a batch scan: local results when it scanned locally (bit 2), cloud ones for bit 4. */
    static void persist(CacheManager cache, int scanType) {
        int types = 0;
        if ((scanType & 2) != 0) types |= 1;
        if ((scanType & 4) != 0) types |= 2;
        flush(cache, types);
    }

    /** Single-file scans write their results at once, so nothing is left pending. */
    static void clear() {
    }
}
