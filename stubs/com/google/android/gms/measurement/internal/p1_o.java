// Stand-in for GMS measurement internal p1_o: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class p1_o {
    public static <R> R B() { return null; }
    public void v(Object p0) { }
    public static <R> R w(Object p0) { return null; }
}
