// Stand-in for Google Play services internal c: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.appset;

public class c {
    public com.google.android.gms.internal.appset.c_a a;
}
