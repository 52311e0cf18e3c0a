// Stand-in for GMS measurement internal p2_2_l: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class p2_2_l {
    public <R> R b(Object p0) { return null; }
}
