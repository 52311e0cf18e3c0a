// Stand-in for Play Billing ProductDetails.SubscriptionOfferDetails (m_2): one offer with its pricing phases (b).
package com.android.billingclient.api;

public class m_2 {
    public final com.android.billingclient.api.m_2_b b;

    public m_2(m_2_b phases) {
        this.b = phases;
    }
}
