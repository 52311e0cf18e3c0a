// Stand-in for GMS measurement internal v: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class v {
    public v(Object p0) {}
    public v() {}
    public static <R> R f() { return null; }
}
