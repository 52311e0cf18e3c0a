// Stand-in for Glide internal f: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.request;

public class f {
}
