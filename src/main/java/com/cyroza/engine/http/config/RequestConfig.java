package com.cyroza.engine.http.config;

/**
 * Setter side of HTTP connection options.
 */
public interface RequestConfig {
    void setHeader(String name, String value);

    void setInt(String key, int value);

    void setLong(String key, long value);

    void setBoolean(String key, boolean value);
}
