package com.cyroza.engine.support;

import com.cyroza.engine.digest.Md5Util;

/**
 * Config signing helpers. Hidden (packed) strings and the encrypted config format are not
 * supported: unpack and buildHeader refuse to work instead of decoding anything.
 */
public final class ConfigSigner {
    private ConfigSigner() {
    }

    public static String unpack(String packed) {
        throw new UnsupportedOperationException("packed strings are not decoded");
    }

    public static String buildHeader(Object keyInfo) {
        throw new UnsupportedOperationException("encrypted config is not supported");
    }

    /** A report-side fingerprint of a hash: the MD5 of it, empty input staying empty. */
    public static String sign(String value) {
        return value == null || value.isEmpty() ? value : Md5Util.md5Text(value);
    }
}
