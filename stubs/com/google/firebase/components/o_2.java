// Stand-in for Firebase internal o_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.components;

public class o_2 {
    public static <R> R a(Object p0) { return null; }
}
