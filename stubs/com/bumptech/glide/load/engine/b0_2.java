// Stand-in for Glide internal b0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.engine;

public class b0_2 {
}
