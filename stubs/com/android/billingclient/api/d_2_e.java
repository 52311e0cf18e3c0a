// Stand-in for Play Billing broadcast manager (d_2_e): holds the purchases-updated listener (d).
package com.android.billingclient.api;

public class d_2_e {
    public Object d;

    public d_2_e(Object listener) {
        this.d = listener;
    }
}
