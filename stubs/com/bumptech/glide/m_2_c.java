// Stand-in for Glide internal m_2_c: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide;

public class m_2_c {
    public <R> R c(Object p0) { return null; }
}
