// Stand-in for Glide internal c0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.engine;

public interface c0_2 {
    default <R> R get() { return null; }
}
