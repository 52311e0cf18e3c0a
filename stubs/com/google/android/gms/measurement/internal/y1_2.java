// Stand-in for GMS measurement internal y1_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class y1_2 {
    public com.google.android.gms.measurement.internal.y1_2_b b() { return null; }
    public <R> R c() { return null; }
}
