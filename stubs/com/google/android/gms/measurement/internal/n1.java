// Stand-in for GMS measurement internal n1: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class n1 {
    public <R> R r() { return null; }
}
