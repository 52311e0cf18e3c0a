// Stand-in for Google Play services internal j: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.location;

public class j {
    public static Object j;
}
