// Stand-in for GMS measurement internal t0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class t0_2 {
    public com.google.android.gms.measurement.internal.r0_2 f;
    public com.google.android.gms.measurement.internal.t0_2_g g;
    public com.google.android.gms.measurement.internal.t0_2_i i;
    public com.google.android.gms.measurement.internal.t0_2_k k;
    public com.google.android.gms.measurement.internal.r0_2 l;
    public com.google.android.gms.measurement.internal.r0_2 m;
    public com.google.android.gms.measurement.internal.r0_2 n;
    public static <R> R z(Object p0) { return null; }
}
