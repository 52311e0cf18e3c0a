// Stand-in for Glide internal f0: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public interface f0 {
}
