// Stand-in for Google Play services internal zza: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.appset;

public class zza implements android.os.Parcelable {
    public zza(Object p0, Object p1) {}
    public zza() {}
    public int describeContents() { return 0; }
    public void writeToParcel(android.os.Parcel dest, int flags) {}
}
