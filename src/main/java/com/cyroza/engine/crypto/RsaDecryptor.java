/*
 * Decrypts data with RSA, using a key that is resolved on first use. The constructor parses an
 * X.509 public key from the bundle under CryptoEngine.bundleKey when one is present; otherwise the
 * first decrypt call asks KeyLoader for the public key. The inherited AtomicBoolean flag records
 * that the cipher is ready, and the key reference is dropped once the cipher holds it. Key setup
 * and cipher errors are logged, and the methods return an empty array, or null for strings, while
 * decryptStream still passes on I/O errors.
 */
package com.cyroza.engine.crypto;

import android.os.Bundle;
import android.util.Base64;

import com.cyroza.engine.support.IoUtils;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.ConfigSigner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

final class RsaDecryptor extends AtomicBoolean implements Decryptor {

    private Cipher cipher;
    private Key key;

    /**
     * Parse errors are only logged, leaving key null so ensureInitialized falls back to KeyLoader.
     */
    public RsaDecryptor(Bundle extra) {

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
     * Synchronized, so concurrent callers set up the cipher once; after the flag is set, later
     * calls return at once. KeyLoader.loadKey throws CryptoException when readKeyFromStream has
     * not run.
     */
    private synchronized void ensureInitialized()
            throws CryptoException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException {

        if (get()) return;

        if (key == null) {
            key = KeyLoader.loadKey(true);
            if (key == null)
                throw new CryptoException("RSA get key failed!");
        }

        // The Cipher is initialized in DECRYPT_MODE here once and is then reused by every decrypt
        // call.
        cipher = Cipher.getInstance(ConfigSigner.unpack("5253412f4543422f504b869059c2f1fa5393319f"));
        cipher.init(Cipher.DECRYPT_MODE, key);

        // The flag is set only after the cipher is ready, so a failure above leaves it false and
        // the next call retries with the key still held.
        key = null;
        set(true);
    }

    /**
     * No IV or key size is reported for RSA.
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
    public final String decryptString(String data) {

        String str = null;
        try {
            ensureInitialized();
            // Input must be Base64 without line wrapping, and the decrypted bytes become a String
            // in the platform default charset.
            byte[] dataBytes = Base64.decode(data, Base64.NO_WRAP);
            byte[] decrypted = CryptoEngine.processBytes(cipher, dataBytes, cipher.getBlockSize());
            str = new String(decrypted);
        } catch (GeneralSecurityException e) {
            Logger2.log("RCipher", e);
        } catch (IOException e) {
            Logger2.log("RCipher", e);
        } catch (CryptoException e) {
            Logger2.log("RCipher", e);
        }

        return str;
    }

    @Override
    public final byte[] decryptBytes(byte[] data) {

        // Stays empty when setup or decryption fails, and also when data is null, since
        // processBytes then returns an empty array.
        byte[] decrypted = new byte[0];
        try {
            ensureInitialized();
            decrypted = CryptoEngine.processBytes(cipher, data, cipher.getBlockSize());
        } catch (GeneralSecurityException e) {
            Logger2.log("RCipher", e);
        } catch (IOException e) {
            Logger2.log("RCipher", e);
        } catch (CryptoException e) {
            Logger2.log("RCipher", e);
        }

        return decrypted;
    }

    @Override
    public final byte[] decryptStream(InputStream data) throws IOException {

        ByteArrayOutputStream temp = null;
        byte[] handled = new byte[0];
        try {
            ensureInitialized();
            temp = new ByteArrayOutputStream();
            // The boolean result is ignored; an IOException from processStream reaches the caller
            // after temp is closed.
            CryptoEngine.processStream(data, temp, cipher, cipher.getBlockSize());
            handled = temp.toByteArray();
        } catch (GeneralSecurityException ex) {
            Logger2.log("RCipher", ex);
        } catch (CryptoException ex) {
            Logger2.log("RCipher", ex);
        } finally {
            IoUtils.closeQuietly(temp);
        }

        return handled;
    }
}
