package com.cyroza.engine.digest;

/**
 * MD5 of a string as lowercase hex.
 */
public final class Md5Helper {
    private Md5Helper() {
    }

    public static String md5(String input) {
        return Md5Util.md5Text(input);
    }
}
