// Stand-in for GMS measurement internal zzom: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzom {
    public long a;
    public Object f;
}
