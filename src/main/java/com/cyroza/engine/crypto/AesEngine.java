/*
 * Supplies AES ciphers for the engine. Each request for an encryptor or decryptor builds a fresh
 * SymmetricCipher over the bundle's key with a 16-byte block.
 */
package com.cyroza.engine.crypto;

import android.os.Bundle;

/**
 * AES in CBC mode with the key from the bundle ("k").
 */
public final class AesEngine extends CryptoEngine {

    public AesEngine(Bundle extra) {
        super(extra);
    }

    private SymmetricCipher cipher() {
        // A null bundle gives a null key, which SymmetricCipher treats as empty, so every
        // operation then returns null.
        return new SymmetricCipher("AES", bundle == null ? null : bundle.getByteArray(bundleKey), 16);
    }

    @Override
    public final Decryptor createDecryptor() {
        return cipher();
    }

    @Override
    public final Encryptor createEncryptor() {
        return cipher();
    }

    public static CipherPayload createPayload(byte[] key, byte[] verification, byte[] signature) {
        return new CipherPayload(key, verification, signature);
    }
}
