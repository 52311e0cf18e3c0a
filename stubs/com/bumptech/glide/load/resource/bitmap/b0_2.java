// Stand-in for Glide internal b0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class b0_2 implements com.bumptech.glide.load.engine.c0_2 {
    public b0_2(Object p0) {}
    public b0_2() {}
}
