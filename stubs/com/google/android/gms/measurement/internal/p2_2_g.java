// Stand-in for GMS measurement internal p2_2_g: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class p2_2_g {
    public <R> R set(Object p0) { return null; }
}
