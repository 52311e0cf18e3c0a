// Stand-in for Glide internal b_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide;

public class b_2 {
    public static <R> R d(Object p0) { return null; }
}
