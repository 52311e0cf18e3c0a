// Stand-in for GMS measurement internal c7_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class c7_b {
    public com.google.android.gms.internal.measurement.c7_b_a a;
}
