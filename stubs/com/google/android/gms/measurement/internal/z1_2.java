// Stand-in for GMS measurement internal z1_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class z1_2 {
    public int b;
    public z1_2(Object p0) {}
    public z1_2(Object p0, Object p1) {}
    public z1_2() {}
    public static com.google.android.gms.measurement.internal.z1_2 c(Object p0, Object p1) { return null; }
    public boolean i(Object p0) { return false; }
    public static boolean l(Object p0, Object p1) { return false; }
}
