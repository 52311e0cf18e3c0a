// Stand-in for GMS measurement internal q3_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class q3_2 {
    public Object a;
    public com.google.android.gms.measurement.internal.q3_2_e e;
}
