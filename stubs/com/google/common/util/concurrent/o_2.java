// Stand-in for Guava internal o_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.common.util.concurrent;

public class o_2 {
    public Object a;
}
