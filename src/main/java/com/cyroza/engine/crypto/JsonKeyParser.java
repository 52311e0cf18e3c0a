/*
 * Turns a JSON object with integer arrays alpha and beta and a hex string gamma into a key plus a
 * trailing 4-byte value. Each field becomes a byte array: integers are written big-endian, four
 * bytes each, and the hex string is decoded in pairs. unpackParts then rotates every 32-bit word
 * of each part, reads a length-prefixed payload from it and appends the payloads in order. The
 * word after each payload sets the rotation for the next part. Missing fields, JSON errors and bad
 * part lengths yield a zero-length array.
 */
package com.cyroza.engine.crypto;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonKeyParser {

    /**
     * On success returns two elements, the key bytes and the final shift as four bytes; KeyLoader
     * treats any other length as failure.
     */
    public static byte[][] parseKeyJson(String input) {

        if (TextUtils.isEmpty(input)) return new byte[0][];

        byte[][] key, iv = null, cm = null;
        try {
            JSONObject obj = new JSONObject(input);
            JSONArray ky = obj.optJSONArray("alpha"), ca = obj.optJSONArray("beta");
            String gamma = obj.optString("gamma");

            if (ky == null || ca == null || TextUtils.isEmpty(gamma)) return new byte[0][];

            int len = ky.length();
            int[] buf = new int[len];
            // optInt yields 0 for entries that are not numbers, so such entries become four zero
            // bytes.
            for (int idx = 0; idx < len; idx++) buf[idx] = ky.optInt(idx);
            key = new byte[][]{intsToBytes(buf)};

            len = ca.length();
            buf = new int[len];
            for (int idx = 0; idx < len; idx++) buf[idx] = ca.optInt(idx);
            iv = new byte[][]{intsToBytes(buf)};

            cm = new byte[][]{hexToBytes(gamma)};
        } catch (JSONException e) {
            return new byte[0][];
        }

        return unpackParts(new byte[][]{key[0], iv[0], cm[0]});
    }

    private static byte[] hexToBytes(String value) {

        byte[] output;
        // Odd-length input gets a leading zero, so "abc" decodes to 0x0a, 0xbc.
        if (value.length() % 2 == 1) {
            output = new byte[((value.length() + 1) / 2)];
            value = "0" + value;
        } else {
            output = new byte[(value.length() / 2)];
        }

        for (int idx = 0, pos = 0;
             idx < value.length(); pos++, idx = idx + 2) {
            output[pos] = (byte) Integer.parseInt(value.substring(idx, idx + 2), 16);
        }
        return output;
    }

    private static byte[] intsToBytes(int[] values) {

        int len = values.length;
        // Four bytes per int, big-endian: {1, 256} becomes 00 00 00 01 00 00 01 00.
        byte[] result = new byte[4 * len];
        for (int idx = 0; idx < len; idx++) {
            System.arraycopy(intToBytes(values[idx]),
                    0, result, idx * 4, 4);
        }

        return result;
    }

    private static byte[] intToBytes(int value) {

        return new byte[]{(byte) ((value >> 24) & 0xFF),
                (byte) ((value >> 16) & 0xFF), (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)};
    }

    // Each part is a block of rotated 32-bit words holding a length, the payload
    // and the rotation used for the next part.
    private static byte[][] unpackParts(byte[][] values) {

        // A shift of -1 makes the first part rotate by its own byte length. A non-positive shift
        // read from a part likewise falls back to the next part's length.
        int shift = -1;
        byte[] head = new byte[4], value, keyPart, temp;
        // Sized to the first part's length; every payload is appended at cursor in part order.
        byte[] result = new byte[values[0].length];
        for (int idx = 0, cursor = 0; idx < 3; idx++) {

            value = values[idx];
            if (shift <= 0)
                shift = value.length;

            int len = value.length;
            // A part whose length is not a multiple of four cannot be split into words, so the
            // whole parse fails.
            if (len % 4 != 0) {
                temp = null;
            } else {

                temp = new byte[len];
                byte[] data = new byte[4];
                for (int offset = 0; offset < len; offset += 4) {
                    System.arraycopy(value,
                            offset, data, 0, 4);

                    int part = bytesToInt(data);
                    // power is 32 minus (shift mod 32), so each word is rotated left by shift mod
                    // 32 bits; for example, shift 40 gives power 24 and a left rotation by 8.
                    int power = 32 - (shift % 32),
                            res = (part << (32 - power)) |
                                    (part >>> power);
                    System.arraycopy(intToBytes(res),
                            0, temp, offset, 4);
                }
            }

            if (temp == null) return new byte[0][];

            System.arraycopy(temp, 0, head, 0, 4);
            int sz;
            // The first rotated word is the payload length, which must leave room for itself and
            // the following shift word, hence the value.length - 8 bound.
            if ((sz = bytesToInt(head)) < 0 || sz > (value.length - 8))
                return new byte[0][];

            keyPart = new byte[sz];
            System.arraycopy(temp,
                    4, keyPart, 0, sz);
            // The word right after the payload becomes the rotation for the next part; after the
            // last part it is returned as the second element.
            System.arraycopy(temp, sz + 4, head, 0, 4);
            shift = bytesToInt(head);
            System.arraycopy(keyPart, 0, result, cursor, sz);
            cursor += sz;
        }
        return new byte[][]{result, intToBytes(shift)};
    }

    /**
     * Big-endian inverse of intToBytes: 00 00 01 00 gives 256.
     */
    private static int bytesToInt(byte[] arr) {
        int acc = 0;
        for (int idx = 0; idx < 4; idx++)
            acc += (arr[idx] & 0xff) << ((3 - idx) * 8);
        return acc;
    }
}
