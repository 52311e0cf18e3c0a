/*
 * Encrypts and decrypts bytes, strings and streams with a JCA cipher in CBC mode with PKCS5
 * padding. Every call goes through run, which builds a new Cipher, uses the key's first block as
 * the IV and turns any failure into null.
 */
package com.cyroza.engine.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A CBC/PKCS5 cipher over the key given in the engine's bundle ("k"); the IV is the key's first
 * block. Failures give null.
 */
final class SymmetricCipher implements Encryptor, Decryptor {
    private final String algorithm;
    private final byte[] key;
    private final int blockSize;

    SymmetricCipher(String algorithm, byte[] key, int blockSize) {
        this.algorithm = algorithm;
        // A null key becomes empty, so run rejects it at the length check rather than failing
        // inside SecretKeySpec.
        this.key = key == null ? new byte[0] : key;
        this.blockSize = blockSize;
    }

    private byte[] run(int mode, byte[] data) {
        // A key shorter than one block cannot supply the IV: a 10-byte key with blockSize 16
        // returns null here.
        if (data == null || key.length < blockSize) return null;
        try {
            Cipher c = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key, algorithm), new IvParameterSpec(getIv()));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Override
    public byte[] getIv() {
        return Arrays.copyOf(key, blockSize);
    }

    @Override
    public int getKeySize() {
        // Size in bits: a 16-byte key gives 128.
        return key.length * 8;
    }

    @Override
    public byte[] encryptBytes(byte[] datas) {
        return run(Cipher.ENCRYPT_MODE, datas);
    }

    @Override
    public byte[] decryptBytes(byte[] datas) {
        return run(Cipher.DECRYPT_MODE, datas);
    }

    @Override
    public String decryptString(String str) {
        // ISO-8859-1 maps each char from 0 to 255 to one byte, so the string must carry the
        // ciphertext one byte per char. The plaintext is decoded as UTF-8.
        byte[] out = str == null ? null : decryptBytes(str.getBytes(StandardCharsets.ISO_8859_1));
        return out == null ? null : new String(out, StandardCharsets.UTF_8);
    }

    @Override
    public byte[] decryptStream(InputStream ins) throws IOException {
        // Reads the whole stream into memory first, because run takes one complete array. The
        // caller still closes ins.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = ins.read(buf)) != -1) bos.write(buf, 0, n);
        return decryptBytes(bos.toByteArray());
    }
}
