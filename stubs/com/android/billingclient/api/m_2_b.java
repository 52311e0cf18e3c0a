// Stand-in for Play Billing internal m_2_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class m_2_b {
    public java.util.List a;
}
