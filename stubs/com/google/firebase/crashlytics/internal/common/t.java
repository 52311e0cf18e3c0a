// Stand-in for Firebase internal t: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.crashlytics.internal.common;

public class t {
    public t(Object p0) {}
    public t() {}
}
