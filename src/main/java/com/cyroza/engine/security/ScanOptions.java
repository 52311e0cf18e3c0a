/*
 * Carries thirteen independent engine size limits as long fields, each with a chaining setter and
 * a plain getter. A caller builds one object by chaining setters and then reads values back field
 * by field. No field depends on another, and no setter validates its argument, so any value,
 * including a negative one other than -1, is stored as given.
 */
package com.cyroza.engine.security;

/**
 * Engine size limits from "av.engineOption.*"; -1 = not set.
 */
public final class ScanOptions {
    /**
     * Every limit is a long, so sizes beyond 2 GB fit, unlike the int sizes in FsLimits.
     */
    private long topLimit = -1L;
    private long apkSize = -1L;
    private long dexSize = -1L;
    private long dexAPILength = -1L;
    private long dexAPICount = -1L;
    private long dexStringLength = -1L;
    private long dexStringCount = -1L;
    private long opDexSize = -1L;
    private long opDexAPICount = -1L;
    private long mapleSize = -1L;
    private long zipApkSize = -1L;
    private long nonApkSize = -1L;
    private long apkHashSize = -1L;

    /**
     * Returns this so calls chain, for example new ScanOptions().setApkSize(a).setDexSize(b) fills
     * two fields and leaves the other eleven at -1.
     */
    public final ScanOptions setTopLimit(long v) {
        this.topLimit = v;
        return this;
    }

    /**
     * Returns the last value set for this field, or -1 if no setter was called.
     */
    public final long getTopLimit() {
        return topLimit;
    }

    public final ScanOptions setApkSize(long v) {
        this.apkSize = v;
        return this;
    }

    public final long getApkSize() {
        return apkSize;
    }

    public final ScanOptions setDexSize(long v) {
        this.dexSize = v;
        return this;
    }

    public final long getDexSize() {
        return dexSize;
    }

    public final ScanOptions setDexAPILength(long v) {
        this.dexAPILength = v;
        return this;
    }

    public final long getDexAPILength() {
        return dexAPILength;
    }

    public final ScanOptions setDexAPICount(long v) {
        this.dexAPICount = v;
        return this;
    }

    public final long getDexAPICount() {
        return dexAPICount;
    }

    public final ScanOptions setDexStringLength(long v) {
        this.dexStringLength = v;
        return this;
    }

    public final long getDexStringLength() {
        return dexStringLength;
    }

    public final ScanOptions setDexStringCount(long v) {
        this.dexStringCount = v;
        return this;
    }

    public final long getDexStringCount() {
        return dexStringCount;
    }

    /**
     * Overwrites any earlier value; calling it twice keeps only the second.
     */
    public final ScanOptions setOpDexSize(long v) {
        this.opDexSize = v;
        return this;
    }

    public final long getOpDexSize() {
        return opDexSize;
    }

    public final ScanOptions setOpDexAPICount(long v) {
        this.opDexAPICount = v;
        return this;
    }

    public final long getOpDexAPICount() {
        return opDexAPICount;
    }

    public final ScanOptions setMapleSize(long v) {
        this.mapleSize = v;
        return this;
    }

    public final long getMapleSize() {
        return mapleSize;
    }

    public final ScanOptions setZipApkSize(long v) {
        this.zipApkSize = v;
        return this;
    }

    public final long getZipApkSize() {
        return zipApkSize;
    }

    public final ScanOptions setNonApkSize(long v) {
        this.nonApkSize = v;
        return this;
    }

    public final long getNonApkSize() {
        return nonApkSize;
    }

    /**
     * Like the other setters, it accepts zero and negatives without complaint, so callers must
     * treat -1 as the only unset marker.
     */
    public final ScanOptions setApkHashSize(long v) {
        this.apkHashSize = v;
        return this;
    }

    public final long getApkHashSize() {
        return apkHashSize;
    }
}
