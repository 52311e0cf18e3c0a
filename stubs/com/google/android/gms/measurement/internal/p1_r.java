// Stand-in for GMS measurement internal p1_r: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class p1_r {
    public void x() { }
    public void z() { }
}
