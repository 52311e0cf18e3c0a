// Stand-in for GMS measurement internal e7_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class e7_2 {
    public static com.google.android.gms.internal.measurement.e7_2_a a;
}
