// Stand-in for Guava internal h0: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.common.util.concurrent;

public class h0 {
    public static <R> R g(Object p0) { return null; }
}
