// Stand-in for GMS measurement internal p1_q: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class p1_q {
    public static <R> R w() { return null; }
    public java.lang.String y() { return null; }
}
