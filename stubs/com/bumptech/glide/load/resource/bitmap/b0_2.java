// Stand-in for Glide internal b0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class b0_2 implements com.bumptech.glide.load.engine.c0_2 {
    public b0_2(Object p0) {}
    public b0_2() {}
}
