// Stand-in for GMS measurement internal p6_2_a: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class p6_2_a {
    public <R> R b() { return null; }
}
