/*
 * Drives a Play Billing client. The constructor builds the client through builder c, registering
 * this manager as its listener, and passes a kind-0 PurchaseTask to the client's g method.
 * Purchase results come back through onUpdated. It checks each purchase, records acknowledged ones
 * in AppStateChecker and sends unacknowledged ones to the client's a method. checkConnection
 * reports and logs the client's state, launchBillingFlow runs an s2_2 task now or via g, and
 * disconnect releases the client. PurchaseTask reads the ready flag and the billingClient field.
 */
package app.billing;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.MiscHelpers;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.g0;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.google.android.gms.internal.play_billing.e2;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.gms.internal.play_billing.k3_2;
import com.google.android.gms.internal.play_billing.m3_2;
import com.google.android.gms.internal.play_billing.n3_2;
import com.google.android.gms.internal.play_billing.o3_2;
import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.gms.internal.play_billing.x3_2;
import com.google.android.gms.measurement.internal.s2_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jallaren.antivirus.CrashApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.c0_2;

import org.json.JSONObject;

import app.flags2.FlagProvider;
import app.power.CallbackAdapter;
import prefs.AppStateChecker;

public final class PurchaseManager {
    /**
     * Receives queryPurchases from each kind-0 PurchaseTask; may be null, in which case that call
     * is skipped.
     */
    public final BillingCallback listener;
    public final ContextWrapper context;

    /**
     * When true, launchBillingFlow and PurchaseTask run their tasks at once; when false they hand
     * them to billingClient.g instead.
     */
    public boolean ready;
    /**
     * Set by onUpdated to the most recent purchase that passed the c0_2.l check.
     */
    public Purchase lastPurchase;
    /**
     * Set to null by disconnect; checkConnection, launchBillingFlow and PurchaseTask test for null
     * before using it.
     */
    public d_2 billingClient;
    /**
     * Set only when the constructor's context is an Activity; launchBillingFlow passes its own
     * activity parameter instead of this field.
     */
    public Activity activity;

    public final ArrayList purchases = new ArrayList<>();
    public final CountDownLatch initLatch = new CountDownLatch(1);
    public final CountDownLatch finishLatch = new CountDownLatch(1);
    
    /**
     * Passes a bundle holding value under the key confirmed, with the event name
     * Payment_confirmed, to the FirebaseAnalytics instance of CrashApplication.instance.
     */
    public static void logConfirmedPayment(String value) {
        Bundle bundle = MiscHelpers.bundleOf("confirmed", value);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(CrashApplication.instance);
        analytics.a(bundle, "Payment_confirmed");
    }

    /**
     * Constructs a new billing manager.
     *
     * @param context the context.
     */
    public PurchaseManager(ContextWrapper context, BillingCallback listener) {
        this.context = context;
        // activity stays null for contexts that are not an Activity, such as a Service or an
        // Application.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.listener = listener;

        // builder.a holds the FlagProvider(2) handed on to the client, and builder.b holds this
        // manager as the listener the checks below require.
        c builder = new c(context);
        builder.a = new FlagProvider(2);
        builder.b = this;

        d_2 factory;
        // A null context throws here, before any client object is created.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if ((PurchaseManager) builder.b == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if ((FlagProvider) builder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((FlagProvider) builder.a).getClass();
        if (((PurchaseManager) builder.b) != null) {
            FlagProvider flags = ((FlagProvider) builder.a);
            PurchaseManager listener2 = (PurchaseManager) builder.b;
            // builder.a() decides which client class is built: b0_2 when it returns true, plain
            // d_2 otherwise; both get the same flags, context and listener.
            if (builder.a()) {
                factory = new b0_2(flags, context, listener2);
            } else {
                factory = new d_2(flags, context, listener2);
            }
        } else {
            FlagProvider arguments = (FlagProvider) builder.a;
            if (builder.a()) {
                factory = new b0_2(arguments, context);
            } else {
                factory = new d_2(arguments, context);
            }
        }
        this.billingClient = factory;

        // A kind-0 task calls listener.queryPurchases and then starts the subscription request; it
        // is wrapped in io.grpc.a_2 and given to g, the same call launchBillingFlow and
        // PurchaseTask use when not ready.
        final PurchaseTask task = new PurchaseTask(this, 0);
        factory.g(new io.grpc.a_2(this, 11, task, false));
    }

