package com.library.ad.core;

/**
 * Told when loading a placement starts and whether it ended with an ad.
 */
public interface AdRequestCallback {
    void onStart();

    void onSuccess(AdInfo adInfo);

    void onFailure(AdInfo adInfo);
}
