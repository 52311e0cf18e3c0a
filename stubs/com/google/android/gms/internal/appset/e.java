// Stand-in for Google Play services internal e: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.appset;

public class e {
    public android.content.Context a;
    public static android.content.SharedPreferences a(Object p0) { return null; }
}
