// Stand-in for GMS measurement internal f1_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class f1_2 {
    public com.google.android.gms.measurement.internal.f1_2_b b;
    public boolean d() { return false; }
    public boolean e() { return false; }
}
