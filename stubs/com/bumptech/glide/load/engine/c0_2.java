// Stand-in for Glide internal c0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.engine;

public interface c0_2 {
    default <R> R get() { return null; }
}
