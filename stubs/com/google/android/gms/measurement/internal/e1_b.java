// Stand-in for GMS measurement internal e1_b: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class e1_b {
    public com.google.android.gms.measurement.internal.p1 b;
}
