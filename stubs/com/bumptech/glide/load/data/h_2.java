// Stand-in for Glide internal h_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.bumptech.glide.load.data;

public class h_2 {
    public h_2(Object p0) {}
    public h_2() {}
    public static android.os.ParcelFileDescriptor e() { return null; }
}
