// Stand-in for GMS measurement internal zzlr: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzlr {
    public static com.google.android.gms.measurement.internal.zzlr BACKOFF;
    public static com.google.android.gms.measurement.internal.zzlr FAILURE;
    public static com.google.android.gms.measurement.internal.zzlr SUCCESS;
    public <R> R zza() { return null; }
}
