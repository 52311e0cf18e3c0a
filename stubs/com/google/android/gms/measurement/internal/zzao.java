// Stand-in for GMS measurement internal zzao: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzao {
    public zzao(Object p0) {}
    public zzao() {}
}
