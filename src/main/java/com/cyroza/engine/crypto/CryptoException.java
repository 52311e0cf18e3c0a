package com.cyroza.engine.crypto;

/**
 * A key or cipher could not be set up.
 */
public final class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
