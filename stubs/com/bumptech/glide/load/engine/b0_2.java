// Stand-in for Glide internal b0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.engine;

public class b0_2 {
}
