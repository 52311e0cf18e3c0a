/*
 * Base for cipher engines: create picks a subclass by a kind number, and each subclass supplies
 * its own Encryptor and Decryptor, built lazily and then cached. The static helpers push data
 * through a Cipher that is already initialized. They either stream it through a CipherOutputStream
 * or split it into chunks of at most bs bytes, each finished with its own doFinal. The Bundle
 * given to the constructor is kept in the protected field so subclasses can pass it to their
 * encryptors and decryptors.
 */
package com.cyroza.engine.crypto;

import android.os.Bundle;

import com.cyroza.engine.support.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;

public abstract class CryptoEngine {
    /**
     * Bundle key under which the RSA encryptor and decryptor look up encoded key bytes.
     */
    static final String bundleKey = "k";
    protected Bundle bundle;
    private Encryptor encryptor;
    private Decryptor decryptor;

    public CryptoEngine(Bundle extra) {
        bundle = extra;
    }

    /**
     * Kind 1 gives AesEngine, 2 gives DesEngine and 3 gives RsaEngine; any other value returns
     * null, so callers must check the result.
     */
    public static CryptoEngine create(int kind, Bundle extra) {
        CryptoEngine engine;
        switch (kind) {
            case 1: {
                engine = new AesEngine(extra);
                return engine;
            }
            case 2: {
                engine = new DesEngine(extra);
                return engine;
            }
            case 3: {
                engine = new RsaEngine(extra);
                return engine;
            }
        }

        return null;
    }

    /**
     * Reads src in pieces of up to bs bytes and writes each through the cipher into dest. Closing
     * the CipherOutputStream finishes the cipher and writes the last block, so that close must
     * happen before the return. I/O errors propagate rather than yielding false.
     */
    public static boolean processStream(InputStream src, OutputStream dest, Cipher c, int bs)
            throws IOException {
        int len;
        byte[] buf = new byte[bs];
        CipherOutputStream strm = null;
        try {
            strm = new CipherOutputStream(dest, c);
            while ((len = src.read(buf)) != -1) strm.write(buf, 0, len);
            dest.flush();
            strm.close();
            return true;
        } finally {
            IoUtils.closeQuietly(strm);
        }
    }

    /**
     * Returns an empty array when datas is null, because processBlocks then reports false;
     * otherwise returns the concatenated output of every chunk.
     */
    public static byte[] processBytes(Cipher c, byte[] datas, int bs)
            throws IOException, BadPaddingException, IllegalBlockSizeException {
        byte[] ret = new byte[0];
        ByteArrayOutputStream tmp = new ByteArrayOutputStream();
        try {
            if (processBlocks(c, datas, tmp, bs)) ret = tmp.toByteArray();
        } finally {
            IoUtils.closeQuietly(tmp);
        }
        return ret;
    }

    // Runs the cipher over the data in chunks of at most bs bytes, one doFinal per chunk.
    private static boolean processBlocks(Cipher c, byte[] datas, OutputStream output, int bs)
            throws IOException, BadPaddingException, IllegalBlockSizeException {
        if (datas == null) return false;

        int i = 0;
        // Example: 300 bytes with bs 128 gives chunks at offsets 0 and 128 of 128 bytes each, then
        // the last 44 bytes at offset 256; empty input runs no iterations.
        for (int len = datas.length; len - (i * bs) > 0; i++) {
            byte[] oneBlock;
            if (len - (i * bs) > bs) {
                oneBlock = c.doFinal(datas, i * bs, bs);
            } else {
                oneBlock = c.doFinal(datas, i * bs, len - (i * bs));
            }
            output.write(oneBlock, 0, oneBlock.length);
        }

        output.flush();
        return true;
    }

    /**
     * Built by createDecryptor on the first call, and the same instance is returned after that.
     */
    public final Decryptor getDecryptor() {
        if (decryptor == null) decryptor = createDecryptor();
        return decryptor;
    }

    public final Encryptor getEncryptor() {
        if (encryptor == null) encryptor = createEncryptor();
        return encryptor;
    }

    public abstract Decryptor createDecryptor();

    public abstract Encryptor createEncryptor();
}
