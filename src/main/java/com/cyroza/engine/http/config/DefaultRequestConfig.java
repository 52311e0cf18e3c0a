/*
 * Holds the HTTP options and headers set through RequestConfig and writes them onto an
 * HttpURLConnection in apply. Both timeouts start at 10 seconds.
 */
package com.cyroza.engine.http.config;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP options kept in maps. Known keys: CONNECT_TIMEOUT, READ_TIMEOUT (ms),
 * CHUNKED_STREAMING_MODE (for requests with output), INSTANCE_FOLLOW_REDIRECTS, DNS_TIMEOUT;
 * headers are set on the connection as given.
 */
public class DefaultRequestConfig implements RequestConfig, RequestConfig2 {
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Insertion order is kept, so headers are set in the order first given. Setting the same name
     * again replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    public DefaultRequestConfig() {
        values.put("CONNECT_TIMEOUT", 10000);
        values.put("READ_TIMEOUT", 10000);
    }

    @Override
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public void setInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void setLong(String key, long value) {
        values.put(key, value);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Object v = values.get(key);
        // Ints, longs and any other Number count. A missing key, or one set with setBoolean, falls
        // back to defaultValue.
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    @Override
    public void apply(HttpURLConnection connection) {
        connection.setConnectTimeout((int) getLong("CONNECT_TIMEOUT", 10000));
        connection.setReadTimeout((int) getLong("READ_TIMEOUT", 10000));
        Object follow = values.get("INSTANCE_FOLLOW_REDIRECTS");
        // Unless a Boolean was stored, redirect handling stays at the connection's default.
        if (follow instanceof Boolean) connection.setInstanceFollowRedirects((Boolean) follow);
        // Chunked mode is set only when doOutput is already true, so output must be enabled before
        // apply. The 8192 default is never used, because the key was just found to hold a Number.
        if (connection.getDoOutput() && values.get("CHUNKED_STREAMING_MODE") instanceof Number) {
            connection.setChunkedStreamingMode((int) getLong("CHUNKED_STREAMING_MODE", 8192));
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
    }
}
