// Stand-in for GMS measurement internal y1_2_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class y1_2_b {
    public void A(Object p0) { }
    public void r() { }
}
