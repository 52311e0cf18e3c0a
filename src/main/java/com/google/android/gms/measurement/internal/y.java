package com.google.android.gms.measurement.internal;

/**
 * Small holder used as image-loader default (kind 13 downloader, kind 10 decoder) and as the
 * billing-constants wrapper around a v builder.
 */
public class y {
    public final int kind;
    public final Object target;

    public y(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public y(Object target) {
        this.kind = -1;
        this.target = target;
    }
}
