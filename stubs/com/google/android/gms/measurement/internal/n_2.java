// Stand-in for GMS measurement internal n_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class n_2 {
    public n_2(Object p0) {}
    public n_2() {}
    public <R> R u() { return null; }
}
