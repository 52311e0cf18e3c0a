package com.cyroza.engine.core.config.cache;

import com.cyroza.engine.config.cache.AdCallbackHolder;

/**
 * A config store (such as the native one) named by its own calls; it is the reading side the
 * config links use.
 */
public interface ConfigStore extends AdCallbackHolder {
    String getString(String key);

    int getInt(String key);

    void release();

    @Override
    default String readConfig(String key) {
        return getString(key);
    }

    @Override
    default int verify(String path) {
        return getInt(path);
    }

    @Override
    default void reset() {
        release();
    }
}
