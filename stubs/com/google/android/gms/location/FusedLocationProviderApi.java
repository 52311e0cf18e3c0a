// Stand-in for Google Play services internal FusedLocationProviderApi: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.location;

public interface FusedLocationProviderApi {
}
