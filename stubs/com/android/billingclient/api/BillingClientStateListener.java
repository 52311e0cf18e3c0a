// Stand-in for Play Billing BillingClientStateListener: told when the client connects or disconnects.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(h_2 result);

    void onBillingServiceDisconnected();
}
