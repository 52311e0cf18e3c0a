package app.billing;

import java.util.ArrayList;

/**
 * Receives purchase updates and a notice before the billing connection is used.
 */
public interface BillingCallback {

    void onPurchasesUpdated(ArrayList list);

    /**
     * Invoked before the billing service connection is used.
     */
    void queryPurchases();
}
