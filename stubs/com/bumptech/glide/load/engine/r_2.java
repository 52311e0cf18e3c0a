// Stand-in for Glide internal r_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.engine;

public class r_2 {
}
