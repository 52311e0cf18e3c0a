// Stand-in for Glide internal d_2_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.manager;

public class d_2_b {
    public java.util.List a;
    public Object b;
}
