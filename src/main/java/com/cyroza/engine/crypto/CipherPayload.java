package com.cyroza.engine.crypto;

/**
 * Key material for a symmetric cipher: the key, optional verification bytes and a signature.
 */
public final class CipherPayload {
    public final byte[] key;
    public final byte[] verification;
    public final byte[] signature;

    public CipherPayload(byte[] key, byte[] verification, byte[] signature) {
        this.key = key;
        this.verification = verification;
        this.signature = signature;
    }
}
