// Stand-in for GMS measurement internal p1: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class p1 {
    public int A;
    public java.util.concurrent.atomic.AtomicInteger C;
    public long D;
    public static android.content.Context a;
    public com.google.android.gms.measurement.internal.e d;
    public com.google.android.gms.measurement.internal.d1_2 e;
    public com.google.android.gms.measurement.internal.t0_2 f;
    public com.google.android.gms.measurement.internal.n1 g;
    public com.google.android.gms.measurement.internal.q3_2 h;
    public com.google.android.gms.measurement.internal.f4_2 i;
    public Object k;
    public com.google.android.gms.measurement.internal.p2_2 m;
    public Object p;
    public Object q;
    public com.google.android.gms.measurement.internal.i3_2 r;
    public Object s;
    public com.google.android.gms.measurement.internal.k0_2 t;
    public com.google.android.gms.measurement.internal.u2_2 u;
    public Object v;
    public <R> R d() { return null; }
    public <R> R g() { return null; }
    public boolean h() { return false; }
    public static <R> R i(Object p0) { return null; }
    public static <R> R j(Object p0) { return null; }
    public static <R> R k(Object p0) { return null; }
    public static <R> R l(Object p0) { return null; }
    public com.google.android.gms.measurement.internal.p1_n n() { return null; }
    public com.google.android.gms.measurement.internal.i3_2 o() { return null; }
    public com.google.android.gms.measurement.internal.k0_2 q() { return null; }
}
