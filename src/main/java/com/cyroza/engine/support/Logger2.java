/*
 * Turns a loose argument list into one android.util.Log line. Each public method only picks a
 * priority (debug, info, warn or error) and passes the arguments to write, which derives the tag,
 * the message text and any stack trace.
 */
package com.cyroza.engine.support;

import android.util.Log;

/**
 * Engine log: every call goes to android.util.Log under the tag "AVLSDK". A leading string
 * argument followed by more arguments is taken as the tag; a string with '%' and further
 * arguments is formatted; a trailing Throwable is logged with its stack trace.
 */
public final class Logger2 {
    private static final String TAG = "AVLSDK";

    private Logger2() {
    }

    public static void log(Object... args) { write(Log.DEBUG, args); }

    public static void debug(Object... args) { write(Log.DEBUG, args); }

    public static void info(Object... args) { write(Log.INFO, args); }

    public static void infoFormat(Object... args) { write(Log.INFO, args); }

    public static void logFormat(Object... args) { write(Log.DEBUG, args); }

    public static void logMessage(Object... args) { write(Log.DEBUG, args); }

    public static void warn(Object... args) { write(Log.WARN, args); }

    public static void error(Object... args) { write(Log.ERROR, args); }

    public static void logError(Object... args) { write(Log.ERROR, args); }

    public static void logException(Object... args) { write(Log.ERROR, args); }

    private static void write(int priority, Object[] args) {
        // Nothing is logged for an empty or null argument array.
        if (args == null || args.length == 0) return;
        String tag = TAG;
        int start = 0;
        // The second argument must also be a String: warn("AppUtils", "miss") logs under
        // "AVLSDK-AppUtils", while log("x", 5) keeps the base tag and logs "x [5]".
        if (args.length > 1 && args[0] instanceof String && args[1] instanceof String) {
            tag = TAG + "-" + args[0];
            start = 1;
        }
        Throwable error = null;
        int end = args.length;
        // Only a Throwable in the last position is split off; one placed earlier is printed as an
        // ordinary argument.
        if (args[end - 1] instanceof Throwable) {
            error = (Throwable) args[--end];
        }
        String message;
        // With only a tag and a Throwable, its message becomes the text, and a null message prints
        // as "null".
        if (start >= end) {
            message = error != null ? String.valueOf(error.getMessage()) : "";
        } else {
            String text = String.valueOf(args[start]);
            Object[] rest = new Object[end - start - 1];
            System.arraycopy(args, start + 1, rest, 0, rest.length);
            // A single Object[] argument is unwrapped so its elements become the format arguments.
            if (rest.length == 1 && rest[0] instanceof Object[]) rest = (Object[]) rest[0];
            if (rest.length > 0 && text.indexOf('%') >= 0) {
                try {
                    text = String.format(text, rest);
                } catch (RuntimeException e) {
                    // A format mismatch, such as "%d" given a String, falls back to appending the
                    // raw arguments instead of throwing.
                    text = text + " " + java.util.Arrays.toString(rest);
                }
            } else if (rest.length > 0) {
                text = text + " " + java.util.Arrays.toString(rest);
            }
            message = text;
        }
        // The stack trace follows the message on the next line.
        if (error != null) message = message + "\n" + Log.getStackTraceString(error);
        Log.println(priority, tag, message);
    }
}
