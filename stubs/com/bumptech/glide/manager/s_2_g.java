// Stand-in for Glide internal s_2_g: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.manager;

public class s_2_g {
    public <R> R execute(Object p0) { return null; }
}
