// Stand-in for Glide internal m_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide;

public class m_2 {
    public com.bumptech.glide.m_2_c c;
}