    /**
     * Checks the state of the billing connection and logs the result.
     *
     * @return True if connection is ready.
     */
    public final boolean checkConnection() {
        // The result is true only when the chosen h_2 response has code 0; a null client returns
        // false without logging anything.
        d_2 factory = this.billingClient;
        if (factory == null) {
            return false;
        }
        h_2 base = g0.a;
        // When c() is false the response is g0.k: a nonzero code is reported through y(2, 5, …), a
        // zero code through A(5).
        if (!factory.c()) {
            base = g0.k;
            if (base.a != 0) {
                factory.y(2, 5, base);
            } else {
                factory.A(5);
            }
        } else {
            // When connected, the response is g0.j if the client's j flag is set, otherwise g0.m,
            // and its code selects which log payload is built.
            base = factory.j ? g0.j : g0.m;

            int code = base.a;
            // Nonzero code: builds a k3_2 holding an o3_2 with the code, the message base.b and
            // the value 9, plus 5 and an x3_2 set to 2, and passes it to m.
            if (code != 0) {
                int logCode = e0_2.a;
                k3_2 input = null;
                try {
                    j3_2 builder = k3_2.r();

                    n3_2 builder1 = o3_2.r();
                    builder1.e(base.a);
                    builder1.d();
                    o3_2.o((o3_2) builder1.b, base.b);
                    builder1.f(9);
                    builder.e(builder1);

                    builder.f(5);

                    e2 builder2 = x3_2.o();
                    builder2.d();
                    x3_2.n((x3_2) builder2.b, 2);
                    x3_2 detail = (x3_2) builder2.b();

                    builder.d();
                    k3_2.p((k3_2) builder.b, detail);

                    input = (k3_2) builder.b();
                } catch (Exception e) {
                    // If building the payload throws, the error is logged under BillingLogger and
                    // m still receives null.
                    r0_2.h("BillingLogger", "Unable to create logging payload", e);
                }
                factory.m(input);
            } else {
                // Zero code: builds an m3_2 with 5 and the same x3_2 detail and passes it to n; a
                // build failure again leaves null.
                int logCode = e0_2.a;
                m3_2 input = null;
                try {
                    e2 builder = m3_2.q();
                    builder.d();
                    m3_2.p((m3_2) builder.b, 5);
                    e2 builder2 = x3_2.o();
                    builder2.d();
                    x3_2.n((x3_2) builder2.b, 2);
                    x3_2 detail = (x3_2) builder2.b();

                    builder.d();
                    m3_2.n((m3_2) builder.b, detail);
                    input = (m3_2) builder.b();
                } catch (Exception e) {
                    r0_2.h("BillingLogger", "Unable to create logging payload", e);
                }
                factory.n(input);
            }
        }
        // Example: connected with j unset picks g0.m; if g0.m's code is 0, this returns true after
        // the n call.
        return base.a == 0;
    }

    /**
     * Disconnects.
     */
    public final void disconnect() {
        // Only a non-null client whose c() is true is released with b() and cleared; if c() is
        // false the field keeps its client.
        if (billingClient != null && billingClient.c()) {
            billingClient.b();
            billingClient = null;
        }
    }

    /**
     * Launches the billing flow.
     *
     * @param productDetails the {@link n_2} for which to purchase.
     */
    public final void launchBillingFlow(n_2 productDetails, Activity activity, int level) {
        // level must be a valid index into productDetails.h, and the selected offer's b.a list
        // must be non-empty, or these lookups throw before any task is built.
        final List offers = productDetails.h;

        // When h has exactly six entries, the second element of b.a is read, so that list then
        // needs at least two entries.
        if (offers.size() == 6) {
            String token = ((k_2) ((m_2) offers.get(level)).b.a.get(1)).a;
        } else {
            String token = ((k_2) ((m_2) offers.get(level)).b.a.get(0)).a;
        }
        // The s2_2 task receives the activity parameter, not the activity field.
        s2_2 task = new s2_2(this, productDetails, level, activity);
        // If not ready and billingClient is null, nothing runs.
        if (ready) {
            task.run();
        } else {
            d_2 client = billingClient;
            if (client != null) {
                client.g(new io.grpc.a_2(this, 11, task, false));
            }
        }
    }

    /**
     * Handles the result of a purchase update: verifies each purchase
     * and acknowledges it if needed.
     */
    public final void onUpdated(h_2 result, List purchases) {
        // Purchases are processed only for result code 0 with a non-null list; any other code, or
        // code 0 with a null list, disconnects.
        int code = result.a;
        if (code == 0 && purchases != null) {
            Iterator i = purchases.iterator();
            while (i.hasNext()) {
                Purchase purchase = (Purchase) i.next();

                // c0_2.l checks each purchase using its a and b fields; an IOException counts as a
                // failed check, and purchases that fail are skipped.
                boolean b = true;
                try {
                    b = c0_2.l(purchase.a, purchase.b);
                } catch (IOException e) {
                    e.toString();
                    b = false;
                }
                if (b) {
                    purchase.toString();
                    lastPurchase = purchase;
                    JSONObject object = purchase.c;
                    // purchaseState 4 maps to state 2 and is skipped; any other value, or a
                    // missing one (default 1), maps to 1 and continues. Example: purchaseState 4
                    // leaves AppStateChecker untouched.
                    int state = object.optInt("purchaseState", 1) != 4 ? 1 : 2;

                    if (state == 1) {
                        // A missing acknowledged key counts as true, so such a purchase is
                        // recorded as purchased without any request to the client.
                        if (lastPurchase.c.optBoolean("acknowledged", true)) {
                            AppStateChecker.setPurchased(CrashApplication.instance, true);
                        } else {
                            // The token is read from token, falling back to purchaseToken; the a_2
                            // params carry it to billingClient.a together with a CallbackAdapter
                            // on this manager.
                            String str = object.optString("token", object.optString("purchaseToken"));
                            if (str == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2();
                            params.a = str;

                            billingClient.a(params, new CallbackAdapter(this));
                        }
                    }
                } else {
                    purchase.toString();
                }
            }

            return;
        } else {
            int canceledCode = 1;
            if (canceledCode == code) {
                disconnect();
            } else {
                disconnect();
            }
        }
    }
}
