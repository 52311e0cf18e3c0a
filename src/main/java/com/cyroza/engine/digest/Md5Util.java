/*
 * Computes MD5, or another digest through fileDigest, of bytes, strings or files and renders it as
 * lowercase hex. The string forms go through md5Hex and the file forms through fileDigest, and
 * both end in toHex.
 */
package com.cyroza.engine.digest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 helpers; every result is lowercase hex, and a failure gives null.
 */
public final class Md5Util {
    private Md5Util() {
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking the shifted byte stops sign extension: byte -1 (0xff) gives nibbles 15 and
            // 15, written as ff. forDigit gives lowercase letters.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static String md5Hex(byte[] data) {
        if (data == null) return null;
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String md5Text(String text) {
        // Text is hashed as UTF-8, so the same string gives the same digest whatever the platform
        // charset.
        return text == null ? null : md5Hex(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(String text) {
        return md5Text(text);
    }

    /** MD5 of the file at path, read as a stream; null when it can't be read. */
    public static String fileMd5Stream(String path) {
        return fileDigest(path, "MD5");
    }

    static String fileDigest(String path, String algorithm) {
        if (path == null) return null;
        // The file is read in 8 KB chunks and closed by try-with-resources even on failure. A
        // missing file or an unknown algorithm gives null.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) md.update(buf, 0, n);
            return toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
