// Stand-in for library glue internal ObjectFactory: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package pool;

public interface ObjectFactory {
    default void c(com.bumptech.glide.manager.h_2 p0) throws java.lang.Exception { }
    default java.lang.Object createHolder() throws java.lang.Exception { return null; }
    default void d(com.bumptech.glide.manager.h_2 p0) throws java.lang.Exception { }
    default void e(android.media.MediaExtractor p0, java.lang.Object p1) throws java.lang.Exception { }
    default void h(android.media.MediaMetadataRetriever p0, java.lang.Object p1) throws java.lang.Exception { }
    default long now() throws java.lang.Exception { return 0L; }
    default com.google.android.gms.common.api.l_2 removeActivityUpdates(com.google.android.gms.common.api.GoogleApiClient p0, android.app.PendingIntent p1) throws java.lang.Exception { return null; }
    /**
     * This stub returns null and registers nothing, whereas the ActivityRecognitionApi method with
     * this signature returns a PendingResult.
     */
    default com.google.android.gms.common.api.l_2 requestActivityUpdates(com.google.android.gms.common.api.GoogleApiClient p0, long p1, android.app.PendingIntent p2) throws java.lang.Exception { return null; }
    default java.lang.Object zza() throws java.lang.Exception { return null; }
}
