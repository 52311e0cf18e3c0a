/*
 * Wraps a SqliteCloudCache so its keep count can be set fluently; build raises a keep count below
 * 100 to 100 and returns the same instance each time.
 */
package com.cyroza.engine.cache;

import android.content.Context;

/**
 * @see SqliteCloudCache
 */
public final class SqliteCacheBuilder {

    private final SqliteCloudCache cache;

    public SqliteCacheBuilder(Context context) {
        this.cache = new SqliteCloudCache(context, (byte) 0);
    }

    public final SqliteCacheBuilder setKeepCount(int maxRecord) {
        SqliteCloudCache.setKeepCount(this.cache, maxRecord);
        return this;
    }

    public final SqliteCloudCache build() {
        if (SqliteCloudCache.getKeepCount(this.cache) < 100) {
            SqliteCloudCache.setKeepCount(this.cache, 100);
        }
        return this.cache;
    }
}
