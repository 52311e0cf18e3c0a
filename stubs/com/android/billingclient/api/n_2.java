// Stand-in for Play Billing ProductDetails (n_2): a subscription product with its offers (h, of m_2).
package com.android.billingclient.api;

public class n_2 {
    public final java.util.List h;

    public n_2(java.util.List offers) {
        this.h = offers;
    }
}
