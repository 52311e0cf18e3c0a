// Stand-in for GMS measurement internal b4_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class b4_2 {
    public com.google.android.gms.measurement.internal.w1_2_a_c_3 c_3;
    public java.util.List p;
    public <R> R B() { return null; }
    public <R> R Q(Object p0) { return null; }
    public static <R> R T(Object p0) { return null; }
    public <R> R Y(Object p0, Object p1) { return null; }
    public <R> R Z(Object p0, Object p1) { return null; }
    public com.google.android.gms.measurement.internal.t0_2 a() { return null; }
    public com.google.android.gms.measurement.internal.b4_2_b b() { return null; }
    public com.google.android.gms.measurement.internal.b4_2_b0 b0(Object p0) { return null; }
    public <R> R d(Object p0) { return null; }
    public <R> R o0(Object p0) { return null; }
    public <R> R q() { return null; }
}
