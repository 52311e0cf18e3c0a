// Stand-in for Play Billing AcknowledgePurchaseParams (a_2): holds the purchase token (a).
package com.android.billingclient.api;

public class a_2 {
    public String a;
}
