// Stand-in for GMS measurement internal l7: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class l7 {
    public static com.google.android.gms.internal.measurement.l7_b b;
}
