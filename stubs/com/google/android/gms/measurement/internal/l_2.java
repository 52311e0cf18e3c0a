// Stand-in for GMS measurement internal l_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class l_2 {
    public long c;
    public <R> R a() { return null; }
}
