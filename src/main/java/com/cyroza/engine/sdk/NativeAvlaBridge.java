/*
 * Config store that forwards string and int lookups and release to the native AVLA singleton,
 * always passing the constant 1. The byte constructor only gives outside callers a way to reach
 * the private one.
 */
package com.cyroza.engine.sdk;

import com.cyroza.engine.core.config.cache.ConfigStore;
import com.cyroza.engine.security.AVLA;

final class NativeAvlaBridge implements ConfigStore {

    private NativeAvlaBridge() {
    }

    @Override
    public final String getString(String key) {
        return AVLA.a().gcv(key, 1);
    }

    @Override
    public final int getInt(String key) {
        return AVLA.a().icf(key, 1);
    }

    public NativeAvlaBridge(byte unused) {
        this();
    }

    @Override
    public final void release() {
        AVLA.a().fcf(1);
    }
}
