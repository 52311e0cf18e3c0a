// Stand-in for Guava internal o_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.common.util.concurrent;

public class o_2 {
    public Object a;
}
