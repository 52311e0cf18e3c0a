// Stand-in for Google Play services internal t: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public class t {
    public java.util.concurrent.locks.ReentrantLock m;
    public static <R> R r(Object p0) { return null; }
}
