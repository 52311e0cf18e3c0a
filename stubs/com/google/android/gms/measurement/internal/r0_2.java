// Stand-in for GMS measurement internal r0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class r0_2 {
    public <R> R a(Object p0) { return null; }
    public <R> R b(Object p0, Object p1) { return null; }
    public <R> R c(Object p0, Object p1, Object p2) { return null; }
}
