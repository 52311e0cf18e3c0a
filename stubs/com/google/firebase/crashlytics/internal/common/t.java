// Stand-in for Firebase internal t: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.crashlytics.internal.common;

public class t implements java.lang.Runnable {
    public t(Object p0) {}
    public t() {}
    public void run() {}
}
