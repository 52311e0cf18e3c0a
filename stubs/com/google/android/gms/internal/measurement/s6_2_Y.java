// Stand-in for GMS measurement internal s6_2_Y: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class s6_2_Y {
    public <R> R b() { return null; }
}
