// Stand-in for Glide internal q_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class q_2 {
    public static boolean a(Object p0) { return false; }
    public static boolean d(Object p0) { return false; }
    public static <R> R e(Object p0) { return null; }
}
