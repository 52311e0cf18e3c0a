// Stand-in for GMS measurement internal k0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class k0_2 {
    public <R> R zzb(Object p0) { return null; }
}
