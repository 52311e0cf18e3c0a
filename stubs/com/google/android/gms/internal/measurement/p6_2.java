// Stand-in for GMS measurement internal p6_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class p6_2 {
    public static com.google.android.gms.internal.measurement.p6_2_a a;
}
