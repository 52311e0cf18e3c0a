// Stand-in for GMS measurement internal a9_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class a9_2 {
    public static com.google.android.gms.internal.measurement.a9_2_a a;
}
