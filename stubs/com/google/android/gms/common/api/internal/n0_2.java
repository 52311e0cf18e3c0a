// Stand-in for Google Play services internal n0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public interface n0_2 {
    default void b(android.os.Bundle p0) throws java.lang.Exception { }
    default app.loader.Loader build(app.loader.LoaderRegistry p0) throws java.lang.Exception { return null; }
    default com.bumptech.glide.load.data.d_2 buildFetcher(android.content.res.AssetManager p0, java.lang.String p1) throws java.lang.Exception { return null; }
    default void close(java.lang.Object p0) throws java.lang.Exception { }
    default void f() throws java.lang.Exception { }
    default java.lang.Class getDataClass() throws java.lang.Exception { return null; }
    default void h(com.google.android.gms.common.ConnectionResult p0, com.google.android.gms.common.api.h_2 p1, boolean p2) throws java.lang.Exception { }
    default void i(int p0) throws java.lang.Exception { }
    default void j() throws java.lang.Exception { }
    default com.google.android.gms.common.api.internal.d_2 m(com.google.android.gms.common.api.internal.d_2 p0) throws java.lang.Exception { return null; }
    default boolean n() throws java.lang.Exception { return false; }
    default com.google.android.gms.common.api.internal.d_2 o(com.google.android.gms.common.api.internal.d_2 p0) throws java.lang.Exception { return null; }
    default java.lang.Object open(android.content.res.Resources p0, int p1, android.content.res.Resources.Theme p2) throws java.lang.Exception { return null; }
}
