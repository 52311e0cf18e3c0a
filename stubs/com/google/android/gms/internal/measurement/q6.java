// Stand-in for GMS measurement internal q6: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class q6 {
    public static com.google.android.gms.internal.measurement.q6_b b;
}
