// Stand-in for GMS measurement internal b4_2_b0: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class b4_2_b0 {
    public java.lang.String E() { return null; }
}
