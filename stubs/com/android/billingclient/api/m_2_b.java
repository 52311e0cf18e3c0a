// Stand-in for Play Billing ProductDetails.PricingPhases (m_2_b): the offer's pricing phases (a, of k_2).
package com.android.billingclient.api;

public class m_2_b {
    public final java.util.List a;

    public m_2_b(java.util.List phases) {
        this.a = phases;
    }
}
