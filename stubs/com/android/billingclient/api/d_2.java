// Stand-in for Play Billing BillingClientImpl (d_2): connects at once (on the main looper) to a local
// billing service that owns nothing, so every purchases query answers that nothing is purchased; product
// queries answer from its own small catalog, and a launched purchase ends with nothing bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.common.ResultHolder;
import app.prefs.DispatchRunnable;

public class d_2 {
    /** Lock guarding the service reference h. */
    public final Object a = new Object();
    /** Library version string sent with queries. */
    public String c = "7.0.0";
    public d_2_e e;
    public Context f;
    /** The connected billing service, null until connected. */
    public com.google.android.gms.internal.play_billing.d_2 h;
    public boolean j;
    public boolean m = true;
    public boolean s = true;
    public Long z = 0L;
    public final Object v = new Object();
    private volatile boolean connected;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    /** The store's catalog: the ad-free subscription's offers, each a billing period and its price. */
    private static final String[][] SUBSCRIPTION_OFFERS = {{"P1M", "$1.99"}, {"P3M", "$4.99"}, {"P1Y", "$14.99"}};

    public d_2(Object pendingPurchases, Context context, Object listener) {
        this.f = context;
        this.e = new d_2_e(listener);
    }

    public d_2(Object pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    /** startConnection: the listener hears of the finished setup on the main looper. */
    public void g(final Object listener) {
        synchronized (a) {
            h = new b_2();
        }
        connected = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof BillingClientStateListener) {
                    ((BillingClientStateListener) listener).onBillingSetupFinished(g0.a);
                }
            }
        });
    }

    /** isReady. */
    public boolean c() {
        return connected;
    }

    /** endConnection. */
    public void b() {
        connected = false;
        synchronized (a) {
            h = null;
        }
    }

    public void disconnect() {
        b();
    }

    /** The result describing the current connection state. */
    public h_2 i() {
        return connected ? g0.a : g0.k;
    }

    public Handler v() {
        return handler;
    }

    public synchronized ExecutorService l() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Runs task on executor; onTimeout runs on handler when the task is still running after
     * timeoutMs.
     */
    public static Future h(Callable task, long timeoutMs, final Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            final Future future = executor.submit(task);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone() && !future.isCancelled() && onTimeout != null) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95d));
            return future;
        } catch (Exception e) {
            Log.w("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /**
     * queryProductDetailsAsync: the listener hears on the executor of the catalog's subscription
     * for "subs", of nothing for other types, and of the disconnection when not connected.
     */
    public void queryProductDetailsAsync(String productType, final com.nostra13.universalimageloader.core.b_2 listener) {
        final ArrayList details = new ArrayList();
        if (connected && "subs".equals(productType)) {
            ArrayList offers = new ArrayList();
            for (String[] offer : SUBSCRIPTION_OFFERS) {
                offers.add(new m_2(new m_2_b(Collections.singletonList(new k_2(offer[1], offer[0])))));
            }
            details.add(new n_2(offers));
        }
        final h_2 result = i();
        l().execute(new Runnable() {
            @Override
            public void run() {
                listener.h(result, details);
            }
        });
    }

    /**
     * launchBillingFlow: this store sells nothing, so the purchases-updated listener hears on the
     * main looper that the user bought nothing.
     */
    public h_2 launchBillingFlow(Activity activity, n_2 productDetails, m_2 offer) {
        if (!connected) {
            return g0.k;
        }
        handler.post(new DispatchRunnable(this, 4, new h_2(1, "User canceled"), false));
        return g0.a;
    }

    /** Logs a failed step and wraps its result with no purchases. */
    public ResultHolder s(h_2 result, int code, String message, Exception e) {
        Log.w("BillingClient", code + ": " + message, e);
        return new ResultHolder(code, result, null);
    }

    /** acknowledgePurchase: nothing is ever purchased here, so the answer is an error. */
    public void a(a_2 params, Object listener) {
        Log.w("BillingClient", "acknowledge without a purchase: " + (params == null ? null : params.a));
    }

    /** Billing log entries (codes and results) are only written to the log. */
    public void y(int reason, int operation, h_2 result) {
        Log.d("BillingClient", "log " + reason + "/" + operation + ": " + result);
    }

    public void A(int operation) {
        Log.d("BillingClient", "log ok " + operation);
    }

    public void o(int operation) {
        Log.d("BillingClient", "log disconnect " + operation);
    }

    public void m(Object entry) {
        Log.d("BillingClient", "log " + entry);
    }

    public void n(Object entry) {
        Log.d("BillingClient", "log " + entry);
    }
}
