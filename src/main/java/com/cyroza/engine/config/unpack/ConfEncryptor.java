/*
 * Replaces a file's contents with an encrypted form of the given bytes. The body is encrypted by
 * engine 1, its MD5 hex digest is encrypted by engine 3 and Base64-encoded as a signature, and a
 * header built from the secondary key comes first.
 */
package com.cyroza.engine.config.unpack;

import android.util.Base64;

import com.cyroza.engine.support.ConfigSigner;
import com.cyroza.engine.support.IoUtils;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.crypto.CryptoEngine;
import com.cyroza.engine.crypto.KeyLoader;

import java.io.File;
import java.io.RandomAccessFile;

public final class ConfEncryptor {
    public static boolean writeEncrypted(byte[] bArr, File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            // The file must already exist, because File.delete returns false for a missing file
            // and the method then returns false without writing.
            if (!file.delete() || !file.createNewFile()) {
                return false;
            }
            CryptoEngine bodyEngine = CryptoEngine.create(1, null);
            byte[] encrypted = bodyEngine == null ? null : bodyEngine.getEncryptor().encryptBytes(bArr);
            byte[] digest = Md5Util.md5Hex(encrypted).getBytes();
            CryptoEngine signEngine = CryptoEngine.create(3, null);
            // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks that become part
            // of the written signature.
            String signature = Base64.encodeToString(signEngine == null ? null : signEngine.getEncryptor().encryptBytes(digest), 0);
            String header = ConfigSigner.buildHeader(KeyLoader.getSecondaryKey());
            randomAccessFile = new RandomAccessFile(file, "rw");
            // layout: header, signature, then the encrypted body
            randomAccessFile.write(header.getBytes());
            randomAccessFile.write(signature.getBytes());
            randomAccessFile.write(encrypted);
            return true;
        } catch (Exception e) {
            // Any exception removes the partly written file so no truncated config is left behind.
            if (!file.delete()) {
                Logger2.error("ConfEncryptor", "fail to delete file: %s", file.getAbsoluteFile());
            }
            return false;
        } finally {
            IoUtils.closeQuietly(randomAccessFile);
        }
    }
}
