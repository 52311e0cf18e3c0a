// Stand-in for Google Play services internal ConnectionResult: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common;

public class ConnectionResult {
    public static int b;
    public ConnectionResult(Object p0, Object p1, Object p2) {}
    public ConnectionResult() {}
}
