package com.google.android.gms.internal.ads;

/**
 * Record-building helper of the engine's report lines: appends a field and its separator.
 */
public final class i_2 {
    private i_2() {
    }

    /** Appends value (a null value as "null", as StringBuilder does) and then separator. */
    public static void r(String value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }
}
