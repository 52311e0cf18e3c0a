package com.library.ad.core;

/**
 * Told about each request of a parallel group, and once when the whole group has finished.
 */
public interface ParallelCallback {
    void onStart(String placeId);

    void onSuccess(AdRequest2 request, AdController controller, AdResult result);

    void onFailure(String placeId);

    void onFinish(boolean success);
}
