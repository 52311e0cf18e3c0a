// Stand-in for GMS measurement internal zzaf: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzaf {
    public zzaf(Object p0, Object p1, Object p2) {}
    public zzaf() {}
}
