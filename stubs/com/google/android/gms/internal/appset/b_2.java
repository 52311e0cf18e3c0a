// Stand-in for Google Play services internal b_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.appset;

public class b_2 {
    public static <R> R getService() { return null; }
}
