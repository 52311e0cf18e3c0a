/*
 * Runnable with two modes sharing one PurchaseManager. Kind 0 calls the listener's queryPurchases,
 * then runs a kind-1 task at once if the manager is ready, or hands it to the client's g method.
 * Any other kind requests product type subs and delivers each outcome to an EngineCallback,
 * provided the client exists and checkConnection passes; otherwise it clears the
 * isSupportInAppBilling flag.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.g0;
import com.android.billingclient.api.h_2;
import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.jallaren.antivirus.CrashApplication;
import static com.jallaren.antivirus.util.NQSPFManager.EnumJallaRen;

import app.prefs.DispatchRunnable;
import app.prefs.TaskCallable;
import prefs.AppStateChecker;
import app.version.EngineCallback;

public final class PurchaseTask implements Runnable {
    public final int kind;
    public final PurchaseManager manager;

    public PurchaseTask(PurchaseManager manager, int mode) {
        this.kind = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // 0: connect and then run the subscription query, otherwise: run the subscription query
        switch (kind) {
            case 0:
                PurchaseManager mgr = manager;

                BillingCallback bridge = mgr.listener;
                if (bridge != null) {
                    bridge.queryPurchases();
                }

                // The kind-1 task follows the same ready-or-g rule as launchBillingFlow; if the
                // manager is not ready and has no client, it never runs.
                final PurchaseTask task = new PurchaseTask(mgr, 1);
                if (mgr.ready) {
                    task.run();
                } else {
                    d_2 clientX = mgr.billingClient;
                    if (clientX != null) {
                        clientX.g(new io.grpc.a_2(mgr, 11, task, false));
                    }
                }
                break;
            default:
                System.currentTimeMillis();
                PurchaseManager mgr2 = manager;
                // Short-circuit order matters: checkConnection is not called for a null client,
                // and either condition failing leads to the flag being cleared.
                if (mgr2.billingClient != null && mgr2.checkConnection()) {
                    d_2 client = mgr2.billingClient;
                    EngineCallback docDetailsListener = new EngineCallback(this, 15);
                    client.getClass();
                    String productType = "subs";
                    // A disconnected client logs g0.k via y(2, 9, …) and reports it to the
                    // callback with zzco.zzl() in place of product data.
                    if (!client.c()) {
                        h_2 notReady = g0.k;
                        client.y(2, 9, notReady);
                        docDetailsListener.onResponse(notReady, zzco.zzl());
                        return;
                    } else {
                        if (TextUtils.isEmpty(productType)) {
                            r0_2.g("BillingClient", "Please provide a valid product type.");
                            h_2 invalidType = g0.f;
                            client.y(50, 9, invalidType);
                            docDetailsListener.onResponse(invalidType, zzco.zzl());
                        } else if (d_2.h(new TaskCallable(1, client, docDetailsListener),
                                30000L, new DispatchRunnable(client, 1, docDetailsListener, false),
                                client.v(), client.l()) == null) {
                            h_2 error = client.i();
                            client.y(25, 9, error);
                            docDetailsListener.onResponse(error, zzco.zzl());
                        }
                    }
                } else {
                    AppStateChecker.setFlag(CrashApplication.instance, EnumJallaRen.isSupportInAppBilling, false);
                }
        }
    }
}
