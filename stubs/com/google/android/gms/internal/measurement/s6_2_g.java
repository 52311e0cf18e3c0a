// Stand-in for GMS measurement internal s6_2_g: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class s6_2_g {
    public <R> R b() { return null; }
}
