// Stand-in for GMS measurement internal d8_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class d8_2 {
    public static com.google.android.gms.internal.measurement.d8_2_b b;
    public static <R> R a() { return null; }
}
