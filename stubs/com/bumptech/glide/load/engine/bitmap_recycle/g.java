// Stand-in for Glide internal g: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class g {
}
