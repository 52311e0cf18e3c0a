// Stand-in for Glide internal j: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.data;

public class j implements com.bumptech.glide.load.data.d_2 {
    public j(Object p0, Object p1, Object p2) {}
    public j() {}
}
