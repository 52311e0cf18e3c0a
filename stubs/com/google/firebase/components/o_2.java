// Stand-in for Firebase internal o_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.components;

public class o_2 {
    public static <R> R a(Object p0) { return null; }
}
