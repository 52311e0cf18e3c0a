package com.cyroza.engine.security;

/**
 * Per-scan engine settings: scan option bits, category, flags and the size of the file at hand.
 */
public final class SecurityContext {
    private int scanOpt;
    private int category;
    private int flags;
    private long fileSize;

    public final void setScanOpt(int scanOpt) {
        this.scanOpt = scanOpt;
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final long getFileSize() {
        return fileSize;
    }

    /** The flags; with reset the flags are cleared after reading. */
    public final synchronized int getFlags(boolean reset) {
        int f = flags;
        if (reset) flags = 0;
        return f;
    }

    public final synchronized void setFlags(int flags) {
        this.flags = flags;
    }

    /** The scan option bits passed to the engine. */
    public final int getPolicyName() {
        return scanOpt;
    }

    /** The flags passed to the engine. */
    public final synchronized int getLevel() {
        return flags;
    }

    public final String getRuleInfo() {
        return "opt=" + scanOpt + ";category=" + category;
    }

    public final synchronized SecurityContext copy() {
        SecurityContext c = new SecurityContext();
        c.scanOpt = scanOpt;
        c.category = category;
        c.flags = flags;
        c.fileSize = fileSize;
        return c;
    }
}
