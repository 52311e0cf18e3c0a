// Stand-in for Glide internal h_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.manager;

public class h_2 {
    public <R> R onStart() { return null; }
}
