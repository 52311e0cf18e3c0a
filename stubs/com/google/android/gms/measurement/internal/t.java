// Stand-in for GMS measurement internal t: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class t {
    public t(Object p0, Object p1, Object p2) {}
    public t() {}
}
