// Stand-in for GMS measurement internal zzah_c: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzah_c {
    public <R> R c() { return null; }
}
