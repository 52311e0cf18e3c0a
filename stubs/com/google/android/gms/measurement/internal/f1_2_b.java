// Stand-in for GMS measurement internal f1_2_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class f1_2_b {
    public com.google.android.gms.measurement.internal.d1_2 e;
}
