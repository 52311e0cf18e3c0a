/*
 * Hashes a prefix of a byte array with 32-bit FNV-1a.
 */
package com.cyroza.engine.digest;

/**
 * 32-bit FNV-1a hash over the first length bytes.
 */
public final class HashMixer {

    public static int hash(byte[] data, int length) {
        int h = 0x811c9dc5;
        // length is clamped to the array's size. Null data hashes zero bytes and returns the
        // offset basis unchanged.
        int n = data == null ? 0 : Math.min(length, data.length);
        for (int i = 0; i < n; i++) {
            h ^= (data[i] & 0xff);
            // int multiplication wraps, which gives the modulo 2^32 step.
            h *= 16777619;
        }
        return h;
    }

    public static int hashBytes(byte[] data, int length) {
        return hash(data, length);
    }
}
