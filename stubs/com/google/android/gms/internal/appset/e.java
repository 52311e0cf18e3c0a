// Stand-in for Google Play services internal e: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.appset;

public class e {
    public android.content.Context a;
    public static android.content.SharedPreferences a(Object p0) { return null; }
}
