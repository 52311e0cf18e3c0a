// Stand-in for Play Billing ProductDetails.PricingPhase (k_2): formatted price (a) and ISO 8601 billing period (b).
package com.android.billingclient.api;

public class k_2 {
    public final java.lang.String a;
    public final java.lang.String b;

    public k_2(String formattedPrice, String billingPeriod) {
        this.a = formattedPrice;
        this.b = billingPeriod;
    }
}
