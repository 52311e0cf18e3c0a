// Stand-in for Firebase internal m_2_e_3: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.crashlytics.internal.common;

public class m_2_e_3 {
    public Object a;
}
