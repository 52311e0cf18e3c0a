// Stand-in for GMS measurement internal y8_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class y8_2 {
    public static com.google.android.gms.internal.measurement.y8_2_b b;
}
