// Stand-in for GMS measurement internal e1_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class e1_b {
    public com.google.android.gms.measurement.internal.p1 b;
}
