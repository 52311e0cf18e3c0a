// Stand-in for Google Play services internal c: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.appset;

public class c {
    public com.google.android.gms.internal.appset.c_a a;
}
