// Stand-in for Guava internal w_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.common.base;

public class w_2 {
    public Object b;
    public static Object c;
}
