// Stand-in for Glide internal Glide: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide;

public class Glide {
    public static <R> R with(Object p0) { return null; }
}
