package com.cyroza.engine.core.cache;

import com.cyroza.engine.core.ConfListener;

import java.util.Map;

/**
 * A config source: a link answers or throws CacheMissException to hand the request on.
 */
public interface CacheSource {
    boolean isAvailable() throws CacheMissException;

    Object getValue(String key) throws CacheMissException;

    boolean isEnabled(int permitted) throws CacheMissException;

    void addListener(ConfListener listener) throws CacheMissException;

    boolean update(int edit, Map updates) throws CacheMissException;
}
