package billing;

import android.widget.Toast;

import com.android.billingclient.api.n_2;
import com.nostra13.universalimageloader.core.b_2;
import com.ralretia.antivirus.R$string;

import java.util.ArrayList;

import app.billing.BillingCallback;
import app.billing.PurchaseManager;
import subscription.SubscriptionDialog;

/**
 * Connects the subscription dialog to the billing client. A purchase starts only for a product
 * the store has described; without one the user is told the store is not reachable.
 */
public final class SubscriptionPresenter implements BillingCallback {
    public final SubscriptionDialog dialog;
    public final PurchaseManager purchaseManager;

    public SubscriptionPresenter(SubscriptionDialog dialog) {
        this.dialog = dialog;
        this.purchaseManager = new PurchaseManager(dialog.activity, this);
    }

    public final void subscribe(int level) {
        if (dialog.productDetailsList.isEmpty()) {
            Toast.makeText(dialog.context, R$string.more_network_connect_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        purchaseManager.launchBillingFlow((n_2) dialog.productDetailsList.get(0), dialog.activity, level);
    }

    @Override
    public final void onPurchasesUpdated(ArrayList list) {
        // A bought subscription closes the choice.
        if (list != null && !list.isEmpty() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Once connected, asks the store for the subscription's product details; the answer fills
     * productDetailsList and the prices (universalimageloader b_2 kind 7).
     */
    @Override
    public final void queryPurchases() {
        purchaseManager.billingClient.queryProductDetailsAsync("subs", new b_2(this, 7));
    }
}
