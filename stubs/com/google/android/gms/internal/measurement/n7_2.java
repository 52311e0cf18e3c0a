// Stand-in for GMS measurement internal n7_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class n7_2 {
    public static com.google.android.gms.internal.measurement.n7_2_a a;
}
