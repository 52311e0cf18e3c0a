// Stand-in for Glide internal w_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class w_2 {
    public com.bumptech.glide.load.resource.bitmap.w_2_d d;
    public static <R> R a() { return null; }
}
