// Stand-in for GMS measurement internal a0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class a0_2 {
    public a0_2(Object p0) {}
    public a0_2() {}
}
