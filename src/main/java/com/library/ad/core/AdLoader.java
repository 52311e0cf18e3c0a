package com.library.ad.core;

/**
 * Something a request chain keeps running for its screen; it is stopped when the screen goes.
 */
public interface AdLoader {
    void onDestroy();
}
