// Stand-in for GMS measurement internal p1_u: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class p1_u {
    public void v(Object p0) { }
    public com.google.android.gms.internal.measurement.zzin w() { return null; }
}
