package com.cyroza.engine.core.cache;

/**
 * Thrown by a config link that cannot answer, so the next source decides.
 */
public class CacheMissException extends Exception {
    public CacheMissException() {
        super();
    }
}
