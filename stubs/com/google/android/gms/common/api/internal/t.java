// Stand-in for Google Play services internal t: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api.internal;

public class t {
    public java.util.concurrent.locks.ReentrantLock m;
    public static <R> R r(Object p0) { return null; }
}
