// Stand-in for Play Billing internal m_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.billingclient.api;

public class m_2 {
    public static com.android.billingclient.api.m_2_b b;
}
