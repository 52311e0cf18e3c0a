// Stand-in for Glide internal x_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public interface x_2 {
    default void a(int p0, java.io.IOException p1, byte[] p2) throws java.lang.Exception { }
    default int c() throws java.lang.Exception { return 0; }
    default android.graphics.Bitmap d(android.graphics.BitmapFactory.Options p0) throws java.lang.Exception { return null; }
    default boolean f() throws java.lang.Exception { return false; }
    default void g() throws java.lang.Exception { }
    default com.bumptech.glide.load.ImageHeaderParser.ImageType i() throws java.lang.Exception { return null; }
}
