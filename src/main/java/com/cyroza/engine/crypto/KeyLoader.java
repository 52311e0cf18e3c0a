/*
 * Supplies key material for the cipher engines. buildCipher makes an AES payload either from
 * built-in hex constants for encryption or, for decryption, from a JSON key description parsed by
 * JsonKeyParser. For RSA, readKeyFromStream must run first: it pulls a 1008-byte block from the
 * comment of a ZIP-format stream and stores its two pieces in static fields. loadKey then splices
 * those pieces between fixed Base64 head and tail strings and decodes the result as an X.509
 * public key or a PKCS#8 private key. The static fields are shared by all callers without any
 * lock.
 */
package com.cyroza.engine.crypto;

import android.util.Base64;

import com.cyroza.engine.support.ConfigSigner;
import com.cyroza.engine.support.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public final class KeyLoader {
    /**
     * Four-byte marker compared against the stream to find the end-of-central-directory record.
     */
    private static final byte[] zipEndSignature = new byte[] {0x50, 0x4B, 0x05, 0x06};

    private static String aesKeyHex = "9602BD06DB143B7574C4B41F87912A77";
    private static String packedVerification = "303030303030f4ee3ac1d1ac07ce67ae";
    private static String secondaryKey = ConfigSigner.unpack("3030303030f5f245c0c3df05ca6bc0");

    private static String[] privateKeyHead = {
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCstskw",
            "ahYCYI/WghYsB5u+zGnA+WzD1w5UEUc+C42ei/8L1GQ8Gv+kMd+noKPf",
            "Gd1P4pz5wpm4YFjtGSpTd2ifKdLAm9wcDeRokcxylLot8kwcb6DS6lxs",
            "nkVwDSSDfMXfEfRjmmWbGqbgHMD3W9ePLDCKurqOiidc68AQMzPV+gmh",
            "3eUM3YumvPPzJWpxuEG8IVgDcJHWR7M8Jo7epJTi2H5nxd2RBREWHNBY",
            "mwSxfIZjEO7b0pnv8kb41ArTZf5LqL0xPw4aV9HhU4lrhCOjWkEifZ6X",
            "H0/W43aa1O6uEzqlT+wRPOXTAp3ROquPjRz+D3O8yRa0rlaIXOMPpWwB"
    },
            privateKeyTail = {
                    "hUIo0bQVhVcjfiMIqVKP2EsEmbTHjU7pmjXVETVhAoGAGTWl+gwL+Ezk",
                    "x27Ld4NdtT2eVfmKiyLnChqUs8IomVLGeERZDGr/GYo+YZlK79ZTqw4z",
                    "na9oNlpTBNT92EYkiyoxZi+RnwTs+AX6OmxIgS4sXvKUKezt86veDUTA",
                    "0u2JIJuCYcj0zgLhsasMm+BNM667pKcKGYvXfOW+88m1dRkCgYEA730R",
                    "F1wGt0OQVhEJF6KOdf0hLSKpsSVVLXUV6uAVP6f5QU3pXAHLuyy4oUxb",
                    "5G2ih+8M04WVM9nKs3KGDL7dbCpMWfUEVtXYmE9nQIgDThMr3sgaHGCa",
                    "8iGCPyIVxqxXbtcrVqjYtiAZFMXUBRkbPAreO6vYBq8otgmd75l8nnw="
            },
            publicKeyHead = {
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArLbJMGoWAmCP",
                    "1oIWLAebvsxpwPlsw9cOVBFHPguNnov/C9RkPBr/pDHfp6Cj3xndT+Kc"
            },
            publicKeyTail = {
                    "YxDu29KZ7/JG+NQK02X+S6i9MT8OGlfR4VOJa4Qjo1pBIn2elx9P1uN2",
                    "mtTurhM6pU/sETzl0wKd0Tqrj40c/g9zvMkWtK5WiFzjD6VsAQIDAQAB"
            };

    /**
     * Set only by readKeyFromStream; loadKey throws until both are non-null.
     */
    private static String privateKeyPart, publicKeyPart;

    public static String getSecondaryKey() {
        return secondaryKey;
    }

    /**
     * For encryption, the key is aesKeyHex decoded two hex digits per byte, and the verification
     * and signature strings are turned into bytes. For decryption, the two parsed parts become key
     * and signature and verification stays null. A parse that does not give exactly two parts
     * returns null.
     */
    public static CipherPayload buildCipher(boolean forEncryption, String keyJson) {
        byte[] aesKey, signature, verification;

        if (forEncryption) {
            String hex = aesKeyHex;
            if (hex.length() <= 0) {
                aesKey = new byte[0];
            } else {
                aesKey = new byte[(hex.length() / 2)];
                for (int idx = 0; idx < aesKey.length; idx++) {
                    int hiPos = idx << 1, loPos = hiPos + 1;
                    // High digit times 16 plus low digit: "4F" becomes 4 * 16 + 15 = 79.
                    aesKey[idx] = (byte) ((Integer.parseInt(hex.substring(hiPos, loPos), 16) * 16)
                            + Integer.parseInt(hex.substring(loPos, hiPos + 2), 16));
                }
            }
            // getBytes uses the platform default charset for both strings.
            verification = ConfigSigner.unpack(packedVerification).getBytes();
            signature = secondaryKey.getBytes();
        } else {
            byte[][] parts = JsonKeyParser.parseKeyJson(keyJson);
            if (parts == null || parts.length != 2) return null;
            aesKey = parts[0];
            signature = parts[1];
            verification = null;
        }

        return AesEngine.createPayload(aesKey, verification, signature);
    }

    public static Key loadKey(boolean usePublic)
            throws CryptoException, NoSuchAlgorithmException, InvalidKeySpecException {
        if (publicKeyPart == null || privateKeyPart == null)
            throw new CryptoException("RSA key is not complete!");

        StringBuilder builder;
        if (usePublic) {
            // The capacities are only initial buffer sizes; StringBuilder grows as needed.
            builder = new StringBuilder(1624);
            for (String item : publicKeyHead) builder.append(item);
            builder.append(publicKeyPart);
            for (String item : publicKeyTail) builder.append(item);
        } else {
            builder = new StringBuilder(392);
            for (String item : privateKeyHead) builder.append(item);
            builder.append(privateKeyPart);
            for (String item : privateKeyTail) builder.append(item);
        }

        // A part that is not valid Base64 makes Base64.decode throw IllegalArgumentException;
        // bytes that are not a valid key encoding fail as InvalidKeySpecException.
        byte[] target = Base64.decode(builder.toString(), Base64.DEFAULT);
        return usePublic ? RsaEngine.parsePublicKey(target) : RsaEngine.parsePrivateKey(target);
    }

    // The missing key parts are stored in the ZIP archive comment that follows the
    // end-of-central-directory record near the end of the stream.
    public static boolean readKeyFromStream(InputStream stream) throws IOException {
        if (stream == null) return false;

        byte[] cmPart;
        // Positions the stream 2016 bytes before the end as reported by available(), so this
        // relies on available() counting every remaining byte.
        long skip = stream.available() - 2016;
        if (stream.skip(skip) != skip) {
            Logger2.log("CKM", "seek mark point failed!");
            return false;
        }
        // Marks this point so the fallback search can reread the whole 2016-byte window; the
        // stream must support mark and reset.
        stream.mark(2016);
        // Fast path: the record is expected 986 bytes in, leaving exactly 4 + 18 + 1008 = 1030
        // bytes to the end for the signature, the fixed fields and a 1008-byte comment.
        if (stream.skip(986) != 986) {
            Logger2.log("CKM", "seek signature failed!");
            return false;
        }

        byte[] sig = new byte[4];
        if (stream.read(sig) != 4) {
            Logger2.log("CKM", "read header failed!");
            return false;
        }
        if (!Arrays.equals(sig, zipEndSignature)) {
            stream.reset();
            byte[] buf = new byte[2016];
            int rd = stream.read(buf), idx = -1;

            // Scan backwards for the end-of-central-directory signature.
            byte[] head = new byte[4];
            // Only the first rd - 1008 bytes are searched, since a record found later could not be
            // followed by a 1008-byte comment; pos is the index of the signature's last byte.
            int limit = rd - 1008;
            for (int pos = limit; pos - 3 >= 0; pos--) {
                if (buf[pos] != zipEndSignature[3]) continue;
                System.arraycopy(buf, pos - 3, head, 0, 4);
                if (Arrays.equals(head, zipEndSignature)) {
                    idx = pos;
                    break;
                }
            }

            if (idx <= 0) {
                Logger2.log("CKM", "find cm failed!");
                return false;
            }

            // idx is the signature's last byte, so idx + 17 is record offset 20, the little-endian
            // comment length, and the comment starts at idx + 19, offset 22.
            int cmLoc = idx + 17,
                    cmLen = (buf[cmLoc] & 0xFF) | ((buf[cmLoc + 1] & 0xFF) << 8);
            // Rejects a length that would run past the bytes actually read.
            if (cmLen > rd - (idx + 19)) {
                Logger2.log("CKM", "read cm failed!");
                return false;
            }
            cmPart = new byte[cmLen];
            System.arraycopy(buf, idx + 19, cmPart, 0, cmLen);
        } else {
            cmPart = new byte[1008];
            // After the 4 signature bytes, 18 more reach the start of the comment; the length
            // field is not checked on this path.
            if (stream.skip(18) != 18) {
                Logger2.log("CKM", "seek cm failed!");
                return false;
            }
            if (stream.read(cmPart) != 1008) {
                Logger2.log("CKM", "read cm failed!");
                return false;
            }
        }

        // Only a 1008-byte comment is accepted: the first 840 bytes are the private-key part and
        // the last 168 are the public-key part, both read as UTF-8.
        if (cmPart.length != 1008) return false;
        privateKeyPart = new String(cmPart, 0, 840, "UTF-8");
        publicKeyPart = new String(cmPart, 840, 168, "UTF-8");
        return true;
    }
}
