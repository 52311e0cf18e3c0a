package com.google.android.gms.internal.ads;

/**
 * Record-building helper of the engine's report lines: appends a field and its separator.
 */
public final class ReportFields {
    private ReportFields() {
    }

    /** Appends value (a null value as "null", as StringBuilder does) and then separator. */
    public static void appendField(String value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }
}
