package com.cyroza.engine.core.cache;

import com.cyroza.engine.core.ConfListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A {@link ListenerLink} is a {@link CacheLink} that keeps track
 * of all its listeners, to inform when needed
 */
public abstract class ListenerLink extends CacheLink {
    /**
     * Copy-on-write, so notifyListeners can iterate while other threads add listeners. Duplicates
     * are kept and are called once per add.
     */
    private final List listeners = new CopyOnWriteArrayList();

    @Override
    public final void addListener(ConfListener listener) {
        listeners.add(listener);
    }

    public final void notifyListeners() {
        for (final ConfListener listener : (List<ConfListener>) listeners) {
            listener.onChanged();
        }
    }

}
