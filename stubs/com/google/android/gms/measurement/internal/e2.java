// Stand-in for GMS measurement internal e2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class e2 {
    public e2(Object p0, Object p1, Object p2) {}
    public e2() {}
    public <R> R b(Object p0) { return null; }
}
