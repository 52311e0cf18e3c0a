// Stand-in for GMS measurement internal p2_2_g: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class p2_2_g {
    public <R> R set(Object p0) { return null; }
}
