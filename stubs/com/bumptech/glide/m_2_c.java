// Stand-in for Glide internal m_2_c: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide;

public class m_2_c {
    public <R> R c(Object p0) { return null; }
}
