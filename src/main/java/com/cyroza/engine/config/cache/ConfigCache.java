/*
 * Caches configuration values by name, parsing each on first request from text the
 * AdCallbackHolder reads for that name. getValue answers hits under a read lock and stores misses
 * under a write lock. When isEnabled gets an odd argument, it resets the source, empties the cache
 * and re-verifies the constructor key. It then either notifies listeners or calls useThird on the
 * next link, and the loaded flag is shared with isAvailable.
 */
package com.cyroza.engine.config.cache;

import android.text.TextUtils;

import com.cyroza.engine.support.ConfFileReader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigCache extends com.cyroza.engine.core.cache.ListenerLink {
    private final AdCallbackHolder source;
    private final String key;
    private final HashMap cache;
    private final AtomicBoolean loaded;
    private final ReadWriteLock lock;


    public ConfigCache(String str, AdCallbackHolder adCallbackHolder) {
        key = str;
        source = adCallbackHolder;
        cache = new HashMap();
        lock = new ReentrantReadWriteLock();
        loaded = new AtomicBoolean(false);
    }

    @Override
    public final boolean isAvailable() {
        // Always reports available; the first call also switches loaded to true.
        if (loaded.get()) {
            return true;
        } else {
            loaded.compareAndSet(false, true);
            return true;
        }
    }

    @Override
    public final Object getValue(String key) {
        Lock readLock = lock.readLock();
        readLock.lock();
        boolean contains;
        try {
            contains = cache.containsKey(key);
        } finally {
            readLock.unlock();
        }
        // A null parse result is stored as well, so containsKey stays true and later calls return
        // null without reading the source again.
        if (contains) { //是在缓存中?
            readLock.lock();
            try {
                return cache.get(key);
            } finally {
                readLock.unlock();
            }
        }

        Object parsedConfig = parseConfig(source.readConfig(key), key);
        Lock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            cache.put(key, parsedConfig); //添加到缓存中.
            cache.toString();
        } finally {
            writeLock.unlock();
        }
        return parsedConfig;
    }

    @Override
    public final boolean update(int i, Map map) {
        // Below the required level nothing happens; otherwise this runs the same reload as
        // isEnabled(1).
        if (isNotAtLevel(i)) {
            return false;
        } else {
            return isEnabled(1);
        }
    }

    /**
     * Empty text or malformed JSON gives null rather than an exception; otherwise
     * ConfFileReader.findValue extracts the entry for key.
     */
    private static Object parseConfig(String str, String key) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return ConfFileReader.findValue(new JSONObject(str), key);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final boolean isEnabled(int i) {
        // Even values such as 2 skip the reload and return true, while odd values such as 1 or 3
        // run it.
        if ((i & 1) == 0) {
            return true;
        } else {
            source.reset();

            Lock writeLock = lock.writeLock();
            writeLock.lock();
            try {
                cache.clear();
            } finally {
                writeLock.unlock();
            }
            loaded.compareAndSet(true, false);
            // Only a verify status of 0 counts as success and restores loaded; any other status
            // leaves it false.
            boolean verified = source.verify(key) == 0;
            if (verified) {
                loaded.compareAndSet(false, true);
                notifyListeners();
            } else {
                next.useThird();
            }
            return verified;
        }
    }

}
