// Stand-in for library glue internal StackTraceTrimmer: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package stacktrace;

public interface StackTraceTrimmer {
    default android.graphics.Bitmap a(int p0, int p1, android.graphics.Bitmap.Config p2) throws java.lang.Exception { return null; }
    default void b(android.graphics.Bitmap p0) throws java.lang.Exception { }
    default java.lang.String d(java.lang.String p0, java.lang.String p1) throws java.lang.Exception { return null; }
    default void e(android.media.MediaExtractor p0, java.lang.Object p1) throws java.lang.Exception { }
    default android.graphics.Bitmap f(int p0, int p1, android.graphics.Bitmap.Config p2) throws java.lang.Exception { return null; }
    default com.google.android.gms.common.api.l_2 flushLocations(com.google.android.gms.common.api.GoogleApiClient p0) throws java.lang.Exception { return null; }
    default void g(int p0) throws java.lang.Exception { }
    /**
     * This stub always returns null, whereas FusedLocationProviderApi.getLastLocation returns the
     * last known location when one is available.
     */
    default android.location.Location getLastLocation(com.google.android.gms.common.api.GoogleApiClient p0) throws java.lang.Exception { return null; }
    default com.google.android.gms.location.LocationAvailability getLocationAvailability(com.google.android.gms.common.api.GoogleApiClient p0) throws java.lang.Exception { return null; }
    default void h(android.media.MediaMetadataRetriever p0, java.lang.Object p1) throws java.lang.Exception { }
    default void i() throws java.lang.Exception { }
    default java.lang.StackTraceElement[] trimStackTrace(java.lang.StackTraceElement[] p0) throws java.lang.Exception { return null; }
    default java.lang.Object zza() throws java.lang.Exception { return null; }
}
