// Stand-in for library glue internal Code: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.rpc;

public class Code {
    public static <R> R forNumber(Object p0) { return null; }
}
