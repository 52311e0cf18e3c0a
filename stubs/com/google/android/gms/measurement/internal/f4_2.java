// Stand-in for GMS measurement internal f4_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class f4_2 {
    public Object a;
    public boolean b;
    public com.google.android.gms.measurement.internal.f4_2_d d;
    public static boolean K(Object p0) { return false; }
    public long M() { return 0L; }
    public boolean O(Object p0) { return false; }
    public <R> R R(Object p0, Object p1) { return null; }
    public <R> R a0(Object p0, Object p1) { return null; }
    public static boolean h0(Object p0) { return false; }
    public <R> R r() { return null; }
    public boolean s0(Object p0, Object p1) { return false; }
}
