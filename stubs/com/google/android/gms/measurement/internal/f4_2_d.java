// Stand-in for GMS measurement internal f4_2_d: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class f4_2_d {
    public <R> R set(Object p0) { return null; }
}
