// Stand-in for Glide internal w_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class w_2 {
    public com.bumptech.glide.load.resource.bitmap.w_2_d d;
    public static <R> R a() { return null; }
}
