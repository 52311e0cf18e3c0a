// Stand-in for Glide internal h_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.manager;

public class h_2 {
    public <R> R onStart() { return null; }
}
