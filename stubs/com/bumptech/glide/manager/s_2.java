// Stand-in for Glide internal s_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.manager;

public class s_2 {
    public static com.bumptech.glide.manager.s_2_g g;
}
