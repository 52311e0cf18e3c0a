// Stand-in for GMS measurement internal m_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class m_2 {
    public int a;
    public java.lang.String b;
    public java.util.Map e;
    public m_2(Object p0, Object p1, Object p2, Object p3) {}
    public m_2() {}
    public static com.google.android.gms.measurement.internal.m_2 b(Object p0) { return null; }
    public static <R> R c(Object p0, Object p1) { return null; }
}
