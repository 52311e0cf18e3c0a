// Stand-in for Glide internal r_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.manager;

public class r_2 {
    public r_2(Object p0, Object p1) {}
    public r_2() {}
}
