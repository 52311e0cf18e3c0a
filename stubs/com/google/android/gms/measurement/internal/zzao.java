// Stand-in for GMS measurement internal zzao: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzao {
    public zzao(Object p0) {}
    public zzao() {}
}
