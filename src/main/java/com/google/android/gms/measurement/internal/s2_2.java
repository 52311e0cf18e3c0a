package com.google.android.gms.measurement.internal;

import android.app.Activity;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;

import app.billing.PurchaseManager;

/**
 * Launches the purchase flow for one offer of a product through the billing client, which answers
 * through the manager's onUpdated. Without a client (disconnected) nothing is launched.
 */
public final class s2_2 implements Runnable {
    public final PurchaseManager manager;
    public final n_2 productDetails;
    public final int offerIndex;
    public final Activity activity;

    public s2_2(PurchaseManager manager, n_2 productDetails, int offerIndex, Activity activity) {
        this.manager = manager;
        this.productDetails = productDetails;
        this.offerIndex = offerIndex;
        this.activity = activity;
    }

    @Override
    public void run() {
        d_2 client = manager.billingClient;
        if (client != null) {
            client.launchBillingFlow(activity, productDetails, (m_2) productDetails.h.get(offerIndex));
        }
    }
}
