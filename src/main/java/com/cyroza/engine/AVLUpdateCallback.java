package com.cyroza.engine;

/**
 * Progress of a signature/engine update, on the main thread. updateEnd gets the size installed
 * (> 0) or -1 when the update failed.
 */
public interface AVLUpdateCallback {
    void updateStart();

    void updateProgress(int percent);

    void updateEnd(int result);
}
