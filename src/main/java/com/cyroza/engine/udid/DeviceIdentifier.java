/*
 * Produces device identifiers from several sources (IdSource id lists, the system id, the secure
 * Android ID setting and the MAC address) and caches each one in its own static field. Most
 * getters take the class lock and reuse a cached value unless it is empty or "ERR_D"; otherwise
 * they fetch, transform and store again, so failures are retried on the next call. A transform
 * either hashes the whole value with MD5 or SHA-256, depending on idMode, or builds a composite
 * with random two-character separators. Exceptions are logged and turned into "ERR_D".
 */
package com.cyroza.engine.udid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.support.IdSource;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.StringUtils;
import com.cyroza.engine.deviceid.DeviceId;
import com.cyroza.engine.digest.Checksum;
import com.cyroza.engine.digest.HashMixer;
import com.cyroza.engine.digest.Md5Helper;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.digest.Sha256Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class DeviceIdentifier {
    /**
     * Whole-value hash of the system id, or "ERR_D"; returned by getSecondaryId.
     */
    private static String cachedSingleId = "";
    /**
     * Chooses the hash in hashId (2 means SHA-256, anything else MD5) and also steers
     * getMacDerivedId; it starts at 1.
     */
    private static int idMode = 1;
    /**
     * Briefly holds the raw ids during loadIdList, then the composite tokens that are returned and
     * reused.
     */
    private static List idList = null;
    /**
     * Composite built from the first IdSource id, or "ERR_D".
     */
    private static String cachedFallbackId = "";
    private static String cachedListId = "";
    private static String cachedAndroidId = "";
    private static String cachedDefaultId = "";

    public static synchronized String fetchDeviceId(Context ctx) {
        return DeviceId.getDeviceId(ctx);
    }

    public static synchronized String getDeviceIdCached(Context ctx) {
        return resolveCachedId(ctx, getIdMode());
    }

    public static synchronized List getDeviceIdList(Context ctx) {
        return loadIdList(ctx);
    }

    private static synchronized int getIdMode() {
        return idMode;
    }

    public static synchronized String getAndroidId(Context ctx) {
        return resolveAndroidId(ctx, getIdMode());
    }

    public static String getFallbackId(Context ctx) {
        return DeviceId.getPaddedId(ctx);
    }

    /**
     * storeIds puts the first fetched id into cachedFallbackId, and buildCompositeId then replaces
     * it with its composite form; a null or empty list yields "ERR_D".
     */
    private static synchronized String resolveCachedId(Context ctx, int mode) {
        try {
            if (!TextUtils.isEmpty(cachedFallbackId) && !"ERR_D".equals(cachedFallbackId)) {
                return cachedFallbackId;
            }
            List ids = IdSource.getDeviceIds(ctx);
            storeIds(ids, false);
            cachedFallbackId = buildCompositeId(cachedFallbackId, "ERR_D", mode);
        } catch (Exception e) {
            Logger2.logException("AVLUDID", new StringBuilder("catch an exception in ").append("ERR_D").toString(), e);
            cachedFallbackId = "ERR_D";
        }
        return cachedFallbackId;
    }

    /**
     * Unlike resolveCachedId, the first id is hashed whole rather than split into a composite.
     */
    private static synchronized String resolveListId(Context ctx, int mode) {
        try {
            if (!TextUtils.isEmpty(cachedListId) && !"ERR_D".equals(cachedListId)) {
                return cachedListId;
            }
            List ids = IdSource.getDeviceIds(ctx);
            if (ids == null || ids.isEmpty()) {
                cachedListId = "";
            } else {
                cachedListId = (String) ids.get(0);
            }
            if (TextUtils.isEmpty(cachedListId)) {
                cachedListId = "ERR_D";
            } else {
                cachedListId = hashId(cachedListId, mode);
            }
        } catch (Exception e) {
            Logger2.logException("AVLUDID", new StringBuilder("catch an exception in ").append("ERR_D").toString(), e);
            cachedListId = "ERR_D";
        }
        return cachedListId;
    }

    private static synchronized String resolveAndroidId(Context ctx, int mode) {
        try {
            if (!TextUtils.isEmpty(cachedAndroidId) && !"ERR_D".equals(cachedAndroidId)) {
                return cachedAndroidId;
            }
            String androidId;
            // A null context gives an empty id, which becomes "ERR_D" and is retried on the next
            // call.
            if (ctx == null) {
                androidId = "";
            } else {
                androidId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
                androidId = StringUtils.toLowerCase(androidId);
            }
            cachedAndroidId = androidId;
            if (TextUtils.isEmpty(cachedAndroidId)) {
                cachedAndroidId = "ERR_D";
            } else {
                cachedAndroidId = hashId(cachedAndroidId, mode);
            }
        } catch (Exception e) {
            Logger2.logException("AVLUDID", new StringBuilder("catch an exception in ").append("ERR_D").toString(), e);
            cachedAndroidId = "ERR_D";
        }
        return cachedAndroidId;
    }

    public static synchronized String getListId(Context ctx) {
        return resolveListId(ctx, getIdMode());
    }

    public static synchronized String getDefaultId() {
        return resolveDefaultId(getIdMode());
    }

    /**
     * There are three paths by idMode. Mode 2 returns the lowercase SHA-256 of the MAC. Mode 3
     * returns the MAC as fetched. Any other mode packs a checksum and a mixed hash of the
     * colon-free lowercase MAC into 16 bytes and keeps the first 16 hex characters. Every failure
     * returns "errUID_Java", and nothing here is cached.
     */
    public static String getMacDerivedId() {
        if (getIdMode() == 2) {
            SdkContext ctx = SdkContext.getInstance();
            if (ctx == null) {
                return "errUID_Java";
            }
            AtomicReference assembled = new AtomicReference();
            assembled.set(IdSource.getMacAddress(ctx));
            String macAddress = (String) assembled.get();
            if (TextUtils.isEmpty(macAddress)) {
                return "errUID_Java";
            }
            String hash = Sha256Helper.sha256(macAddress);
            if (TextUtils.isEmpty(hash)) {
                return "errUID_Java";
            }
            return hash.toLowerCase(Locale.US);
        }
        SdkContext ctx2 = SdkContext.getInstance();
        if (ctx2 == null) {
            return "errUID_Java";
        }
        AtomicReference assembled = new AtomicReference();
        assembled.set(IdSource.getMacAddress(ctx2));
        String raw = (String) assembled.get();
        if (TextUtils.isEmpty(raw)) {
            return "errUID_Java";
        }
        if (getIdMode() == 3) {
            return raw;
        }
        // E.g. "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff" before both hashes.
        String normalized = raw.replace(":", "");
        Locale us = Locale.US;
        String cleaned = normalized.toLowerCase(us);
        int checksum = (int) Checksum.compute(cleaned);
        new HashMixer();
        int mixed = HashMixer.hash(cleaned.getBytes(), cleaned.length());
        byte[] checksumBytes = intToBytes(checksum);
        byte[] mixedBytes = intToBytes(mixed);
        // 4 bytes checksum, 4 bytes mixed hash, rest left zero
        byte[] result = new byte[16];
        System.arraycopy(checksumBytes, 0, result, 0, 4);
        System.arraycopy(mixedBytes, 0, result, 4, 4);
        String derived = Md5Util.toHex(result);
        // Results of 15 characters or fewer are rejected.
        if (!TextUtils.isEmpty(derived) && derived.length() > 15) {
            return derived.substring(0, 16).toLowerCase(us);
        }
        return "errUID_Java";
    }

    /**
     * Uses the same source as resolveSecondaryId, but splits it into a composite instead of
     * hashing it whole.
     */
    private static synchronized String resolveDefaultId(int mode) {
        try {
            if (!TextUtils.isEmpty(cachedDefaultId) && !"ERR_D".equals(cachedDefaultId)) {
                return cachedDefaultId;
            }
            cachedDefaultId = IdSource.getSystemId();
            cachedDefaultId = buildCompositeId(cachedDefaultId, "ERR_D", mode);
        } catch (Exception e) {
            Logger2.logException("AVLUDID", new StringBuilder("catch an exception in ").append("ERR_D").toString(), e);
            cachedDefaultId = "ERR_D";
        }
        return cachedDefaultId;
    }

    public static synchronized String getSecondaryId() {
        return resolveSecondaryId(getIdMode());
    }

    private static synchronized String resolveSecondaryId(int mode) {
        try {
            if (!TextUtils.isEmpty(cachedSingleId) && !"ERR_D".equals(cachedSingleId)) {
                return cachedSingleId;
            }
            cachedSingleId = IdSource.getSystemId();
            if (TextUtils.isEmpty(cachedSingleId)) {
                cachedSingleId = "ERR_D";
            } else {
                cachedSingleId = hashId(cachedSingleId, mode);
            }
        } catch (Exception e) {
            Logger2.logException("AVLUDID", new StringBuilder("catch an exception in ").append("ERR_D").toString(), e);
            cachedSingleId = "ERR_D";
        }
        return cachedSingleId;
    }

    private static String randomSuffix() {
        StringBuilder sb = new StringBuilder();
        char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
        for (int i = 0; i < 2; i++) {
            // Math.round of a value in [0,35) gives 0 to 35, all valid indexes into the
            // 36-character alphabet; 0 and 35 come up half as often as the rest.
            int index = (int) Math.round(Math.random() * 35.0d);
            sb.append(alphabet[index]);
        }
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    /**
     * Unlike the single-id resolvers, every token here is built in mode 2 (SHA-256), whatever
     * idMode holds.
     */
    private static synchronized List loadIdList(Context ctx) {
        ArrayList result = new ArrayList();
        try {
            // A cached list is reused unless its first entry is "ERR_D", so a failed load is
            // retried.
            if (idList != null && !idList.isEmpty() && !"ERR_D".equals(idList.get(0))) {
                return idList;
            }
            List fetched = IdSource.getDeviceIds(ctx);
            storeIds(fetched, true);
            if (idList != null && !idList.isEmpty()) {
                for (Object entry : idList) {
                    String id = (String) entry;
                    String token = buildCompositeId(id, "ERR_D", 2);
                    result.add(token);
                }
            }
        } catch (Exception e) {
            Logger2.logException("AVLUDID", new StringBuilder("catch an exception in ").append("ERR_D").toString(), e);
        }
        // An empty result, from no ids or from an exception, becomes the single entry "ERR_D".
        if (result.isEmpty()) {
            result.add("ERR_D");
        }
        idList = result;
        return result;
    }

    /**
     * With asList the whole list goes into idList; otherwise only the first entry goes into
     * cachedFallbackId, or an empty string when there is none.
     */
    private static void storeIds(List items, boolean asList) {
        if (asList) {
            idList = items;
        } else if (items == null || items.isEmpty()) {
            cachedFallbackId = "";
        } else {
            cachedFallbackId = (String) items.get(0);
        }
    }

    // Splits the id into chunks of five, hashes each chunk and puts two random characters between them.
    private static String buildCompositeId(String raw, String fallback, int mode) {
        // An empty raw id gives the fallback, so callers store "ERR_D" and retry later.
        if (TextUtils.isEmpty(raw)) {
            return fallback;
        }
        StringBuilder builder = new StringBuilder();
        String part1 = raw;
        String part2 = "";
        String part3 = "";
        String part4 = "";
        // E.g. "abcdefghijkl" splits into "abcde", "fghij" and "kl", giving
        // RR+hash+RR+hash+RR+"KL"+RR, where each RR is a fresh random pair. Chunks shorter than
        // five characters are uppercased, not hashed, and the tail past 15 characters is only
        // uppercased.
        int rawLen = raw.length();
        if (rawLen > 5) {
            part1 = raw.substring(0, 5);
            if (rawLen > 10) {
                part2 = raw.substring(5, 10);
                if (rawLen > 15) {
                    part3 = raw.substring(10, 15);
                    part4 = raw.substring(15);
                } else {
                    part3 = raw.substring(10, raw.length());
                }
            } else {
                part2 = raw.substring(5);
            }
        }
        builder.append(randomSuffix());
        if (TextUtils.isEmpty(part1)) {
            return fallback;
        }
        builder.append(maskId(part1, mode));
        builder.append(randomSuffix());
        // Building stops after the last non-empty chunk, so the output always ends with a random
        // pair.
        if (TextUtils.isEmpty(part2)) {
            return builder.toString();
        }
        builder.append(maskId(part2, mode));
        builder.append(randomSuffix());
        if (TextUtils.isEmpty(part3)) {
            return builder.toString();
        }
        builder.append(maskId(part3, mode));
        builder.append(randomSuffix());
        if (!TextUtils.isEmpty(part4)) {
            String suffix = part4.toUpperCase(Locale.getDefault());
            builder.append(suffix);
            builder.append(randomSuffix());
        }
        return builder.toString();
    }

    /**
     * Any mode other than 2 uses MD5; the digest is uppercased in the default locale.
     */
    private static String hashId(String input, int mode) {
        if (mode == 2) {
            return Sha256Helper.sha256(input).toUpperCase(Locale.getDefault());
        }
        return Md5Helper.md5(input).toUpperCase(Locale.getDefault());
    }

    /**
     * Little-endian: 0x12345678 becomes the bytes 0x78, 0x56, 0x34, 0x12.
     */
    private static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255), (byte) ((value >> 16) & 255), (byte) ((value >> 24) & 255)};
    }

    /**
     * Chunks under five characters are only uppercased; chunks of five or more go through hashId.
     */
    private static String maskId(String input, int mode) {
        if (input.length() < 5) {
            return input.toUpperCase(Locale.getDefault());
        }
        return hashId(input, mode);
    }
}
