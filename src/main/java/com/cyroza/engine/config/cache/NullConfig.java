/*
 * Link that never yields a value: each of its five operations, from isAvailable and getValue to
 * isEnabled, addListener and update, throws CacheMissException instead of returning. Callers that
 * reach it must therefore treat the exception as the answer.
 */
package com.cyroza.engine.config.cache;

import com.cyroza.engine.core.ConfListener;
import com.cyroza.engine.core.cache.CacheMissException;

import java.util.Map;

public final class NullConfig extends com.cyroza.engine.core.cache.CacheLink {
    @Override
    public final boolean isAvailable() throws CacheMissException {
        throw new CacheMissException();
    }

    @Override
    public final Object getValue(String str) throws CacheMissException {
        throw new CacheMissException();
    }

    @Override
    public final boolean isEnabled(int i) throws CacheMissException {
        throw new CacheMissException();
    }

    @Override
    public final void addListener(ConfListener adListener) throws CacheMissException {
        throw new CacheMissException();
    }

    @Override
    public final boolean update(int i, Map map) throws CacheMissException {
        throw new CacheMissException();
    }
}
