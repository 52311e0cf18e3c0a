package com.cyroza.engine.http.config;

import java.net.HttpURLConnection;

/**
 * Reading side of HTTP connection options: applies them to a connection.
 */
public interface RequestConfig2 {
    long getLong(String key, long defaultValue);

    void apply(HttpURLConnection connection);
}
