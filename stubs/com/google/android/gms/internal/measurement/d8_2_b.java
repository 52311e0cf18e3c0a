// Stand-in for GMS measurement internal d8_2_b: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class d8_2_b {
    public <R> R get() { return null; }
}
