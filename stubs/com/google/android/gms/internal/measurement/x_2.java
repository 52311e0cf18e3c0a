// Stand-in for GMS measurement internal x_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class x_2 {
    public static <R> R a(Object p0, Object p1) { return null; }
    public static <R> R b(Object p0, Object p1) { return null; }
}
