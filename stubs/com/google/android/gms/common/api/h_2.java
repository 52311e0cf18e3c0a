// Stand-in for Google Play services internal h_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api;

public class h_2 {
}
