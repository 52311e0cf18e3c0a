/*
 * Null-tolerant string helpers: a last path segment with a fallback, US-locale lower-casing,
 * mapping null or the literal text "null" to empty, and a segment-wise version comparison. Empty
 * inputs map to defaults rather than throwing.
 */
package com.cyroza.engine.support;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Small string helpers.
 */
public final class StringUtils {

    public static String lastPathSegment(String uri, String defaultSegment) {
        if (!TextUtils.isEmpty(uri)) {
            // split drops trailing empty strings, so "a/b/" yields "b", while "/" yields no
            // segments and the default is returned.
            final String[] segments = uri.split("/");
            final String segment = segments.length > 0 ? segments[segments.length - 1] : null;
            if (!TextUtils.isEmpty(segment)) {
                return segment;
            }
        }
        return defaultSegment;

    }

    public static String toLowerCase(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // Locale.US keeps the case mapping independent of the device language.
        return input.toLowerCase(Locale.US);
    }

    public static String nullToEmpty(String input) {
        if (TextUtils.isEmpty(input) || TextUtils.equals("null", input)) {
            return "";
        }
        return input;
    }

    /**
     * Splits on runs of non-alphanumeric characters and compares part by part: numeric parts by
     * value, while a part that does not parse counts as Integer.MAX_VALUE and, on a tie, is
     * compared as text. For "1.10" against "1.9", the second parts give 10 - 9 = 1, so A is
     * greater. When one list runs out first it is smaller, so "1.2" against "1.2.1" gives -1. An
     * empty version sorts below any non-empty one.
     */
    public static int compareVersions(String versionA, String versionB) {
        if (TextUtils.isEmpty(versionA) && TextUtils.isEmpty(versionB)) {
            return 0;
        }
        if (TextUtils.isEmpty(versionA)) {
            return -1;
        }
        if (TextUtils.isEmpty(versionB)) {
            return 1;
        }

        String[] partsA = versionA.split("[^a-zA-Z0-9]+");
        String[] partsB = versionB.split("[^a-zA-Z0-9]+");
        int length = Math.min(partsA.length, partsB.length);
        // The loop runs one index past the shorter length so that the end-of-list checks below can
        // fire.
        for (int i = 0; i <= length; ++i) {
            if (i == partsA.length) {
                return i == partsB.length ? 0 : -1;
            }
            if (i == partsB.length) {
                return 1;
            }

            int valueA = Integer.MAX_VALUE;
            int valueB = Integer.MAX_VALUE;
            try {
                valueA = Integer.parseInt(partsA[i]);
            } catch (Exception ignore) {
            }
            try {
                valueB = Integer.parseInt(partsB[i]);
            } catch (Exception ignore) {
            }
            if (valueA != valueB) {
                return valueA - valueB;
            }
            int diff = partsA[i].compareTo(partsB[i]);
            if (diff != 0) {
                return diff;
            }
        }

        return 0;
    }

}
