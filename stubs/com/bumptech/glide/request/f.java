// Stand-in for Glide internal f: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.request;

public class f {
}
