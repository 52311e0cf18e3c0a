// Stand-in for Play Billing BillingResult.Builder (g): builds an h_2 from its code and message.
package com.android.billingclient.api;

public class g {
    public int a;
    public String b;

    public h_2 a() {
        return new h_2(a, b);
    }
}
