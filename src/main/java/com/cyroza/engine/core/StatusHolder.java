/*
 * Two process-wide status strings, primary and secondary, each starting empty and read or replaced
 * under the class lock, so updates are visible across threads.
 */
package com.cyroza.engine.core;

public final class StatusHolder {
    private static String secondaryCode = "";
    private static String primaryCode = "";

    public static synchronized String getSecondaryCode() {
        return secondaryCode;
    }

    public static synchronized String getPrimaryCode() {
        return primaryCode;
    }

    public static synchronized void setPrimaryCode(String code) {
        primaryCode = code;
    }

    public static synchronized void setSecondaryCode(String code) {
        secondaryCode = code;
    }
}
