// Stand-in for Google Play services internal zzad: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.location;

public class zzad {
    public zzad(Object p0, Object p1) {}
    public zzad() {}
}
