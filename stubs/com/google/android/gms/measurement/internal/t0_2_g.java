// Stand-in for GMS measurement internal t0_2_g: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class t0_2_g {
    public <R> R a(Object p0) { return null; }
}
