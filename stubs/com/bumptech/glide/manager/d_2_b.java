// Stand-in for Glide internal d_2_b: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.manager;

public class d_2_b {
    public java.util.List a;
    public Object b;
}
