package com.cyroza.engine.crypto;

import android.os.Bundle;

/**
 * DES in CBC mode with the key from the bundle ("k").
 */
public final class DesEngine extends CryptoEngine {

    public DesEngine(Bundle extra) {
        super(extra);
    }

    private SymmetricCipher cipher() {
        return new SymmetricCipher("DES", bundle == null ? null : bundle.getByteArray(bundleKey), 8);
    }

    @Override
    public final Decryptor createDecryptor() {
        return cipher();
    }

    @Override
    public final Encryptor createEncryptor() {
        return cipher();
    }
}
