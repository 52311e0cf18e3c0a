// Stand-in for Glide internal w_2_d: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class w_2_d {
    public <R> R set(Object p0) { return null; }
}
