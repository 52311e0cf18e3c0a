/*
 * Turns string and JSON values from a ChainedSource into the engine's ScanOptions and FsLimits.
 * Scalar options are looked up under fixed av.engineOption keys and parsed as longs, with -1 for
 * an unset value. The fs and fr entries are read as JSON arrays of fixed length.
 */
package com.cyroza.engine.core2;

import android.text.TextUtils;

import com.cyroza.engine.core.cache.ChainedSource;
import com.cyroza.engine.security.FsLimits;
import com.cyroza.engine.security.ScanOptions;

import org.json.JSONArray;

public final class OptionsLoader {
    private final ChainedSource settings;

    public OptionsLoader(ChainedSource source) {
        this.settings = source;
    }

    /**
     * Returns -1 for an empty key or a missing or empty value; otherwise the value must be a
     * String holding a decimal long, because the cast and Long.parseLong throw on anything else.
     */
    private long readLong(String key) {
        String v = TextUtils.isEmpty(key) ? null : (String) this.settings.getValue(key);
        if (TextUtils.isEmpty(v)) return -1L;
        return Long.parseLong(v);
    }

    /**
     * The setters chain, so this one expression fills all thirteen options, each -1 when its key
     * is unset.
     */
    public final ScanOptions readOptions() {
        return new ScanOptions().setTopLimit(readLong("av.engineOption.topLimit"))
               .setApkSize(readLong("av.engineOption.apkSize"))
               .setDexSize(readLong("av.engineOption.dexSize"))
               .setDexAPILength(readLong("av.engineOption.dexAPILength"))
               .setDexAPICount(readLong("av.engineOption.dexAPICount"))
               .setDexStringLength(readLong("av.engineOption.dexStringLength"))
               .setDexStringCount(readLong("av.engineOption.dexStringCount"))
               .setOpDexSize(readLong("av.engineOption.opDexSize"))
               .setOpDexAPICount(readLong("av.engineOption.opDexAPICount"))
               .setMapleSize(readLong("av.engineOption.mapleSize"))
               .setZipApkSize(readLong("av.engineOption.zipApkSize"))
               .setNonApkSize(readLong("av.engineOption.nonApkSize"))
               .setApkHashSize(readLong("av.engineOption.apkHashSize"));
    }

    public final FsLimits readScanLimits() {
        FsLimits limits = new FsLimits();

        // fs: two integer values
        Object fsObj = this.settings.getValue("av.engineOption.fs");
        if (fsObj instanceof JSONArray) {
            JSONArray arr = (JSONArray) fsObj;
            // A non-array or an array of the wrong length leaves both bounds untouched. Inside a
            // two-element array, a non-numeric element becomes -1, e.g. [100, "x"] gives min 100
            // and max -1.
            if (arr.length() == 2) {
                limits.setFsMin(arr.optInt(0, -1));
                limits.setFsMax(arr.optInt(1, -1));
            }
        }

        // fr: three double values
        Object frObj = this.settings.getValue("av.engineOption.fr");
        if (frObj instanceof JSONArray) {
            JSONArray arr = (JSONArray) frObj;
            if (arr.length() == 3) {
                limits.setFrMin(arr.optDouble(0, -1.0));
                limits.setFrMid(arr.optDouble(1, -1.0));
                limits.setFrMax(arr.optDouble(2, -1.0));
            }
        }

        return limits;
    }
}
