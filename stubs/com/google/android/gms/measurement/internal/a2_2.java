// Stand-in for GMS measurement internal a2_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class a2_2 {
    public static Object a;
    public static Object c;
    public static <R> R b(Object p0, Object p1) { return null; }
    public static <R> R g(Object p0, Object p1, Object p2) { return null; }
}
