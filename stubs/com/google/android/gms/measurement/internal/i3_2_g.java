// Stand-in for GMS measurement internal i3_2_g: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class i3_2_g {
    public <R> R schedule(Object p0, Object p1, Object p2) { return null; }
}
