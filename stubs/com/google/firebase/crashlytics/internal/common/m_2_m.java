// Stand-in for Firebase internal m_2_m: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.crashlytics.internal.common;

public class m_2_m {
    public <R> R g(Object p0, Object p1) { return null; }
}
