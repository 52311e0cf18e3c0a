// Stand-in for Guava internal w_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.common.base;

public class w_2 {
    public Object b;
    public static Object c;
}
