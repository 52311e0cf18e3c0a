// Stand-in for GMS measurement internal zzah: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzah {
    public java.lang.String a;
    public com.google.android.gms.measurement.internal.zzah_c c;
}
