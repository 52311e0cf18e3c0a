// Stand-in for GMS measurement internal zzaf: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzaf {
    public zzaf(Object p0, Object p1, Object p2) {}
    public zzaf() {}
}
