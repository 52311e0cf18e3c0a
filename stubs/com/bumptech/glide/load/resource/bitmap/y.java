// Stand-in for Glide internal y: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class y {
    public y(Object p0, Object p1) {}
    public y() {}
    public <R> R b() { return null; }
}
