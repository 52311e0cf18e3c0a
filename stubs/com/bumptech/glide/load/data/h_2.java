// Stand-in for Glide internal h_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.data;

public class h_2 {
    public h_2(Object p0) {}
    public h_2() {}
    public static android.os.ParcelFileDescriptor e() { return null; }
}
