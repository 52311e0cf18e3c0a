// Stand-in for Guava internal b0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.common.base;

public class b0_2 {
    public static <R> R F(Object p0) { return null; }
    public static <R> R m(Object p0, Object p1) { return null; }
    public static <R> R r(Object p0, Object p1, Object p2) { return null; }
}
