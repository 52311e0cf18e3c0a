// Stand-in for Glide internal s_2_g: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.manager;

public class s_2_g {
    public <R> R execute(Object p0) { return null; }
}
