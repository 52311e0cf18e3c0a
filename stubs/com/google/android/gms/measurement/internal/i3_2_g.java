// Stand-in for GMS measurement internal i3_2_g: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class i3_2_g {
    public <R> R schedule(Object p0, Object p1, Object p2) { return null; }
}
