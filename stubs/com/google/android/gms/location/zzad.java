// Stand-in for Google Play services internal zzad: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.location;

public class zzad {
    public zzad(Object p0, Object p1) {}
    public zzad() {}
}
