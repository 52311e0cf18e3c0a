// Stand-in for Google Play services internal GoogleApiClient: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    public <R> R execute(Object p0) { return null; }
    public <R> R getClient(Object p0) { return null; }
}
