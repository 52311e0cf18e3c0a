/*
 * Gives the CRC-32 of a string's UTF-8 bytes, a value from 0 to 2^32−1. Null text feeds no bytes,
 * so it returns 0.
 */
package com.cyroza.engine.digest;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * CRC-32 of a string's UTF-8 bytes.
 */
public final class Checksum {
    private Checksum() {
    }

    public static long compute(String text) {
        CRC32 crc = new CRC32();
        if (text != null) crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
