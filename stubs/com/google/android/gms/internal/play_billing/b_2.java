// Stand-in for the Play Billing service proxy (b_2): a local service that owns no purchases, so
// every getPurchases page is OK with empty item, data and signature lists.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

public class b_2 implements d_2 {
    @Override
    public Bundle P(String packageName, String continuationToken) throws RemoteException {
        return Q(3, packageName, continuationToken, null);
    }

    @Override
    public Bundle Q(int apiVersion, String packageName, String continuationToken, Bundle extraParams)
            throws RemoteException {
        Bundle owned = new Bundle();
        owned.putInt("RESPONSE_CODE", 0);
        owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
        owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return owned;
    }
}
