// Stand-in for Google Play services internal zaa: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.server.converter;

public class zaa {
    public static Object CREATOR;
}
