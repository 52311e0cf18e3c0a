// Stand-in for GMS measurement internal f4_2_d: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class f4_2_d {
    public <R> R set(Object p0) { return null; }
}
