// Stand-in for Guava internal u_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.common.base;

public class u_2 {
    public Object a;
    public u_2(Object p0, Object p1) {}
    public u_2() {}
}
