// Stand-in for library glue internal Code: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.rpc;

public class Code {
    public static <R> R forNumber(Object p0) { return null; }
}
