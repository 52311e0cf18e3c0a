// Stand-in for GMS measurement internal c0_2_d: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class c0_2_d {
    public <R> R a(Object p0) { return null; }
}
