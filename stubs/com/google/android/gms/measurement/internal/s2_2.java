// Stand-in for GMS measurement internal s2_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class s2_2 {
    public s2_2(Object p0, Object p1, Object p2, Object p3) {}
    public s2_2() {}
    public <R> R run() { return null; }
}
