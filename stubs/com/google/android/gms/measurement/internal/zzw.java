// Stand-in for GMS measurement internal zzw: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzw {
    public zzw(Object p0) {}
    public zzw() {}
}
