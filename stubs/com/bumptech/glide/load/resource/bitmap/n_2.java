// Stand-in for Glide internal n_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public interface n_2 {
}
