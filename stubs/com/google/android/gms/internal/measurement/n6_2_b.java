// Stand-in for GMS measurement internal n6_2_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class n6_2_b {
    public com.google.android.gms.internal.measurement.n6_2_b_a a;
}
