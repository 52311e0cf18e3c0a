// Stand-in for Firebase internal m_2_q: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.crashlytics.internal.common;

public class m_2_q {
    public <R> R trySetResult(Object p0) { return null; }
}
