// Stand-in for Guava internal b_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.common.util.concurrent;

public class b_2 {
    public static java.lang.Throwable a;
}
