// Stand-in for GMS measurement internal t0_2_i: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class t0_2_i {
    public <R> R a(Object p0) { return null; }
    public <R> R d(Object p0, Object p1, Object p2, Object p3) { return null; }
}
