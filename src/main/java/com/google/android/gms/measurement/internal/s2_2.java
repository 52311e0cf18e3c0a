package com.google.android.gms.measurement.internal;

import android.app.Activity;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.n_2;

import app.billing.PurchaseManager;

/**
 * Launches the purchase flow for one offer of a product. The billing service here sells nothing,
 * so the flow ends as cancelled by the user and the manager handles that result (no purchase).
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
        manager.onUpdated(new h_2(1, "User canceled"), null);
    }
}
