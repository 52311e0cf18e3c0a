// Stand-in for Glide internal e0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.load.resource.bitmap;

public class e0_2 extends android.media.MediaDataSource {
    public e0_2(Object p0) {}
    public e0_2() {}
    public int readAt(long position, byte[] buffer, int offset, int size) { return -1; }
    public long getSize() { return 0L; }
    public void close() {}
}
