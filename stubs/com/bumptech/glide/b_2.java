// Stand-in for Glide internal b_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide;

public class b_2 {
    public static <R> R d(Object p0) { return null; }
}
