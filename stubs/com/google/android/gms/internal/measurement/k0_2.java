// Stand-in for GMS measurement internal k0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class k0_2 {
    public <R> R zzb(Object p0) { return null; }
}
