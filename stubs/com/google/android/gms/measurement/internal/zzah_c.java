// Stand-in for GMS measurement internal zzah_c: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzah_c {
    public <R> R c() { return null; }
}
