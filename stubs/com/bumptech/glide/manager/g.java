// Stand-in for Glide internal g: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.manager;

public interface g {
}
