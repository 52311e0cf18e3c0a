/*
 * Holds five file-size and ratio limits as plain mutable fields that are set one at a time and
 * read back unchanged; nothing checks ranges or that min, mid and max are in order.
 */
package com.cyroza.engine.security;

/**
 * File-size and ratio limits from "av.engineOption.fs" / ".fr"; -1 = not set.
 */
public final class FsLimits {
    private int fsMin = -1;
    private int fsMax = -1;
    /**
     * Ratios are doubles, while the two size limits are ints and so cannot hold a value above
     * Integer.MAX_VALUE.
     */
    private double frMin = -1;
    private double frMid = -1;
    private double frMax = -1;

    public final void setFsMin(int v) {
        fsMin = v;
    }

    public final void setFsMax(int v) {
        fsMax = v;
    }

    public final void setFrMin(double v) {
        frMin = v;
    }

    public final void setFrMid(double v) {
        frMid = v;
    }

    public final void setFrMax(double v) {
        frMax = v;
    }

    public final int getFsMin() {
        return fsMin;
    }

    public final int getFsMax() {
        return fsMax;
    }

    public final double getFrMin() {
        return frMin;
    }

    public final double getFrMid() {
        return frMid;
    }

    public final double getFrMax() {
        return frMax;
    }
}
