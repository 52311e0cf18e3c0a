// Stand-in for Google Play services internal b_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.appset;

public class b_2 {
    public static <R> R getService() { return null; }
}
