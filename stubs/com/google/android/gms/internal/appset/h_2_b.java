// Stand-in for Google Play services internal h_2_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.appset;

public class h_2_b {
    public <R> R getAppSetIdInfo() { return null; }
}
