// Stand-in for GMS measurement internal a8_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class a8_2 {
    public static com.google.android.gms.internal.measurement.a8_2_b b;
}
