// Stand-in for Glide internal n_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public interface n_2 {
}
