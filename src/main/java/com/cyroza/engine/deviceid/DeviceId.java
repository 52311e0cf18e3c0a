/*
 * Keeps one identifier per app install across runs by storing an uppercase UUID string in a file
 * in internal storage and mirroring it to the app's external files directory. getDeviceId tries
 * the in-memory cache first, then the internal copy, then the external copy. It generates and
 * writes a fresh UUID only when neither file holds a value with five dash-separated parts.
 * getPaddedId turns that result into a fixed 128-character form.
 */
package com.cyroza.engine.deviceid;

import android.content.Context;
import android.text.TextUtils;

import com.cyroza.engine.support.FileUtils;
import com.cyroza.engine.support.IoUtils;
import com.cyroza.engine.support.Logger2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public final class DeviceId {

    /**
     * Left-pads with '0' to exactly 128 characters, or cuts longer values to 128. For example, a
     * 36-character UUID gets 92 zeros in front, and "ERROR_RANDOMID" (14 characters) gets 114.
     */
    public static String getPaddedId(Context context) {
        String deviceId = getDeviceId(context);
        if (deviceId.length() > 128) {
            return deviceId.substring(0, 128);
        }
        String paddedId =  String.format("%128s", deviceId).replace(' ', '0');
        return paddedId;
    }

    /**
     * The result is cached only once a real id is found, so "ERROR_RANDOMID" is never cached and
     * the next call tries again. A null context yields the sentinel only while nothing is cached
     * yet.
     */
    public static synchronized String getDeviceId(Context context) {
    	String deviceId = cachedId;
        if (!TextUtils.isEmpty(deviceId) && !"ERROR_RANDOMID".equals(deviceId)) {
            return deviceId;
        }
        if (context == null) {
            return "ERROR_RANDOMID";
        }
        String externalDir = getExternalDirPath(context);

        // The internal copy wins; the external copy is kept in sync with it.
        File internalFile = context.getFileStreamPath(".iacovnfld.");
        String idInternal = readIdFromFile(internalFile);
        if (!TextUtils.isEmpty(idInternal)) {
            if (!TextUtils.isEmpty(externalDir)) {
                File externalFile = new File(externalDir, ".iacovnfld.");
                String idExternal = readIdFromFile(externalFile);
                // The external copy is rewritten when it is missing, malformed or different, so
                // both files converge on the internal value.
                if (TextUtils.isEmpty(idExternal) || !idExternal.equals(idInternal)) {
                    writeIdToFile(externalFile, idInternal);
                }
            }
            cachedId = idInternal;
            return cachedId;
        }
        // Reached only when the internal copy is missing or malformed; a valid external copy is
        // then written back to internal storage.
        if (!TextUtils.isEmpty(externalDir)) {
            File externalFile = new File(externalDir, ".iacovnfld.");
            String idExternal = readIdFromFile(externalFile);
            if (!TextUtils.isEmpty(idExternal)) {
                writeIdToFile(internalFile, idExternal);
                cachedId = idExternal;
            }
        }
        if (TextUtils.isEmpty(cachedId) || "ERROR_RANDOMID".equals(cachedId)) {
            String idNew = UUID.randomUUID().toString();
            if (TextUtils.isEmpty(idNew)) {
                idNew = "";
            } else {
                idNew = idNew.toUpperCase(Locale.getDefault());
                // Write results are ignored, so the new id is still cached for this process even
                // if neither file could be written.
                writeIdToFile(internalFile, idNew);
                if (!TextUtils.isEmpty(externalDir)) {
                    File f = new File(externalDir, ".iacovnfld.");
                    writeIdToFile(f, idNew);
                }
            }
            if (!TextUtils.isEmpty(idNew)) {
                cachedId = idNew;
            } else {
                return "ERROR_RANDOMID";
            }
        }
        return cachedId;
    }

    /**
     * Returns null when getExternalFilesDir throws, returns null or gives a directory that does
     * not exist; callers then skip the external copy.
     */
    private static String getExternalDirPath(Context context) {
        String path = null;
        File dir = null;
        try {
            dir = context.getExternalFilesDir("");
        } catch (Exception e) {
            e.getMessage();
        }
        if (dir != null && dir.exists()) {
            path = dir.getAbsolutePath();
        }
        return path;
    }

    /**
     * Replaces the file rather than overwriting it: it deletes any old file, creates missing
     * parent directories, creates a new file and writes the id with no newline. It returns false
     * at the first step that fails.
     */
    private static boolean writeIdToFile(File file, String id) {
        BufferedWriter bw = null;
        boolean result = true;
        if (file.exists() && !file.delete()) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            if (file.createNewFile()) {
                bw = new BufferedWriter(new FileWriter(file));
                bw.write(id);
            } else {
                result = false;
            }
        } catch (IOException e) {
            result = false;
            Logger2.log("UUID", "write file meet exception", e);
        } finally {
            IoUtils.closeQuietly(bw);
        }
        return result;
    }

    /**
     * Accepts the content only if it is non-empty and splitting on '-' gives exactly five parts,
     * as an 8-4-4-4-12 UUID does. For example, "ABC" gives one part and is rejected as null.
     */
    private static String readIdFromFile(File file) {
        String id = null;
        if (!file.exists()) {
            return id;
        }
        id = FileUtils.readText(file.getAbsolutePath());
        if (TextUtils.isEmpty(id) || id.split("-").length != 5) {
            return null;
        }
        return id;
    }

    /**
     * Empty until a valid id is found; read and written only inside the synchronized getDeviceId.
     */
    private static String cachedId = "";
}
