/*
 * Callback reporting download progress as a float fraction.
 */
package com.cyroza.engine.progress;

/**
 * Download progress, 0..1.
 */
public interface ProgressListener {
    void onProgress(float progress);
}
