// Stand-in for GMS measurement internal c8_2_b: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class c8_2_b {
    public <R> R b() { return null; }
}
