// Stand-in for GMS measurement internal zzlr: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzlr {
    public static com.google.android.gms.measurement.internal.zzlr BACKOFF;
    public static com.google.android.gms.measurement.internal.zzlr FAILURE;
    public static com.google.android.gms.measurement.internal.zzlr SUCCESS;
    public <R> R zza() { return null; }
}
