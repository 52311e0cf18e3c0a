// Stand-in for GMS measurement internal f8_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class f8_2 {
    public static com.google.android.gms.internal.measurement.f8_2_c c;
}
