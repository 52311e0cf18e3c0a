// Stand-in for Glide internal y: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class y {
    public y(Object p0, Object p1) {}
    public y() {}
    public <R> R b() { return null; }
}
