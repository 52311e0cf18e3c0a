// Stand-in for GMS measurement internal p2_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class p2_2 {
    public Object a;
    public icons.ActivityRecord d;
    public com.google.android.gms.measurement.internal.p2_2_g g;
    public Object i;
    public Object j_2;
    public com.google.android.gms.measurement.internal.e2 l;
    public com.google.android.gms.measurement.internal.f1_2 r;
    public android.content.SharedPreferences.OnSharedPreferenceChangeListener u;
    public Object v;
    public <R> R D() { return null; }
    public static <R> R I(Object p0, Object p1) { return null; }
    public <R> R M(Object p0, Object p1) { return null; }
    public <R> R N(Object p0, Object p1) { return null; }
    public java.util.List P() { return null; }
    public <R> R Q() { return null; }
    public <R> R r() { return null; }
    public <R> R s() { return null; }
    public <R> R v(Object p0) { return null; }
    public <R> R x() { return null; }
}
