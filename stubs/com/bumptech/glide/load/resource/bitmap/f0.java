// Stand-in for Glide internal f0: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public interface f0 {
}
