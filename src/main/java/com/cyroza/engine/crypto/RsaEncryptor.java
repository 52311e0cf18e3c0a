/*
 * Encrypts byte arrays with RSA in the same way as RsaDecryptor. A public key supplied in the
 * bundle is used when present; otherwise KeyLoader's private key is loaded on first use. The
 * AtomicBoolean flag marks a one-time cipher setup in ENCRYPT_MODE, after which the key reference
 * is cleared. Errors are logged and yield an empty array.
 */
package com.cyroza.engine.crypto;

import android.os.Bundle;

import com.cyroza.engine.support.ConfigSigner;
import com.cyroza.engine.support.Logger2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

final class RsaEncryptor extends AtomicBoolean implements Encryptor {

    private Cipher cipher;
    private Key key;

    /**
     * Parse errors are logged and leave key null, which defers to KeyLoader.loadKey(false) at
     * first use.
     */
    public RsaEncryptor(Bundle extra) {

        if (extra == null) return;

        byte[] keyBytes = extra.getByteArray(CryptoEngine.bundleKey);
        if (keyBytes == null || keyBytes.length == 0) return;

        try {
            key = RsaEngine.parsePublicKey(keyBytes);
        } catch (NoSuchAlgorithmException e) {
            Logger2.log("RCipher", e);
        } catch (InvalidKeySpecException e) {
            Logger2.log("RCipher", e);
        }
    }

    /**
     * Runs setup once under the object lock; a failure leaves the flag false so the next call
     * retries.
     */
    private synchronized void ensureInitialized()
            throws CryptoException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException {

        if (get()) return;

        if (key == null) {
            key = KeyLoader.loadKey(false);
            if (key == null)
                throw new CryptoException("RSA get key failed!");
        }

        cipher = Cipher.getInstance(ConfigSigner.unpack("5253412f4543422f504b869059c2f1fa5393319f"));
        cipher.init(Cipher.ENCRYPT_MODE, key);

        key = null;
        set(true);
    }

    /**
     * RSA reports no IV and a key size of zero.
     */
    @Override
    public final byte[] getIv() {
        return new byte[0];
    }

    @Override
    public final int getKeySize() {
        return 0;
    }

    @Override
    public final byte[] encryptBytes(byte[] data) {

        // Returned unchanged when setup fails or data is null; otherwise each block-size chunk is
        // encrypted with its own doFinal and the results are concatenated.
        byte[] encrypted = new byte[0];
        try {
            ensureInitialized();
            encrypted = CryptoEngine.processBytes(cipher, data, cipher.getBlockSize());
        } catch (GeneralSecurityException e) {
            Logger2.log("RCipher", e);
        } catch (IOException e) {
            Logger2.log("RCipher", e);
        } catch (CryptoException e) {
            Logger2.log("RCipher", e);
        }

        return encrypted;
    }
}
