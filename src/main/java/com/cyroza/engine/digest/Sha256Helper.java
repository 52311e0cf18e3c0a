package com.cyroza.engine.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a string (UTF-8) or a file as lowercase hex; null on failure.
 */
public final class Sha256Helper {
    private Sha256Helper() {
    }

    public static String sha256(String input) {
        if (input == null) return null;
        try {
            return Md5Util.toHex(MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String fileSha256(String path) {
        return Md5Util.fileDigest(path, "SHA-256");
    }
}
