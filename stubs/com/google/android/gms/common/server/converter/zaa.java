// Stand-in for Google Play services internal zaa: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.server.converter;

public class zaa {
    public static Object CREATOR;
}
