// Stand-in for Guava internal b_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.common.util.concurrent;

public class b_2 {
    public static java.lang.Throwable a;
}
