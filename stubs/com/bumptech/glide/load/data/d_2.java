// Stand-in for Glide internal d_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.data;

public interface d_2 {
}
