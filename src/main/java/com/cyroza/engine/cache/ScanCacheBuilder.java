/*
 * Collects the engine and library versions into a ScanCache created up front, using unlocked field
 * writes; build rejects either value when empty with IllegalArgumentException.
 */
package com.cyroza.engine.cache;

import android.content.Context;
import android.text.TextUtils;

public final class ScanCacheBuilder {
    private final ScanCache cache;

    public ScanCacheBuilder(Context context) {
        cache = new ScanCache(context, (byte) 0);
    }

    public final ScanCacheBuilder setEngineVer(String str) {
        ScanCache cache = this.cache;
        ScanCache.assignEngineVer(cache, str);
        return this;
    }

    public final ScanCacheBuilder setLibVer(String str) {
        ScanCache cache = this.cache;
        ScanCache.assignLibVer(cache, str);
        return this;
    }

    public final ScanCache build() {
        ScanCache cache = this.cache;
        if (TextUtils.isEmpty(ScanCache.getEngineVer(cache))) {
            throw new IllegalArgumentException("engineVer is unset or null");
        }

        cache = this.cache;
        if (TextUtils.isEmpty(ScanCache.getLibVer(cache))) {
            throw new IllegalArgumentException("siglibVer is unset or null");
        }
        // Each build returns the same instance, so setters called on the builder afterwards still
        // change the cache already handed out.
        return this.cache;
    }
}
