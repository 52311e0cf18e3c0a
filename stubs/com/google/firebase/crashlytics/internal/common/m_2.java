// Stand-in for Firebase internal m_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.crashlytics.internal.common;

public class m_2 {
    public com.google.firebase.crashlytics.internal.common.m_2_e_3 e_3;
    public com.google.firebase.crashlytics.internal.common.m_2_m m;
    public com.google.firebase.crashlytics.internal.common.m_2_q q;
    public static <R> R a(Object p0) { return null; }
}
