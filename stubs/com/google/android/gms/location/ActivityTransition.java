// Stand-in for Google Play services internal ActivityTransition: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.location;

public class ActivityTransition {
    public int a;
    public int b;
}
