// Stand-in for Play Billing alternative client (b0_2): behaves as d_2.
package com.android.billingclient.api;

import android.content.Context;

public class b0_2 extends d_2 {
    public b0_2(Object pendingPurchases, Context context, Object listener) {
        super(pendingPurchases, context, listener);
    }

    public b0_2(Object pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }
}
