package com.cyroza.engine.core;

/**
 * Told when a config source reloaded its values.
 */
public interface ConfListener {
    void onConfigChanged();

    default void onChanged() {
        onConfigChanged();
    }
}
