// Stand-in for GMS measurement internal l7_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class l7_b {
    public com.google.android.gms.internal.measurement.l7_b_a a;
}
