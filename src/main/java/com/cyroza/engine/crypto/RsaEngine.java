/*
 * Plugs RSA into CryptoEngine. Its factory methods hand the stored Bundle to new RsaDecryptor and
 * RsaEncryptor instances. The static helpers turn encoded bytes into RSA keys through KeyFactory,
 * using X.509 for public keys and PKCS#8 for private keys.
 */
package com.cyroza.engine.crypto;

import android.os.Bundle;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class RsaEngine extends CryptoEngine {

    public RsaEngine(Bundle extra) {
        super(extra);
    }

    @Override
    public final Decryptor createDecryptor() {
        return new RsaDecryptor(bundle);
    }

    @Override
    public final Encryptor createEncryptor() {
        return new RsaEncryptor(bundle);
    }

    /**
     * Throws InvalidKeySpecException when the bytes are not a valid PKCS#8 RSA key; the cast holds
     * because the RSA KeyFactory produces RSA keys.
     */
    public static RSAPrivateKey parsePrivateKey(byte[] keyBytes)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(spec);
    }

    /**
     * Same as parsePrivateKey, but reads an X.509 SubjectPublicKeyInfo encoding.
     */
    public static RSAPublicKey parsePublicKey(byte[] keyBytes)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
    }
}
