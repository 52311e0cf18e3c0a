// Stand-in for Play Billing BillingClient.Builder (c): context, pending-purchases object (a) and purchases listener (b).
package com.android.billingclient.api;

import android.content.Context;

public class c {
    public final Context context;
    public Object a;
    public Object b;

    public c(Context context) {
        this.context = context;
    }

    /** Whether the alternative client type is built; this stand-in always builds d_2. */
    public boolean a() {
        return false;
    }
}
