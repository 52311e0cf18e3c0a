package com.cyroza.engine.d.a.cloud;

/**
 * The cloud lookup is not configured (no URL, app id or credential, or a bad timeout).
 */
public final class CloudScanException extends RuntimeException {
    public CloudScanException(String message) {
        super(message);
    }
}
