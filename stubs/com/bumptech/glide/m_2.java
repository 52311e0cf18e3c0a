// Stand-in for Glide internal m_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide;

public class m_2 {
    public com.bumptech.glide.m_2_c c;
}
