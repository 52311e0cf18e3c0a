// Stand-in for Glide internal v: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.engine;

public class v {
}
