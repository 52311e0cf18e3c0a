// Stand-in for Play Billing IInAppBillingService (play_billing.d_2): the billing service interface.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface d_2 {
    Bundle P(String packageName, String continuationToken) throws RemoteException;

    Bundle Q(int apiVersion, String packageName, String continuationToken, Bundle extraParams)
            throws RemoteException;
}
