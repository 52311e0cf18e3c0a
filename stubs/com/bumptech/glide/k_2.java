// Stand-in for Glide internal k_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide;

public class k_2 {
}
