// Stand-in for Google Play services internal c0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.internal;

public class c0_2 {
    public static <R> R a(Object p0, Object p1) { return null; }
    public static <R> R b(Object p0) { return null; }
    public static <R> R f(Object p0) { return null; }
    public static <R> R i(Object p0) { return null; }
    public static <R> R j(Object p0, Object p1) { return null; }
    public static <R> R l(Object p0, Object p1) { return null; }
}
