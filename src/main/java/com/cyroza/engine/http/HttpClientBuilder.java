/*
 * Fluent builder for the download HttpClient. The setters store a cache directory and an executor
 * and return the builder for chaining. init creates the directory if it is missing, and build
 * returns a new client.
 */
package com.cyroza.engine.http;

import com.cyroza.engine.client.HttpClient;
import com.cyroza.engine.client.RequestExecutor;

import java.io.File;

/**
 * Builds the download client: an HttpClient over the given executor.
 */
public final class HttpClientBuilder {
    private File cacheDir;
    private RequestExecutor executor;

    public final HttpClientBuilder setCacheDir(File dir) {
        this.cacheDir = dir;
        return this;
    }

    public final HttpClientBuilder setExecutor(RequestExecutor executor) {
        this.executor = executor;
        return this;
    }

    /** Creates the cache directory. */
    public final HttpClientBuilder init() {
        if (cacheDir != null && !cacheDir.exists()) cacheDir.mkdirs();
        return this;
    }

    public final HttpClient build() {
        return new HttpClient();
    }
}
