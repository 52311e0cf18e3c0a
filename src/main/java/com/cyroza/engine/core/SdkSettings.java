/*
 * Static flags synchronized on the class: an enabled switch that defaults to true, a status code
 * that defaults to -404, and a status text that starts as null. Every getter and setter locks the
 * class, so reads see the latest write from any thread; a code and its text are still set by
 * separate calls.
 */
package com.cyroza.engine.core;

public final class SdkSettings {
    private static String statusText;
    private static int statusCode = -404;
    private static boolean enabled = true;

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    public static synchronized String getStatusText() {
        return statusText;
    }

    public static synchronized int getStatusCode() {
        return statusCode;
    }

    public static synchronized void setEnabled(boolean enabled) {
        SdkSettings.enabled = enabled;
    }

    public static synchronized void setStatusText(String statusText) {
        SdkSettings.statusText = statusText;
    }

    public static synchronized void setStatusCode(int statusCode) {
        SdkSettings.statusCode = statusCode;
    }

}
