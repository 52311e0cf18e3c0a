/*
 * Decides whether log output with given flag bits may be written, using settings read from a
 * ChainedSource plus the device's region and time zone. applyConfig sets the enable bits and
 * replaces the time-zone and region lists. updateRegions turns one region string into a disable
 * flag and two tri-state results. shouldLog reads all of this on every call. Counters are atomics
 * and each list field is replaced as a whole, so a reader sees either the old list or the new one.
 */
package com.cyroza.engine.logswitch;

import android.text.TextUtils;

import com.cyroza.engine.core.cache.ChainedSource;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogSwitch implements SwitchPolicy {
    /**
     * Bits 1 and 2 are the ones applyConfig sets and clears; shouldLog tests the caller's bits
     * against them.
     */
    private final AtomicInteger flags;
    /**
     * Only bit 1 is read, by isEnabled, and the value is never changed after construction.
     */
    private final AtomicInteger levelMask;
    /**
     * True when the last region passed to updateRegions is in the region list; while set,
     * shouldLog refuses everything.
     */
    private final AtomicBoolean disabled;
    /**
     * Tri-state from matchRegion: -1 unknown, 0 not listed, 1 listed. It starts at -1, before any
     * update.
     */
    private final AtomicInteger vregionState;
    private final AtomicInteger iregionState;

    private List timezones;
    private List regions;
    private List vregions;
    private List iregions;

    private AtomicInteger mask;

    public LogSwitch(int logicalFlags, int sdkFlags) {
        this.flags = new AtomicInteger(logicalFlags);
        this.levelMask = new AtomicInteger(sdkFlags);
        this.disabled = new AtomicBoolean(false);
        this.vregionState = new AtomicInteger(-1);
        this.iregionState = new AtomicInteger(-1);
    }

    @Override
    public final boolean isEnabled() {
        return (levelMask.get() & 1) != 0;
    }

    public final AtomicInteger getIregionState() {
        return iregionState;
    }

    public final AtomicInteger getVregionState() {
        return vregionState;
    }

    /**
     * Subtracting works as clearing only because callers pass a single bit that has just been
     * checked as set; e.g. flags 3 with bits 1 gives 2.
     */
    private static boolean clearBits(AtomicInteger target, int bits) {
        int current = target.get();
        if ((current & bits) != 0) {
            target.set(current - bits);
            return true;
        }
        return false;
    }

    @Override
    public final void updateRegions(String region) {
        boolean match = matchRegion(region, regions) > 0;
        disabled.set(match);
        iregionState.set(matchRegion(region, iregions));
        vregionState.set(matchRegion(region, vregions));
    }

    /**
     * Missing, empty or non-numeric values give 1, so logging stays on unless the setting is a
     * number.
     */
    private static int parseLogSwitch(ChainedSource src) {
        String s = (String) src.getValue("sdk.logswitch");
        if (TextUtils.isEmpty(s)) {
            return 1;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    public final void applyConfig(ChainedSource src) {
        int enabled = parseLogSwitch(src);
        // Only 1 and 0 change flags; any other number, e.g. 5, leaves them as they were.
        if (enabled == 1) {
            flags.set(flags.get() | 3);
        } else if (enabled == 0) {
            clearBits(flags, 1);
            clearBits(flags, 2);
        }

        Object tz = src.getValue("sdk.logswitch.timezone");
        List list;
        if (tz instanceof org.json.JSONArray) {
            org.json.JSONArray arr = (org.json.JSONArray) tz;
            int size = arr.length();
            if (size <= 0) {
                list = Collections.emptyList();
            } else {
                CopyOnWriteArrayList cow = new CopyOnWriteArrayList();
                for (int i = 0; i < size; i++) {
                    // Entries that are not integers become -100, which no whole-hour offset
                    // computed in shouldLog can equal.
                    cow.add(arr.optInt(i, -100));
                }
                list = cow;
            }
        } else {
            list = Collections.emptyList();
        }
        timezones = list;
        regions = readList(src, "sdk.logswitch.region");
        iregions = readList(src, "sdk.logswitch.iregion");
        vregions = readList(src, "sdk.logswitch.vregion");
    }

    private static boolean hasBits(AtomicInteger a, int b) {
        return (a.get() & b) != 0;
    }

    /**
     * Returns -1 when the region or the list is missing or empty, 1 when the region is listed and
     * 0 otherwise; e.g. "US" against ["US"] gives 1.
     */
    private static int matchRegion(String region, List list) {
        if (TextUtils.isEmpty(region) || list == null || list.isEmpty()) {
            return -1;
        }
        return list.contains(region) ? 1 : 0;
    }

    private static List readList(ChainedSource src, String key) {
        if (src == null) {
            return Collections.emptyList();
        }
        Object val = src.getValue(key);
        if (val == null) {
            return Collections.emptyList();
        }
        if (!(val instanceof org.json.JSONArray)) {
            return Collections.emptyList();
        }
        org.json.JSONArray arr = (org.json.JSONArray) val;
        int size = arr.length();
        if (size <= 0) {
            return Collections.emptyList();
        }
        CopyOnWriteArrayList result = new CopyOnWriteArrayList();
        for (int i = 0; i < size; i++) {
            // Empty entries are dropped.
            String s = arr.optString(i);
            if (!TextUtils.isEmpty(s)) {
                result.add(s);
            }
        }
        return result;
    }

    @Override
    public final boolean shouldLog(int flag) {
        // Reading the field once keeps this call on one list even if applyConfig replaces it
        // meanwhile.
        List tz = this.timezones;
        boolean inTz = false;
        if (tz != null && !tz.isEmpty()) {
            // Integer division truncates toward zero, so +5:30 gives 5 and -3:30 gives -3 hours.
            long raw = TimeZone.getDefault().getRawOffset() / 3600000;
            inTz = tz.contains((int) raw);
        }
        if (inTz || disabled.get()) {
            return false;
        }
        AtomicInteger m = this.mask;
        // With no mask, only flags decide; otherwise the bit must be set in both.
        if (m == null) {
            return hasBits(flags, flag);
        }
        return hasBits(m, flag) && hasBits(flags, flag);
    }
}
