// Stand-in for GMS measurement internal p1_o: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class p1_o {
    public static <R> R B() { return null; }
    public void v(Object p0) { }
    public static <R> R w(Object p0) { return null; }
}
