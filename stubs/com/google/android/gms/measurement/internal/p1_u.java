// Stand-in for GMS measurement internal p1_u: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class p1_u {
    public void v(Object p0) { }
    public com.google.android.gms.internal.measurement.zzin w() { return null; }
}
