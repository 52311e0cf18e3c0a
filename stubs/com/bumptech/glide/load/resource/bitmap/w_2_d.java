// Stand-in for Glide internal w_2_d: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class w_2_d {
    public <R> R set(Object p0) { return null; }
}
