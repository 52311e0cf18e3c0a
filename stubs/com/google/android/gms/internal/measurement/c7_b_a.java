// Stand-in for GMS measurement internal c7_b_a: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class c7_b_a {
    public <R> R get() { return null; }
}
