// Stand-in for Google Play services internal h_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.appset;

public class h_2 {
    public static com.google.android.gms.internal.appset.h_2_b b;
}
