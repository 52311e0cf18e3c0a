// Stand-in for GMS measurement internal y: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class y {
    public y(Object p0) {}
    public y() {}
}
