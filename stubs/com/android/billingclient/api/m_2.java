// Stand-in for Play Billing internal m_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class m_2 {
    public static com.android.billingclient.api.m_2_b b;
}
