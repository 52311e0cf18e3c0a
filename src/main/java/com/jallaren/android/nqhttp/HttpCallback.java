package com.jallaren.android.nqhttp;

/**
 * Events of one HttpRequester request: bytes sent so far, the reply started, and the end
 * (status 0 with the reply body, or a non-zero status on failure).
 */
public interface HttpCallback {
    void onProgress(long progress);

    void onResponseReceived();

    void onFinished(int statusCode, byte[] responseData);
}
