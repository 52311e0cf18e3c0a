// Stand-in for library glue internal Clock: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package clock;

public interface Clock {
    default void a(android.graphics.Bitmap p0, com.bumptech.glide.load.engine.bitmap_recycle.b_2 p1) throws java.lang.Exception { }
    default void accept(java.lang.Object p0, java.lang.Object p1) throws java.lang.Exception { }
    default long b() throws java.lang.Exception { return 0L; }
    default void d() throws java.lang.Exception { }
    default void e(android.media.MediaExtractor p0, java.lang.Object p1) throws java.lang.Exception { }
    default void h(android.media.MediaMetadataRetriever p0, java.lang.Object p1) throws java.lang.Exception { }
    default java.lang.Object zza() throws java.lang.Exception { return null; }
}
