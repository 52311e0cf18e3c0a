// Stand-in for GMS measurement internal l7: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class l7 {
    public static com.google.android.gms.internal.measurement.l7_b b;
}
