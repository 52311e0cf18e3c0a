// Stand-in for GMS measurement internal m0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class m0_2 {
    public m0_2(Object p0) {}
    public m0_2() {}
    public <R> R t() { return null; }
}
