/*
 * Runs requests through one HttpClient built from the options given at construction, and every
 * execute call shares that client.
 */
package com.cyroza.engine.http.client;

import com.cyroza.engine.client.HttpClient;
import com.cyroza.engine.client.RequestExecutor;
import com.cyroza.engine.http.config.RequestConfig;
import com.cyroza.engine.http.config.RequestConfig2;
import com.cyroza.engine.http.response.HttpResponse;
import com.cyroza.engine.request.BaseRequest;

/**
 * Runs requests with the given options (which must also be a RequestConfig2).
 */
public final class DefaultRequestExecutor implements RequestExecutor {
    private final HttpClient client;

    public DefaultRequestExecutor(RequestConfig config) {
        // The cast throws ClassCastException unless config also implements RequestConfig2, as
        // DefaultRequestConfig does.
        this.client = new HttpClient((RequestConfig2) config);
    }

    @Override
    public final HttpResponse execute(BaseRequest request) {
        return client.execute(request);
    }
}
