package com.cyroza.engine.core.cache;

import com.cyroza.engine.core.ConfListener;

import java.util.Map;

/**
 * A {@link GuardedLink} is a {@link com.cyroza.engine.core.cache.CacheLink} which forwards
 * all calls to its owning {@link ChainedSource}, but only while isAvailable()
 * returns true. An update is forwarded but always reports false.
 */
public abstract class GuardedLink extends CacheLink {

    @Override
    public final Object getValue(String key) {
        // isAvailable() runs first on every call. An implementation may switch the owner there, so
        // the forwarded call reaches another link rather than this one.
        return isAvailable() && next != null ? next.getValue(key) : null;
    }

    @Override
    public final boolean isEnabled(int permitted) {
        return isAvailable() && next != null && next.isEnabled(permitted);
    }

    @Override
    public final void addListener(ConfListener listener) {
        if (isAvailable() && next != null) {
            next.addListener(listener);
        }
    }

    @Override
    public final boolean update(int edit, Map updates) {
        if (isAvailable() && next != null) {
            next.update(edit, updates);
        }

        return false;
    }

    /**
     * Check whether current GuardedLink is available
     *
     * @return whether current link is available
     */
    @Override
    public abstract boolean isAvailable();

}
