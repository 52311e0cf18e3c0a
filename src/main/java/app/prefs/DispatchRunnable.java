/*
 * Bundles many unrelated jobs into one Runnable: the int kind picks a branch of run(), and target
 * and payload carry that branch's two inputs, cast to the types the branch expects. Kinds 0 to 12
 * and the default branch run inline in run(), while kinds 13 to 28 call private helpers. The
 * branches cover several areas: a serial-queue step, billing callbacks and a timeout watchdog, a
 * draw-listener teardown, a long measurement start-up with identity and consent setup, and
 * measurement service and job callbacks. App-specific branches save the Wi-Fi SSID before opening
 * a result screen, record APK sizes, show an uninstall reminder, cache app icons in a disk LRU
 * cache, and append ad log entries to a file before deciding on an upload. Each typed constructor
 * fixes the kind and field roles for one branch, but the general constructors accept any kind, so
 * the caller must pair kind with objects of matching types or run() fails with a
 * ClassCastException.
 */
package app.prefs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.g0;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$string;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzin;
import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.a2_2;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.android.gms.measurement.internal.b4_2;
import com.google.android.gms.measurement.internal.c1_2;
import com.google.android.gms.measurement.internal.c2_2;
import com.google.android.gms.measurement.internal.d1_2;
import com.google.android.gms.measurement.internal.d3_2;
import com.google.android.gms.measurement.internal.e1;
import com.google.android.gms.measurement.internal.e2;
import com.google.android.gms.measurement.internal.f0;
import com.google.android.gms.measurement.internal.f1_2;
import com.google.android.gms.measurement.internal.f4_2;
import com.google.android.gms.measurement.internal.g3_2;
import com.google.android.gms.measurement.internal.h3_2;
import com.google.android.gms.measurement.internal.i3_2;
import com.google.android.gms.measurement.internal.k0_2;
import com.google.android.gms.measurement.internal.l3_2;
import com.google.android.gms.measurement.internal.m0_2;
import com.google.android.gms.measurement.internal.n1;
import com.google.android.gms.measurement.internal.o2_2;
import com.google.android.gms.measurement.internal.p1;
import com.google.android.gms.measurement.internal.p2_2;
import com.google.android.gms.measurement.internal.q3_2;
import com.google.android.gms.measurement.internal.s0_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.u2_2;
import com.google.android.gms.measurement.internal.v2_2;
import com.google.android.gms.measurement.internal.w1_2;
import com.google.android.gms.measurement.internal.y1_2;
import com.google.android.gms.measurement.internal.z0_2;
import com.google.android.gms.measurement.internal.z1_2;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.measurement.internal.zzw;
import com.google.common.util.concurrent.h0;
import com.google.common.util.concurrent.n0_2;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AtfMainService;
import com.jallaren.antivirus.atf.UninstallActivity;
import com.jallaren.antivirus.bean.AppSizeInternal;
import com.jallaren.antivirus.bean.WifiInfoBean;
import com.jallaren.antivirus.module.detect.DetectActivity;
import com.jallaren.antivirus.module.detect.DetectResultActivity;
import com.jallaren.antivirus.scan.ScanHelper;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.safedk.android.utils.Logger;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.litepal.crud.DataSupport;

import ad.log.AdLogEntry;
import ad.log.LogUploader;
import ad.log.UploadState;
import ad.update.MultiActionReceiver;
import app.monitor.AdLog;
import app.monitor.PrefStore;
import app.settings.FlagResolver;
import app.version.EngineCallback;
import appinfo.AppFlags;
import appinfo.ContextInspector;
import appsize.AppSizeRecorder;
import app.billing.PurchaseManager;
import app.cache.disk.DiskLruCache;
import app.cache.disk.Entry;
import app.cache.disk.ErrorFlaggingOutputStream;
import futures.FailureAwareFuture;
import icons.ActivityRecord;
import threading.ThreadCheck;

/**
 * Runnable that performs one of several unrelated tasks, selected by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run() and of toString(). Values 0 to 28 have their own case, and every
     * other value, negative ones included, falls through to the log-file branch.
     */
    public final int kind;
    /**
     * First input of the chosen branch, such as the serial queue for kind 0 or the Future for kind
     * 2. It is final, so an instance always works on the target it was built with.
     */
    public final Object target;
    /**
     * Second input of the chosen branch. Unlike target it is not final, and for some kinds it may
     * legitimately be null, such as the optional timeout callback of kind 2 or the screen of kind
     * 17.
     */
    public Object payload;

    /**
     * Stores the three values as given, with no checks, so the caller decides which branch runs
     * and must supply objects of the types that branch casts to.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each branch casts target and payload to its own types at its first use, so a mismatched
        // pair fails there with ClassCastException before any work of that branch is done.
        switch (this.kind) {
            case 0: {
                // Runs the queued task held in payload and then hands control back to the queue in
                // target.
                SerialExecutor queue = (SerialExecutor) this.target;

                // The finally block makes the queue advance even when the task throws, so one
                // failing task cannot stall the tasks behind it. The exception still propagates to
                // the caller once scheduleNext returns.
                try {
                    ((Runnable) this.payload).run();
                } finally {
                    queue.scheduleNext();
                }

                return;
            }
            case 1: {
                com.android.billingclient.api.d_2 client = (com.android.billingclient.api.d_2) this.payload;
                // The getClass call forces a NullPointerException when payload is null, before
                // anything is reported.
                client.getClass();
                // Passes the fixed result g0.l to client.y with the codes 24 and 9, then hands the
                // same result and an empty zzco list to the EngineCallback in target.
                com.android.billingclient.api.h_2 result = g0.l;
                client.y(24, 9, result);
                zzco empty = zzco.zzl();
                ((EngineCallback) this.target).onResult(result, empty);
                return;
            }
            case 2: {
                // Watchdog for an asynchronous task. When it runs before the future finishes, the
                // future is cancelled with interruption, a message is logged and the optional
                // callback runs.
                Future future = (Future) this.target;
                // A future that already completed or was cancelled is left alone and the callback
                // is skipped, so a watchdog that fires after the task ended has no effect.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    r0_2.g("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable onTimeout = (Runnable) this.payload;
                    // A null payload means cancelling and logging are the only actions taken on a
                    // timeout.
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }

                return;
            }
            case 3: {
                // Same pattern as kind 1 but with code 7, and the listener in target receives a
                // new empty ArrayList instead of an empty zzco.
                com.android.billingclient.api.d_2 client = (com.android.billingclient.api.d_2) this.payload;
                com.android.billingclient.api.h_2 result = g0.l;
                client.y(24, 7, result);
                ArrayList list = new ArrayList<>();
                ((com.nostra13.universalimageloader.core.b_2) this.target).h(result, list);
                return;
            }
            case 4: {
                // Forwards the result held in target to the PurchaseManager stored in client.e.d,
                // with a null second argument. When that listener is missing, only a log line is
                // written and no one is told of the result.
                com.android.billingclient.api.d_2 client = (com.android.billingclient.api.d_2) this.payload;
                com.android.billingclient.api.h_2 result = (com.android.billingclient.api.h_2) this.target;
                if ((PurchaseManager) client.e.d != null) {
                    ((PurchaseManager) client.e.d).onUpdated(result, null);
                } else {
                    r0_2.g("BillingClient", "No valid listener is set in BroadcastManager");
                }

                return;
            }
            case 5: {
                // Same pattern as kind 1 with code 3. The b_2 listener in target receives the
                // result alone, with no list.
                com.android.billingclient.api.d_2 client = (com.android.billingclient.api.d_2) this.payload;
                client.getClass();
                com.android.billingclient.api.h_2 result = g0.l;
                client.y(24, 3, result);
                ((com.android.billingclient.api.b_2) this.target).a(result);
                return;
            }
            case 6: {
                // Tears down a draw listener in four steps: it sets the flag d of the shared w_2
                // instance, sets target's b.b flag, removes the payload listener from the view's
                // ViewTreeObserver, and clears target's b.a collection.
                com.bumptech.glide.load.resource.bitmap.w_2 w_2 = com.bumptech.glide.load.resource.bitmap.w_2.a();
                w_2.getClass();
                ThreadCheck.verify();
                w_2.d.set(true);
                ((com.bumptech.glide.manager.d_2) this.target).b.b = true;
                View view = ((com.bumptech.glide.manager.d_2) this.target).a;
                com.bumptech.glide.manager.d_2 listener = (com.bumptech.glide.manager.d_2) this.payload;
                // ViewTreeObserver throws IllegalStateException when an on-draw listener is
                // removed while onDraw is being dispatched, so this removal has to run outside
                // that dispatch.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((com.bumptech.glide.manager.d_2) this.target).b.a.clear();
                return;
            }
            case 7: {
                // On the main thread, as reported by FlagResolver.isMainThread, this same runnable
                // is passed to scheduler.b().A and the task body does not run. The task body runs
                // only on the other path.
                y1_2 scheduler = (y1_2) this.payload;
                scheduler.c();
                if (FlagResolver.isMainThread()) {
                    scheduler.b().A(this);
                } else {
                    com.google.android.gms.measurement.internal.l_2 task = (com.google.android.gms.measurement.internal.l_2) this.target;
                    // Reads task.c and clears it before calling task.a, so the task runs once per
                    // non-zero c. For example, c = 1500 is cleared to 0 and a() is called, and a
                    // second run before c is set again finds 0 and skips the call.
                    boolean pending = task.c != 0L;
                    task.c = 0L;
                    if (pending) {
                        task.a();
                    }
                }

                return;
            }
            case 8: {
                // Queries the install-referrer service in payload. It builds a Bundle whose
                // package_name is referrer.a, writes it into a Parcel, sends it as transaction 1,
                // and reads a Bundle back from the reply.
                e1 referrer = (e1) this.target;
                p1 app = referrer.b.b;
                n1 worker = app.g;
                p1.l(worker);
                worker.r();
                Bundle request = new Bundle();
                request.putString("package_name", referrer.a);
                com.google.android.gms.internal.measurement.a0_2 service = (com.google.android.gms.internal.measurement.a0_2) this.payload;

                // Any exception from the transaction is caught and logged with its message,
                // including a failure from a null payload, so the branch goes on to the steps
                // after the try block.
                try {
                    com.google.android.gms.internal.common.a_2 proxy = (com.google.android.gms.internal.measurement.y) service;
                    Parcel data = proxy.F();
                    com.google.android.gms.internal.measurement.x_2.b(data, request);
                    Parcel reply = proxy.E(1, data);
                    Bundle response = (Bundle) com.google.android.gms.internal.measurement.x_2.a(reply, Bundle.CREATOR);
                    // The reply Parcel is recycled once the Bundle has been read from it.
                    reply.recycle();
                    // A null response is only logged and changes nothing else.
                    if (response == null) {
                        t0_2 log = app.f;
                        p1.l(log);
                        log.f.a("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    t0_2 log = app.f;
                    p1.l(log);
                    String message = e.getMessage();
                    log.f.b("Exception occurred while retrieving the Install Referrer", message);
                }

                n1 worker2 = app.g;
                p1.l(worker2);
                worker2.r();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 9: {
                // Start-up sequence for the measurement object in target, with the start
                // parameters in payload. It creates and registers its components, resolves the
                // app's identity, logs the measurement state, applies default consent, reconciles
                // the stored app id and prepares uploads and trigger fetching.
                p1 app = (p1) this.target;
                n1 worker = app.g;
                p1.l(worker);
                worker.r();
                com.google.android.gms.measurement.internal.e config = app.d;
                ((p1) config.a).getClass();
                // Components are created in a fixed order: storage n_2, identity k0_2, data store
                // m0_2, then service client i3_2. Each is stored on app before the later steps
                // read it back.
                com.google.android.gms.measurement.internal.n_2 storage = new com.google.android.gms.measurement.internal.n_2(app);
                storage.u();
                app.s = storage;
                c2_2 params = (c2_2) this.payload;
                zzdd initParams = (zzdd) params.e;
                long paramValue;
                // The identity component receives initParams.a, or 0 when payload carries no zzdd.
                if (initParams == null) {
                    paramValue = 0L;
                } else {
                    paramValue = initParams.a;
                }

                k0_2 identity = new k0_2(app, params.a, paramValue);
                identity.t();
                app.t = identity;
                m0_2 dataStore = new m0_2(app);
                dataStore.t();
                app.q = dataStore;
                i3_2 serviceClient = new i3_2(app);
                serviceClient.t();
                app.r = serviceClient;
                f4_2 utils = app.i;
                // The utils, prefs, identity and jobs components follow one pattern. A set flag b
                // throws IllegalStateException on a second start, otherwise the setup runs, the
                // owner's counter C is incremented and b is set. The count is compared with app.A
                // further down.
                if (utils.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                utils.r();
                // The random id is drawn from SecureRandom and redrawn once when it is 0. A second
                // 0 only logs a warning and is stored as is.
                Random random = new SecureRandom();
                long randomId = random.nextLong();
                if (randomId == 0L) {
                    randomId = random.nextLong();
                    if (randomId == 0L) {
                        t0_2 utilsLog = ((p1) utils.a).f;
                        p1.l(utilsLog);
                        utilsLog.i.a("Utils falling back to Random for random id");
                    }
                }

                utils.d.set(randomId);
                p1 utilsOwner = (p1) utils.a;
                utilsOwner.C.incrementAndGet();
                utils.b = true;
                d1_2 prefs = app.e;
                if (prefs.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                // Opens the private (mode 0) preferences file
                // com.google.android.gms.measurement.prefs and records in r whether
                // has_been_opened was already true. On the first start it writes the key as true,
                // so every later start reads r as true.
                prefs.c = ((p1) prefs.a).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                prefs.r = prefs.c.getBoolean("has_been_opened", false);
                if (!prefs.r) {
                    SharedPreferences.Editor editor = prefs.c.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }

                // The interval comes from flag c0_2.d, clamped to at least 0. When the flag is 0
                // or negative, c0_2.b receives false.
                long interval = Math.max(0L, ((Long) com.google.android.gms.measurement.internal.c0_2.d.a(null)).longValue());
                c1_2 healthMonitor = new c1_2();
                Objects.requireNonNull(prefs);
                healthMonitor.e = prefs;
                c0_2.f("health_monitor");
                c0_2.b(interval > 0L);
                // The three key names share the health_monitor prefix that was passed to c0_2.f
                // just above, and the clamped interval is kept in a.
                healthMonitor.b = "health_monitor:start";
                healthMonitor.c_3 = "health_monitor:count";
                healthMonitor.d = "health_monitor:value";
                healthMonitor.a = interval;
                prefs.e = healthMonitor;
                ((p1) prefs.a).C.incrementAndGet();
                prefs.b = true;
                k0_2 appIdentity = app.t;
                if (appIdentity.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                p1 identityOwner = (p1) appIdentity.a;
                t0_2 identityLog = identityOwner.f;
                p1.l(identityLog);
                Long sdkVersion = appIdentity.j;
                Long dynamiteVersion = appIdentity.i;
                identityLog.n.c("sdkVersion bundled with app, dynamiteVersion", sdkVersion, dynamiteVersion);
                Context context = identityOwner.a;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                // These defaults remain when the package manager is missing or a lookup fails:
                // name and version Unknown, installer unknown, and version code Integer.MIN_VALUE.
                String versionName = "Unknown";
                String installer = "unknown";
                String appName = "Unknown";
                int versionCode = Integer.MIN_VALUE;
                if (packageManager != null) {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        p1.l(identityLog);
                        s0_2 appId = t0_2.z(packageName);
                        identityLog.f.b("Error retrieving app installer package name. appId", appId);
                    }

                    // A null installer becomes manual_install, and the Play Store package
                    // com.android.vending becomes the empty string. Any other installer name, such
                    // as a sideloading tool's package, is kept unchanged.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }

                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            // An empty or null application label falls back to Unknown, while
                            // versionName is copied even when it is null.
                            if (!TextUtils.isEmpty(applicationLabel)) {
                                appName = applicationLabel.toString();
                            } else {
                                appName = "Unknown";
                            }
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        p1.l(identityLog);
                        s0_2 appId = t0_2.z(packageName);
                        // When getPackageInfo fails, appName has not been set yet, so the log line
                        // reports Unknown.
                        identityLog.f.c("Error retrieving package info. appId, appName", appId, appName);
                    }
                } else {
                    p1.l(identityLog);
                    s0_2 appId = t0_2.z(packageName);
                    identityLog.f.b("PackageManager is null, app identity information might be inaccurate. appId", appId);
                }

                appIdentity.c_3 = packageName;
                appIdentity.f = installer;
                appIdentity.d = versionName;
                appIdentity.e = versionCode;
                appIdentity.g = appName;
                appIdentity.h = 0L;
                // The value from identityOwner.g() picks the log message. 0 is logged as enabled,
                // and 1, 3, 4, 6, 7 and 8 each have their own disabled or deactivated message. Any
                // other value logs both a disabled message and an invalid-state error.
                int state = identityOwner.g();
                if (state != 0) {
                    if (state != 1) {
                        if (state != 3) {
                            if (state != 4) {
                                if (state != 6) {
                                    if (state != 7) {
                                        if (state != 8) {
                                            p1.l(identityLog);
                                            identityLog.l.a("App measurement disabled");
                                            p1.l(identityLog);
                                            identityLog.g.a("Invalid scion state in identity");
                                        } else {
                                            p1.l(identityLog);
                                            identityLog.l.a("App measurement disabled due to denied storage consent");
                                        }
                                    } else {
                                        p1.l(identityLog);
                                        identityLog.l.a("App measurement disabled via the global data collection setting");
                                    }
                                } else {
                                    p1.l(identityLog);
                                    identityLog.k.a("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                                }
                            } else {
                                p1.l(identityLog);
                                identityLog.l.a("App measurement disabled via the manifest");
                            }
                        } else {
                            p1.l(identityLog);
                            identityLog.l.a("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        }
                    } else {
                        p1.l(identityLog);
                        identityLog.l.a("App measurement deactivated via the manifest");
                    }
                } else {
                    p1.l(identityLog);
                    identityLog.n.a("App measurement collection enabled");
                }

                // n starts empty so that it stays empty when fetching the Google App Id throws. A
                // null or empty result from a2_2.b is also stored as the empty string.
                appIdentity.n = "";
                try {
                    String googleAppId = a2_2.b(context, identityOwner.p);
                    appIdentity.n = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                    // The enabled message with the package name and Google App Id is logged only
                    // for state 0.
                    if (state == 0) {
                        p1.l(identityLog);
                        identityLog.n.c("App measurement enabled for app package, google app id", appIdentity.c_3, appIdentity.n);
                    }
                } catch (IllegalStateException e) {
                    p1.l(identityLog);
                    s0_2 appId = t0_2.z(packageName);
                    identityLog.f.c("Fetching Google App Id failed with exception. appId", appId, e);
                }

                // k starts null and is replaced only by a non-empty list whose names all pass the
                // check below. A null list also leaves k null.
                appIdentity.k = null;
                com.google.android.gms.measurement.internal.e identityConfig = identityOwner.d;
                identityConfig.getClass();
                c0_2.f("analytics.safelisted_events");
                BaseBundle metadata = identityConfig.C();
                p1 configOwner = (p1) identityConfig.a;
                Integer safelistResource;
                // The string-array resource id is read from the manifest metadata key
                // analytics.safelisted_events. A null metadata bundle is logged as an error, while
                // a missing key yields no list without any log line.
                if (metadata == null) {
                    t0_2 configLog = configOwner.f;
                    p1.l(configLog);
                    configLog.f.a("Failed to load metadata: Metadata bundle is null");
                    safelistResource = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    safelistResource = metadata.getInt("analytics.safelisted_events");
                } else {
                    safelistResource = null;
                }

                List safelist;
                if (safelistResource != null) {
                    try {
                        // An id that does not resolve to a string array throws
                        // Resources.NotFoundException, which is logged and treated as no list.
                        String[] stringArray = configOwner.a.getResources().getStringArray(safelistResource);
                        if (stringArray != null) {
                            safelist = Arrays.asList(stringArray);
                        } else {
                            safelist = null;
                        }
                    } catch (Resources.NotFoundException e) {
                        t0_2 configLog = configOwner.f;
                        p1.l(configLog);
                        configLog.f.b("Failed to load string array from metadata: resource not found", e);
                        safelist = null;
                    }
                } else {
                    safelist = null;
                }

                // An empty list is logged and ignored, so k stays null. A non-empty list with one
                // failing name also leaves k null, because the loop stops at that name.
                if (safelist != null && safelist.isEmpty()) {
                    p1.l(identityLog);
                    identityLog.k.a("Safelisted event list is empty. Ignoring");
                } else {
                    // the list is only kept when every event name in it is valid
                    boolean allValid = true;
                    if (safelist != null) {
                        Iterator iterator = safelist.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            f4_2 nameChecker = identityOwner.i;
                            p1.j(nameChecker);
                            if (!nameChecker.s0("safelisted event", eventName)) {
                                allValid = false;
                                break;
                            }
                        }
                    }
                    if (allValid) {
                        appIdentity.k = safelist;
                    }
                }

                if (packageManager != null) {
                    // m records AppFlags.isSet(context) as 1 or 0. It is 0 whenever there is no
                    // package manager, without calling AppFlags.
                    appIdentity.m = AppFlags.isSet(context) ? 1 : 0;
                } else {
                    appIdentity.m = 0;
                }

                ((p1) appIdentity.a).C.incrementAndGet();
                appIdentity.b = true;
                u2_2 jobs = new u2_2(app);
                jobs.t();
                app.u = jobs;
                if (jobs.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                // Stores the jobscheduler system service in c, then counts the component and marks
                // it as started like the others.
                jobs.c = (JobScheduler) ((p1) jobs.a).a.getSystemService("jobscheduler");
                ((p1) jobs.a).C.incrementAndGet();
                jobs.b = true;
                t0_2 log = app.f;
                p1.l(log);
                config.w();
                // The version logged here is a fixed constant, not read from the package.
                Long version = 133005L;
                com.google.android.gms.measurement.internal.r0_2 infoLog = log.l;
                infoLog.b("App measurement initialized, version", version);
                p1.l(log);
                infoLog.a("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppId = identity.x();
                // Picks one of the two faster-debug hints by comparing debugAppId with config.c_3
                // through utils.R.
                if (utils.R(debugAppId, config.c_3)) {
                    p1.l(log);
                    infoLog.a("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                } else {
                    p1.l(log);
                    infoLog.a("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(debugAppId)));
                }

                p1.l(log);
                com.google.android.gms.measurement.internal.r0_2 debugLog = log.m;
                debugLog.a("Debug-level message logging enabled");
                int expectedComponents = app.A;
                AtomicInteger initializedComponents = app.C;
                int initializedCount = initializedComponents.get();
                com.google.android.gms.measurement.internal.r0_2 errorLog = log.f;
                // Compares the number of components that incremented C with the expected app.A. A
                // mismatch is logged as an error, but start-up continues and v is set to true
                // regardless.
                if (expectedComponents != initializedCount) {
                    p1.l(log);
                    errorLog.c("Not all components initialized", app.A, initializedComponents.get());
                }

                app.v = true;
                n1 worker2 = app.g;
                p1.l(worker2);
                worker2.r();
                p1.i(app.u);
                zzin uploadState = app.u.w();
                d8_2.a();
                // Triggers are wanted when flag R0 is on and utils.M() returns 1. The receiver for
                // TRIGGERS_AVAILABLE and BATCHES_AVAILABLE is registered when that holds or when
                // the upload state is CLIENT_UPLOAD_ELIGIBLE.
                boolean triggersEnabled = config.B(null, com.google.android.gms.measurement.internal.c0_2.R0);
                boolean uploadEligible = uploadState == zzin.CLIENT_UPLOAD_ELIGIBLE;
                boolean registerForTriggers = false;
                if (triggersEnabled) {
                    utils.r();
                    registerForTriggers = utils.M() == 1L;
                }

                if (registerForTriggers || uploadEligible) {
                    utils.r();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    zzw receiver = new zzw(utilsOwner);
                    utilsOwner.a.registerReceiver(receiver, filter, 2);
                    t0_2 ownerLog = utilsOwner.f;
                    p1.l(ownerLog);
                    ownerLog.m.a("Registered app receiver");
                    // Only the upload-eligible case also passes flag C's value to app.u.v.
                    if (uploadEligible) {
                        p1.i(app.u);
                        app.u.v((Long) com.google.android.gms.measurement.internal.c0_2.C.a(null));
                    }
                }

                z1_2 consent = prefs.y();
                zzji adStorage = config.G("google_analytics_default_allow_ad_storage", false);
                zzji analyticsStorage = config.G("google_analytics_default_allow_analytics_storage", false);
                zzji uninitialized = zzji.UNINITIALIZED;
                p2_2 measurement = app.m;
                z1_2 manifestConsent;
                // Manifest defaults win when either storage default is set and z1_2.l(-10, stored
                // consent_source) holds, with 100 used when no source is stored. A source -10
                // consent is then built from both values, applied with true, and replaces the
                // stored consent.
                if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                        && z1_2.l(-10, prefs.v().getInt("consent_source", 100))) {
                    EnumMap<zzjk, zzji> map = new EnumMap<>(zzjk.class);
                    map.put(zzjk.AD_STORAGE, adStorage);
                    map.put(zzjk.ANALYTICS_STORAGE, analyticsStorage);
                    manifestConsent = new z1_2(map, -10);
                } else {
                    // Otherwise, when the app id is non-empty and the stored source is 0, 10, 30
                    // or 40, an empty source -10 consent is applied with false. The stored consent
                    // is still the one passed on below.
                    if (!TextUtils.isEmpty(app.q().y())) {
                        int source = consent.b;
                        if (source == 0 || source == 30 || source == 10 || source == 40) {
                            p1.k(measurement);
                            measurement.N(new z1_2(-10), false);
                        }
                    }
                    manifestConsent = null;
                }

                if (manifestConsent != null) {
                    p1.k(measurement);
                    measurement.N(manifestConsent, true);
                    consent = manifestConsent;
                }

                p1.k(measurement);
                // The consent that survives the two cases above is handed to measurement.v.
                measurement.v(consent);
                prefs.r();
                // The stored DMA source is parsed from the dma_consent_settings string, which
                // reaches m_2.b as null when absent.
                int dmaSource = com.google.android.gms.measurement.internal.m_2.b(prefs.v()
                        .getString("dma_consent_settings", null)).a;
                zzji adPersonalization = config.G("google_analytics_default_allow_ad_personalization_signals", true);
                com.google.android.gms.measurement.internal.r0_2 verboseLog = log.n;
                if (adPersonalization != uninitialized) {
                    p1.l(log);
                    verboseLog.b("Default ad personalization consent from Manifest", adPersonalization);
                }

                // Ad-user-data consent follows one of three paths. A manifest value at source -10
                // wins when z1_2.l allows it. Otherwise an app id with a stored source of 0 or 30
                // gets an empty -10 entry, and with no app id the start bundle's values are
                // applied at source 30 when allowed and at least one is set.
                zzji adUserData = config.G("google_analytics_default_allow_ad_user_data", true);
                if (adUserData != uninitialized && z1_2.l(-10, dmaSource)) {
                    p1.k(measurement);
                    EnumMap<zzjk, zzji> map = new EnumMap<>(zzjk.class);
                    map.put(zzjk.AD_USER_DATA, adUserData);
                    measurement.M(new com.google.android.gms.measurement.internal.m_2(map, -10, null, null), true);
                } else if (!TextUtils.isEmpty(app.q().y()) && (dmaSource == 0 || dmaSource == 30)) {
                    p1.k(measurement);
                    measurement.M(new com.google.android.gms.measurement.internal.m_2(-10, null, null, null), true);
                } else if (TextUtils.isEmpty(app.q().y())) {
                    zzdd startParams = (zzdd) params.e;
                    if (startParams != null) {
                        Bundle consentBundle = startParams.d;
                        if (consentBundle != null && z1_2.l(30, dmaSource)) {
                            com.google.android.gms.measurement.internal.m_2 bundleConsent = com.google.android.gms.measurement.internal.m_2.c(30,
                                    consentBundle);
                            // only applied when at least one value is set
                            boolean anySet = false;
                            Iterator iterator = bundleConsent.e.values().iterator();
                            while (iterator.hasNext()) {
                                if ((zzji) iterator.next() != zzji.UNINITIALIZED) {
                                    anySet = true;
                                    break;
                                }
                            }
                            if (anySet) {
                                p1.k(measurement);
                                measurement.M(bundleConsent, true);
                            }
                        }
                    }
                }

                Boolean tcfEnabled = config.D("google_analytics_tcf_data_enabled");
                p1 measurementOwner = (p1) measurement.a;
                // A missing google_analytics_tcf_data_enabled setting counts as enabled, so only
                // an explicit false skips the TCF listener.
                if (tcfEnabled == null || tcfEnabled) {
                    p1.l(log);
                    debugLog.a("TCF client enabled.");
                    p1.k(measurement);
                    measurement.r();
                    t0_2 ownerLog = measurementOwner.f;
                    p1.l(ownerLog);
                    ownerLog.m.a("Register tcfPrefChangeListener.");
                    // The e2 and o2_2 pair is created once per measurement object, so a later
                    // start registers the same listener object rather than a second one.
                    if (measurement.u == null) {
                        measurement.v = new e2(measurement, measurementOwner, 2);
                        measurement.u = new o2_2(measurement);
                    }

                    d1_2 ownerPrefs = measurementOwner.e;
                    p1.j(ownerPrefs);
                    ownerPrefs.w().registerOnSharedPreferenceChangeListener(measurement.u);
                    p1.k(measurement);
                    measurement.x();
                }

                b1_2 firstOpen = prefs.f;
                long firstOpenTime = firstOpen.a();
                long startTime = app.D;
                // The first-open time is written only while it is still 0. It takes app.D, so
                // later starts keep the original value.
                if (firstOpenTime == 0L) {
                    p1.l(log);
                    verboseLog.b("Persisting first open", startTime);
                    firstOpen.b(startTime);
                }

                p1.k(measurement);
                f1_2 rollouts = measurement.r;
                // When both rollout checks pass, the stored rollout value w is cleared to null.
                if (rollouts.e() && rollouts.d()) {
                    d1_2 rolloutPrefs = rollouts.b.e;
                    p1.j(rolloutPrefs);
                    rolloutPrefs.w.o(null);
                }

                // When app.h() is false, only diagnostics run, and only if app.d() is true.
                // Missing permissions and an unregistered receiver or service are each logged,
                // followed by the uploading-not-possible error.
                if (!app.h()) {
                    if (app.d()) {
                        if (!utils.O("android.permission.INTERNET")) {
                            p1.l(log);
                            errorLog.a("App is missing INTERNET permission");
                        }

                        if (!utils.O("android.permission.ACCESS_NETWORK_STATE")) {
                            p1.l(log);
                            errorLog.a("App is missing ACCESS_NETWORK_STATE permission");
                        }

                        Context appContext = app.a;
                        // The receiver and service checks are skipped for a restricted context, or
                        // when config.u() returns true.
                        if (!ContextInspector.of(appContext).isRestricted() && !config.u()) {
                            if (!f4_2.h0(appContext)) {
                                p1.l(log);
                                errorLog.a("AppMeasurementReceiver not registered/enabled");
                            }

                            if (!f4_2.K(appContext)) {
                                p1.l(log);
                                errorLog.a("AppMeasurementService not registered/enabled");
                            }
                        }

                        p1.l(log);
                        errorLog.a("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noAppId = TextUtils.isEmpty(app.q().y());
                    com.android.billingclient.api.f instanceId = prefs.g;
                    // When the current and stored gmp_app_id are both non-empty and differ, every
                    // measurement preference is cleared except measurement_enabled. Then the
                    // listed resets run, first open is set again to app.D, and the instance id is
                    // cleared.
                    if (!noAppId) {
                        String currentAppId = app.q().y();
                        prefs.r();
                        String storedAppId = prefs.v().getString("gmp_app_id", null);
                        boolean currentEmpty = TextUtils.isEmpty(currentAppId);
                        boolean storedEmpty = TextUtils.isEmpty(storedAppId);
                        if (!currentEmpty && !storedEmpty) {
                            c0_2.i(currentAppId);
                            if (!currentAppId.equals(storedAppId)) {
                                p1.l(log);
                                infoLog.a("Rechecking which service to use due to a GMP App Id change");
                                prefs.r();
                                prefs.r();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before clear() because clear removes
                                // every key. Without this step a stored false would be lost and
                                // read back later as the default true.
                                if (prefs.v().contains("measurement_enabled")) {
                                    measurementEnabled = prefs.v().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }

                                SharedPreferences.Editor editor = prefs.v().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    prefs.r();
                                    SharedPreferences.Editor editor2 = prefs.v().edit();
                                    editor2.putBoolean("measurement_enabled", measurementEnabled);
                                    editor2.apply();
                                }

                                app.n().v();
                                app.r.z();
                                app.r.x();
                                firstOpen.b(startTime);
                                instanceId.o(null);
                            }
                        }

                        // The current app id is written as gmp_app_id whenever one exists, so the
                        // next start compares against it.
                        String newAppId = app.q().y();
                        prefs.r();
                        SharedPreferences.Editor editor = prefs.v().edit();
                        editor.putString("gmp_app_id", newAppId);
                        editor.apply();
                    }

                    // Without analytics storage consent, the instance id is cleared before its
                    // value is copied into measurement.g.
                    if (!prefs.y().i(zzjk.ANALYTICS_STORAGE)) {
                        instanceId.o(null);
                    }

                    p1.k(measurement);
                    String instanceValue = instanceId.n();
                    measurement.g.set(instanceValue);
                    try {
                        // The class lookup only tests whether Firebase Remote Config is on the
                        // class path. When it is absent, a non-empty rollout state is logged and
                        // cleared.
                        utilsOwner.a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e) {
                        com.android.billingclient.api.f rolloutState = prefs.v;
                        if (!TextUtils.isEmpty(rolloutState.n())) {
                            p1.l(log);
                            log.i.a("Remote config removed with active feature rollouts");
                            rolloutState.o(null);
                        }
                    }

                    if (!TextUtils.isEmpty(app.q().y())) {
                        boolean collectionEnabled = app.d();
                        SharedPreferences sharedPreferences = prefs.c;
                        // deferred_analytics_collection is written only when the key is absent, or
                        // prefs has no file yet, and config.E() is false. It stores the inverse of
                        // app.d().
                        if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection"))
                                && !config.E()) {
                            prefs.A(!collectionEnabled);
                        }

                        if (collectionEnabled) {
                            p1.k(measurement);
                            measurement.D();
                        }

                        q3_2 sessions = app.h;
                        p1.k(sessions);
                        sessions.e.b();
                        app.o().v(new AtomicReference<>());
                        app.o().w(prefs.y.g());
                    }
                }

                d8_2.a();
                if (config.B(null, com.google.android.gms.measurement.internal.c0_2.R0)) {
                    utils.r();
                    if (utils.M() == 1L) {
                        // fetchAt is flag y0 times 1000 plus 0 to 4999 ms of jitter, and the delay
                        // is fetchAt minus elapsedRealtime with a floor of 500. For example, y0 =
                        // 90 and jitter 2000 give 92000, so at uptime 60000 the delay is 32000 and
                        // is logged, while at 100000 it becomes 500 and is not logged.
                        long fetchAt = ((Integer) com.google.android.gms.measurement.internal.c0_2.y0.a(null))
                                .intValue() * 1000L + new Random().nextInt(5000);
                        app.k.getClass();
                        long delay = Math.max(500L, fetchAt - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            p1.l(log);
                            verboseLog.b("Waiting to fetch trigger URIs until some time after boot. Delay in millis",
                                    delay);
                        }

                        p1.k(measurement);
                        measurement.r();
                        // The e2 for trigger fetching is created once and reused, so another start
                        // only reschedules it with the new delay.
                        if (measurement.l == null) {
                            measurement.l = new e2(measurement, measurementOwner, 0);
                        }

                        measurement.l.b(delay);
                    }
                }

                // Sets the prefs flag o to true as the final step of start-up.
                prefs.o.b(true);
                return;
            }
            case 10: {
                // Routes the conditional entry in payload: a null value from c.c() goes to
                // scheduler.Z, and any other value goes to scheduler.Y. In both cases the entry is
                // used only when scheduler.Q finds app info for its app id.
                w1_2 service = (w1_2) this.target;
                service.a.B();
                zzah conditional = (zzah) this.payload;
                Object value = conditional.c.c();
                b4_2 scheduler = service.a;
                if (value == null) {
                    scheduler.getClass();
                    String appId = conditional.a;
                    c0_2.i(appId);
                    zzr appInfo = scheduler.Q(appId);
                    if (appInfo != null) {
                        scheduler.Z(conditional, appInfo);
                    }
                } else {
                    scheduler.getClass();
                    String appId = conditional.a;
                    c0_2.i(appId);
                    zzr appInfo = scheduler.Q(appId);
                    if (appInfo != null) {
                        scheduler.Y(conditional, appInfo);
                    }
                }

                return;
            }
            case 11: {
                p2_2 measurement = (p2_2) this.target;
                q3_2 sessions = ((p1) measurement.a).h;
                p1.k(sessions);
                p1 app = (p1) sessions.a;
                d1_2 prefs = app.e;
                p1.j(prefs);
                Long sessionId;
                // A session id is sent only with analytics storage consent. B(now) must also be
                // false and the stored id non-zero, and in every other case the receiver gets
                // null.
                if (!prefs.y().i(zzjk.ANALYTICS_STORAGE)) {
                    t0_2 log = app.f;
                    p1.l(log);
                    log.k.a("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    d1_2 sessionPrefs = app.e;
                    p1.j(sessionPrefs);
                    app.k.getClass();
                    // B is passed the wall-clock time, so changing the device clock can change
                    // this outcome.
                    if (!sessionPrefs.B(System.currentTimeMillis())) {
                        b1_2 storedId = sessionPrefs.q;
                        if (storedId.a() != 0L) {
                            sessionId = storedId.a();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }

                p1 owner = (p1) measurement.a;
                com.google.android.gms.internal.measurement.k0_2 receiver = (com.google.android.gms.internal.measurement.k0_2) this.payload;
                // A found id goes through utils.a0, while a missing id is sent straight to
                // receiver.zzb as null, with a failure only logged.
                if (sessionId != null) {
                    f4_2 utils = owner.i;
                    p1.j(utils);
                    utils.a0(receiver, sessionId);
                } else {
                    try {
                        // keeps the RemoteException handler valid against the shrunk receiver interface
                        if (false) {
                            throw (RemoteException) null;
                        }
                        receiver.zzb(null);
                    } catch (RemoteException e) {
                        t0_2 log = owner.f;
                        p1.l(log);
                        log.f.b("getSessionId failed with exception", e);
                    }
                }

                return;
            }
            case 12:
                ((p2_2) this.target).I((Boolean) this.payload, true);
                return;
            case 13:
                applyDmaConsent();
                return;
            case 14:
                setEventInterceptor();
                return;
            case 15:
                registerTriggers();
                return;
            case 16:
                updateAppIdentity();
                return;
            case 17:
                sendCurrentScreen();
                return;
            case 18:
                disconnectService();
                return;
            case 19:
                retryConnection();
                return;
            case 20:
                enqueueRunnable();
                return;
            case 21:
                finishJob();
                return;
            case 22:
                handleFutureResult();
                return;
            case 23:
                saveWifiAndOpenResult();
                return;
            case 24:
                checkForegroundProcess();
                return;
            case 25:
                updateAppSize();
                return;
            case 26:
                showUninstallReminder();
                return;
            case 27:
                cacheAppIcon();
                return;
            case 28:
                cacheAllAppIcons();
                return;
            default: {
                // Runs for any kind outside 0 to 28. It appends the AdLogEntry array in payload to
                // the uploader's log file, then starts an upload when the file is too large or
                // enough time has passed.
                File logFile = ((UploadState) ((LogUploader) this.target).state).logFile;
                // A null or missing log file skips both the write and the upload check.
                boolean available = logFile != null && logFile.exists();
                AdLog.debug("\u6587\u4ef6\u5b58\u50a8\u662f\u5426\u53ef\u7528", available);
                if (available) {
                    UploadState state = (UploadState) ((LogUploader) this.target).state;
                    AdLogEntry[] entries = (AdLogEntry[]) this.payload;
                    state.getClass();
                    // Entries are joined through their toString with no separator. An empty array
                    // gives an empty string, which is not written.
                    String text = "";
                    for (AdLogEntry entry : entries) {
                        text = android.support.v4.media.StringHelpers.newBuilder(text).append(entry.toString()).toString();
                    }
                    AdLog.debug("\u5411SDCard\u4e2d\u5199\u5165\u6570\u636e:", text);
                    if (!TextUtils.isEmpty(text)) {
                        // Writes are made in append mode under the state's monitor, so concurrent
                        // runs on the same state cannot interleave their text. An IOException is
                        // only printed, and the upload check still runs.
                        synchronized (state) {
                            FileOutputStream stream = null;
                            try {
                                stream = new FileOutputStream(state.logFile, true);
                                stream.write(text.getBytes());
                                stream.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    UploadState current = (UploadState) ((LogUploader) this.target).state;
                    // No upload is started while the current state is marked as uploading.
                    if (!current.uploading) {
                        AdLog.debug("logFile size ", current.logFile.length());
                        // The size test is strict. A 2048-byte file with maxFileSize 1024
                        // qualifies, while a file exactly at the limit does not.
                        boolean sizeReached = current.logFile.length() > current.maxFileSize;
                        if (sizeReached) {
                            AdLog.debug("\u9700\u8981\u4e0a\u4f20\uff0c\u6587\u4ef6\u5927\u5c0f\u6ee1\u8db3",
                                    current.logFile.length() + " > " + current.maxFileSize);
                        }
                        // lastUploadTime is reloaded from the ad_sdk store on each check, so it
                        // reflects uploads recorded elsewhere.
                        current.lastUploadTime = PrefStore.get("ad_sdk").getLong("key_upload_time");
                        boolean timeReached = System.currentTimeMillis() - current.lastUploadTime > current.uploadInterval;
                        if (timeReached) {
                            AdLog.debug("\u9700\u8981\u4e0a\u4f20\uff0c\u65f6\u95f4\u6ee1\u8db3",
                                    System.currentTimeMillis() - current.lastUploadTime, current.uploadInterval);
                        }
                        // Either condition alone is enough. For example, a small file still
                        // uploads once uploadInterval has passed since the stored time.
                        if (sizeReached || timeReached) {
                            ((UploadState) ((LogUploader) this.target).state).beginUpload();
                            ((LogUploader) this.target).upload();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 22 gets a custom description, listing the ActivityRecord target through a
        // value holder. Every other kind uses Object.toString.
        switch (this.kind) {
            case 22: {
                com.android.billingclient.api.f helper = com.google.common.base.b0_2.F(this);
                com.google.common.base.w_2 valueHolder = new com.google.common.base.w_2();
                ((com.google.common.base.w_2) helper.e).c = valueHolder;
                helper.e = valueHolder;
                valueHolder.b = (ActivityRecord) this.target;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Stores the DMA consent in payload when z1_2.l(proposed source, stored source) is true, then
     * tells the service client. Otherwise it only logs the ignored source.
     */
    private void applyDmaConsent() {
        p2_2 p2 = (p2_2) target;
        p1 app = (p1) p2.a;
        d1_2 d = app.e;
        p1.j(d);
        d.r();
        d.r();
        // The stored consent is parsed from dma_consent_settings, which is passed as null when the
        // key is absent.
        com.google.android.gms.measurement.internal.m_2 m = com.google.android.gms.measurement.internal.m_2.b(d.v()
                .getString("dma_consent_settings", null));
        com.google.android.gms.measurement.internal.m_2 m2 = (com.google.android.gms.measurement.internal.m_2) payload;
        int storedSource = m.a;
        int proposedSource = m2.a;
        boolean higherPrecedence = z1_2.l(proposedSource, storedSource);
        t0_2 log = app.f;
        if (higherPrecedence) {
            SharedPreferences.Editor edit = d.v().edit();
            // The new consent's string b is persisted before the client is told, so the next call
            // compares against it.
            edit.putString("dma_consent_settings", m2.b);
            edit.apply();
            p1.l(log);
            log.n.b("Setting DMA consent(FE)", m2);
            p1 owner = (p1) p2.a;
            // When B() is true, the client gets a g3_2 task. Otherwise a d3_2 task carrying
            // H(false) app info is sent only if A() is true, and nothing is sent when both are
            // false.
            if (owner.o().B()) {
                i3_2 client = owner.o();
                client.r();
                client.s();
                client.F(new g3_2(client, 1));
                return;
            }
            i3_2 client = owner.o();
            client.r();
            client.s();
            if (client.A()) {
                zzr appInfo = client.H(false);
                client.F(new d3_2(client, appInfo));
            }
            return;
        }
        p1.l(log);
        log.l.b("Lower precedence consent source ignored, proposed source", Integer.valueOf(proposedSource));
    }

    /**
     * Installs the ActivityRecord in payload as the measurement's interceptor d.
     */
    private void setEventInterceptor() {
        p2_2 measurement = ((AppMeasurementDynamiteService) target).a.m;
        p1.k(measurement);
        ActivityRecord interceptor = (ActivityRecord) payload;
        measurement.r();
        measurement.s();
        ActivityRecord current = measurement.d;
        // Re-setting the same object skips the check. Otherwise current == null is passed to
        // c0_2.l with the message EventInterceptor already set before d is replaced.
        if (interceptor != current) {
            c0_2.l(current == null, "EventInterceptor already set.");
        }
        measurement.d = interceptor;
    }

    /**
     * Queues the trigger URIs in target that are new or newer than the stored record, then calls
     * Q. Below API 30 only p2.r() runs.
     */
    private void registerTriggers() {
        p2_2 p2 = (p2_2) payload;
        p2.r();
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        d1_2 d = ((p1) p2.a).e;
        p1.j(d);
        SparseArray x = d.x();
        for (zzoh trigger : (List<zzoh>) target) {
            int i = trigger.c;
            // A trigger is queued when its key c is absent or the stored value is below trigger.b.
            // For example, stored 5 with b = 7 queues it, and stored 7 with b = 7 skips it.
            // SparseArray.contains exists only from API 30, which the version check guarantees.
            if (!x.contains(i) || ((Long) x.get(i)).longValue() < trigger.b) {
                p2.P().add(trigger);
            }
        }
        p2.Q();
    }

    /**
     * Sets the identity's q to the string in target. w() is called only when a previous non-null
     * value differs, so the first value after null and a repeated string do not trigger it.
     */
    private void updateAppIdentity() {
        p1 app = (p1) ((p2_2) payload).a;
        k0_2 q = app.q();
        String str = q.q;
        String str2 = (String) target;
        boolean z = str != null && !str.equals(str2);
        q.q = str2;
        if (z) {
            app.q().w();
        }
    }

    /**
     * Sends the screen in payload to the bound service d, with a null screen sent as 0 and two
     * nulls. E() runs only after a successful send, and with no service bound the branch just
     * logs.
     */
    private void sendCurrentScreen() {
        i3_2 client = (i3_2) target;
        f0 service = client.d;
        p1 app = (p1) client.a;
        if (service == null) {
            t0_2 log = app.f;
            p1.l(log);
            log.f.a("Failed to send current screen to service");
            return;
        }
        try {
            // keeps the RemoteException handler valid against the shrunk service interface
            if (false) {
                throw (RemoteException) null;
            }
            v2_2 screen = (v2_2) payload;
            if (screen == null) {
                service.d(0L, null, null, app.a.getPackageName());
            } else {
                service.d(screen.c, screen.a, screen.b, app.a.getPackageName());
            }
            client.E();
        } catch (RemoteException e) {
            t0_2 log = app.f;
            p1.l(log);
            log.f.b("Failed to send current screen to the service", e);
        }
    }

    private void disconnectService() {
        ((h3_2) target).c.C((ComponentName) payload);
    }

    private void retryConnection() {
        // Drops the client's service reference first, so no call uses the failed connection.
        i3_2 client = ((h3_2) target).c;
        client.d = null;
        // Error code 7777 schedules a z0_2 retry after flag a0 milliseconds. Any other code calls
        // G() at once.
        if (((ConnectionResult) payload).b == 7777) {
            // The single-thread scheduled pool is created on the first 7777 result and reused by
            // later retries.
            if (client.g == null) {
                client.g = Executors.newScheduledThreadPool(1);
            }
            client.g.schedule(new z0_2(this, 2),
                    ((Long) com.google.android.gms.measurement.internal.c0_2.a0.a(null)).longValue(),
                    TimeUnit.MILLISECONDS);
            return;
        }
        client.G();
    }

    /**
     * Appends payload to the scheduler's pending list p, creating the list on first use, then
     * calls q().
     */
    private void enqueueRunnable() {
        b4_2 scheduler = (b4_2) target;
        scheduler.B();
        scheduler.b().r();
        if (scheduler.p == null) {
            scheduler.p = new ArrayList<>();
        }
        scheduler.p.add((Runnable) payload);
        scheduler.q();
    }

    /**
     * Logs that the last upload request was handled, then passes the JobParameters in target to
     * the job's service through l3_2.b.
     */
    private void finishJob() {
        com.google.android.gms.measurement.internal.f job = (com.google.android.gms.measurement.internal.f) payload;
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((l3_2) (Service) job.b).b((JobParameters) target);
    }

    /**
     * Completes one trigger-URI registration. A failure reaches activityRecord.onFailure. Success
     * clears i, sets j_2 to 1, logs the URI and calls Q for the next trigger.
     */
    private void handleFutureResult() {
        Future future = (n0_2) payload;
        boolean z = future instanceof FailureAwareFuture;
        ActivityRecord activityRecord = (ActivityRecord) target;
        if (z) {
            com.google.common.util.concurrent.o_2 abstractFuture = (com.google.common.util.concurrent.o_2) (FailureAwareFuture) future;
            Object state;
            Throwable failure;
            // Fast path: a future of type g whose state is a b_2 yields its throwable directly,
            // without calling get.
            if (abstractFuture instanceof com.google.common.util.concurrent.g
                    && (state = abstractFuture.a) instanceof com.google.common.util.concurrent.b_2) {
                failure = ((com.google.common.util.concurrent.b_2) state).a;
            } else {
                failure = null;
            }
            if (failure != null) {
                activityRecord.onFailure(failure);
                return;
            }
        }
        try {
            // The future must already be done, and h0.g reads its value. An ExecutionException is
            // unwrapped to its cause, and a RuntimeException or Error is passed on as is.
            com.google.common.base.b0_2.r("Future was expected to be done: %s", future.isDone(), future);
            h0.g(future);
        } catch (ExecutionException e) {
            activityRecord.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            activityRecord.onFailure(e);
            return;
        }
        p2_2 p2 = (p2_2) activityRecord.secondary;
        p2.r();
        // markDone runs before i and j_2 are reset, and Q then uses the updated state.
        activityRecord.markDone();
        p2.i = false;
        p2.j_2 = 1;
        t0_2 log = ((p1) p2.a).f;
        p1.l(log);
        String uri = ((zzoh) activityRecord.primary).a;
        log.m.b("Successfully registered trigger URI", uri);
        p2.Q();
    }

    /**
     * Saves the current SSID to the database, then opens DetectResultActivity with payload's list
     * and a flag telling whether the scan came from the Wi-Fi shortcut or pop-up.
     */
    private void saveWifiAndOpenResult() {
        boolean save;
        String h = kotlin.sequences.WifiHelper.getWifiSsid();
        ((ArrayList) payload).isEmpty();
        // The SSID is saved only when WifiHelper.isUnknownSsid(h) is false and the SSID is non-empty. A failed save
        // is retried once with a new bean, and a second failure is ignored.
        if (!kotlin.sequences.WifiHelper.isUnknownSsid(h)) {
            if (!TextUtils.isEmpty(h)) {
                WifiInfoBean wifiInfo = new WifiInfoBean();
                wifiInfo.setSSID(h);
                try {
                    save = wifiInfo.save();
                } catch (Exception unused) {
                    save = false;
                }
            } else {
                save = false;
            }
            if (!save && !TextUtils.isEmpty(h)) {
                WifiInfoBean wifiInfo2 = new WifiInfoBean();
                wifiInfo2.setSSID(h);
                try {
                    wifiInfo2.save();
                } catch (Exception ignore) {
                }
            }
        }

        ArrayList arrayList = (ArrayList) payload;
        DetectActivity detectActivity = (DetectActivity) target;
        // The flag is true when either source field is set, e.g. a scan from the shortcut alone.
        boolean z = detectActivity.fromWifiShortcut || detectActivity.fromWifiPopup;
        int i = DetectResultActivity.NO_FLAG;
        Intent intent = new Intent();
        intent.setClass(detectActivity, DetectResultActivity.class);
        intent.putExtra("key_data", arrayList);
        intent.putExtra("key_flag_action_source", z);
        // 33554432 is Intent.FLAG_ACTIVITY_FORWARD_RESULT, so a result the detect screen was asked
        // for passes on to the result screen.
        intent.addFlags(33554432);
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(detectActivity, intent);
        // Zero enter and exit animations make the switch to the result screen immediate.
        detectActivity.overridePendingTransition(0, 0);
    }

    private void checkForegroundProcess() {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) ((AtfMainService) ((MultiActionReceiver) target).target)
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return;
        }
        Context context = (Context) payload;
        boolean z = false;
        // The app counts as in front when a process named after its package has importance 100
        // (foreground) or 200 (visible).
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.processName.equals(context.getPackageName()) && ((runningAppProcessInfo.importance == 100 || runningAppProcessInfo.importance == 200))) {
                z = true;
            }
        }
        if (!z && !kotlin.reflect.AppHelpers.getBoolean(context, NQSPFManager$EnumIMConfig.atf_charging_boost_switch, false)) {
            if ((!AtfMainService.boostEnabled || !AtfMainService.screenLockEnabled || !AtfMainService.serviceStarted) && AtfMainService.serviceStarted) {
                ((PowerManager) context.getSystemService("power")).isScreenOn();
                ((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
            }
        }
    }

    /**
     * Records the size of the package's APK file as formatted text. An unknown package prints the
     * stack trace and saves nothing.
     */
    private void updateAppSize() {
        String str = (String) target;
        PackageManager packageManager = ((Context) payload).getPackageManager();
        ApplicationInfo applicationInfo = null;

        try {
            applicationInfo = packageManager.getApplicationInfo(str, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (applicationInfo != null) {
            long apkSize = new File(applicationInfo.publicSourceDir).length();
            // File.length returns 0 for a missing file, so an unreadable APK path also saves
            // nothing.
            if (apkSize > 0L) {
                String[] formatSize = ScanHelper.formatSize(apkSize);
                // The first two strings from formatSize are joined with no separator.
                AppSizeRecorder.save(str, formatSize[0] + formatSize[1]);
            }
        }
    }

    /**
     * Looks up stored AppSizeInternal rows for the package in payload. With no row it only resets
     * the count and stored time, and otherwise it shows UninstallActivity for that package, either
     * directly or through a notification.
     */
    private void showUninstallReminder() {
        List<AppSizeInternal> find = DataSupport.where("packageName = ?", (String) payload).find(AppSizeInternal.class);
        AtfMainService atfMainService = (AtfMainService) target;
        if (find == null || find.size() == 0) {
            AtfMainService.uninstallBroadcastCount = 0;
            ((PrefsStore) ComponentHub.getInstance(atfMainService.context).dependencyGroups).putLong(NQSPFManager$EnumJallaRen.last_get_uninstall_brd_time, 0L);
            return;
        }
        ArrayList arrayList = AtfMainService.pendingPackages;

        Intent intent = new Intent();
        intent.setClass(atfMainService.context, UninstallActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, required when an activity is started from a
        // non-activity context such as this service.
        intent.addFlags(268435456);
        intent.putExtra("packageName", (String) payload);
        // The current count is sent with the intent before both reset lines below clear it.
        intent.putExtra("uninstallBroadcastCount", AtfMainService.uninstallBroadcastCount);
        // When isAndroidQOrLater() is true and overlay permission is missing, a notification
        // carries the intent instead of a direct start. 67108864 is PendingIntent.FLAG_IMMUTABLE.
        if (OverlayNotifier.isAndroidQOrLater() && !Settings.canDrawOverlays(atfMainService.getApplicationContext())) {
            PendingIntent activity = PendingIntent.getActivity(CrashApplication.appContext, 0, intent, 67108864);
            NotificationManager notificationManager = (NotificationManager) CrashApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Creating a channel that already exists is permitted, so this call is repeated on
                // every reminder.
                notificationManager.createNotificationChannel(com.google.android.gms.internal.ads.Api33Helpers.newReminderChannel());
                // The fixed id 1000101 makes a newer reminder replace one that is still showing.
                notificationManager.notify(1000101, new NotificationCompat.Builder(CrashApplication.appContext, "channel_01").setSmallIcon(R$drawable.notification50).setContentTitle(CrashApplication.appContext.getString(R$string.atf_app_name)).setContentText(CrashApplication.appContext.getString(R$string.noti_uninstall_reminder)).setAutoCancel(true).setPriority(1).setCategory("call").setVisibility(1).setContentIntent(activity).build());
            }
        } else {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(atfMainService.context, intent);
        }
        AtfMainService.uninstallBroadcastCount = 0;
        ((PrefsStore) ComponentHub.getInstance(atfMainService.context).dependencyGroups).putLong(NQSPFManager$EnumJallaRen.last_get_uninstall_brd_time, 0L);
    }

    /**
     * Writes the package's icon as a PNG into the shared disk LRU cache unless it is already
     * cached. Any failure while checking or loading returns without writing.
     */
    private void cacheAppIcon() {
        String str = (String) payload;
        ActivityRecord activityRecord = (ActivityRecord) target;
        Bitmap bitmap;
        try {
            if (ActivityRecord.getCachedIcon(str) != null) {
                return;
            }
            ApplicationInfo applicationInfo = ((PackageManager) activityRecord.primary).getApplicationInfo(str, PackageManager.GET_META_DATA);
            bitmap = ActivityRecord.toBitmap(applicationInfo.loadIcon((PackageManager) activityRecord.primary));
        } catch (Exception e) {
            return;
        }
        try {
            com.bumptech.glide.manager.DiskCacheEditor editor = ActivityRecord.iconCache.edit(ActivityRecord.cacheKey(str));
            ErrorFlaggingOutputStream out = editor.newOutputStream();
            // PNG ignores the quality value 80. When editor.hasErrors is set, the entry is completed as
            // failed and removed; a failed compress calls editor.abort() instead.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.close();
            if (compressed) {
                boolean failed = editor.hasErrors;
                DiskLruCache cache = (DiskLruCache) editor.cache;
                if (failed) {
                    DiskLruCache.completeEdit(cache, editor, false);
                    cache.remove(((Entry) editor.entry).key);
                } else {
                    DiskLruCache.completeEdit(cache, editor, true);
                }
            } else {
                editor.abort();
            }
            // After the edit, the cache is trimmed and its journal flushed under the cache lock. A
            // null journalWriter throws, and the catch below absorbs it.
            DiskLruCache iconCache = ActivityRecord.iconCache;
            synchronized (iconCache) {
                if (iconCache.journalWriter == null) {
                    throw new IllegalStateException("cache is closed");
                }
                iconCache.trimToSize();
                iconCache.journalWriter.flush();
            }
        } catch (Exception e) {
            // a failed cache write only loses the cached icon
        }
    }

    /**
     * Caches the icons of installed packages whose APK path does not start with /system/ or /opl/,
     * compared in lower case. It then trims and flushes the cache.
     */
    private void cacheAllAppIcons() {
        Context context = (Context) payload;
        ActivityRecord activityrecord = (ActivityRecord) target;
        try {
            // 10 is Process.THREAD_PRIORITY_BACKGROUND, which keeps this loop below interactive
            // work.
            android.os.Process.setThreadPriority(10);
            activityrecord.secondary = new ArrayList<>();
            activityrecord.secondary = com.bumptech.glide.PackageAndTimeHelpers.getInstalledPackages(context);
            for (int i = 0; i < ((List) activityrecord.secondary).size(); i++) {
                PackageInfo packageinfo = (PackageInfo) ((List) activityrecord.secondary).get(i);
                ApplicationInfo applicationInfo = packageinfo.applicationInfo;
                String s = applicationInfo.publicSourceDir;
                String s1 = packageinfo.packageName;
                Bitmap bitmap = ActivityRecord.toBitmap(applicationInfo.loadIcon((PackageManager) activityrecord.primary));
                if (!s.toLowerCase().startsWith("/system/") && !s.toLowerCase().startsWith("/opl/")) {
                    com.bumptech.glide.manager.DiskCacheEditor editor = ActivityRecord.iconCache.edit(ActivityRecord.cacheKey(s1));
                    ErrorFlaggingOutputStream out = editor.newOutputStream();
                    boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                    out.close();
                    if (compressed) {
                        boolean failed = editor.hasErrors;
                        DiskLruCache cache = (DiskLruCache) editor.cache;
                        if (failed) {
                            DiskLruCache.completeEdit(cache, editor, false);
                            cache.remove(((Entry) editor.entry).key);
                        } else {
                            DiskLruCache.completeEdit(cache, editor, true);
                        }
                    } else {
                        editor.abort();
                    }
                }
            }
            DiskLruCache iconCache = ActivityRecord.iconCache;
            synchronized (iconCache) {
                if (iconCache.journalWriter == null) {
                    throw new IllegalStateException("cache is closed");
                }
                iconCache.trimToSize();
                iconCache.journalWriter.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs after a failure part way through. Icons cached before
            // the failure still count toward the size check that sets isinitAppIcon.
            if (ActivityRecord.cacheSize() > 0L) {
                ActivityRecord.cacheSize();
                ((PrefsStore) ComponentHub.getInstance(context).dependencyGroups).putBoolean(NQSPFManager$EnumJallaRen.isinitAppIcon, Boolean.TRUE);
            }
        }
    }

    /**
     * Works like the three-argument constructor with payload first. The boolean is not used beyond
     * selecting this signature.
     */
    public DispatchRunnable(Object payload, int kind, Object target, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 14: service must be non-null and the interceptor is stored as payload.
     */
    public DispatchRunnable(AppMeasurementDynamiteService service, ActivityRecord interceptor)
    {
        kind = 14;
        payload = interceptor;
        Objects.requireNonNull(service);
        target = service;
    }

    /**
     * Kind 20: job is only checked for null and is not stored.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.f job, b4_2 scheduler, Runnable runnable)
    {
        kind = 20;
        target = scheduler;
        payload = runnable;
        Objects.requireNonNull(job);
    }

    /**
     * Kind 7: task must be non-null and becomes target.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.l_2 task, y1_2 scheduler)
    {
        kind = 7;
        payload = scheduler;
        Objects.requireNonNull(task);
        target = task;
    }

    /**
     * Kind 8: referrer must be non-null, and the third argument is not stored.
     */
    public DispatchRunnable(e1 referrer, com.google.android.gms.internal.measurement.a0_2 service, e1 unused)
    {
        kind = 8;
        payload = service;
        Objects.requireNonNull(referrer);
        target = referrer;
    }

    /**
     * Kind 9: app must be non-null and the start parameters become payload.
     */
    public DispatchRunnable(p1 app, c2_2 params)
    {
        kind = 9;
        payload = params;
        Objects.requireNonNull(app);
        target = app;
    }

    public DispatchRunnable(w1_2 service, zzah conditional)
    {
        kind = 10;
        payload = conditional;
        Objects.requireNonNull(service);
        target = service;
    }

    public DispatchRunnable(p2_2 measurement, com.google.android.gms.internal.measurement.k0_2 receiver)
    {
        kind = 11;
        payload = receiver;
        Objects.requireNonNull(measurement);
        target = measurement;
    }

    public DispatchRunnable(p2_2 measurement, com.google.android.gms.measurement.internal.m_2 consent)
    {
        kind = 13;
        payload = consent;
        Objects.requireNonNull(measurement);
        target = measurement;
    }

    public DispatchRunnable(p2_2 measurement, Boolean enabled)
    {
        kind = 12;
        payload = enabled;
        Objects.requireNonNull(measurement);
        target = measurement;
    }

    public DispatchRunnable(h3_2 connection, ComponentName name)
    {
        kind = 18;
        payload = name;
        Objects.requireNonNull(connection);
        target = connection;
    }

    public DispatchRunnable(h3_2 connection, ConnectionResult result)
    {
        kind = 19;
        payload = result;
        Objects.requireNonNull(connection);
        target = connection;
    }

    public DispatchRunnable(i3_2 client, v2_2 screen)
    {
        kind = 17;
        payload = screen;
        Objects.requireNonNull(client);
        target = client;
    }

    /**
     * Kind 23 stores only the activity, leaving payload null.
     */
    public DispatchRunnable(DetectActivity activity)
    {
        kind = 23;
        target = activity;
    }

    /**
     * Kind 26: the int is not used beyond selecting this signature.
     */
    public DispatchRunnable(AtfMainService service, String packageName, int unused)
    {
        kind = 26;
        target = service;
        payload = packageName;
    }

    /**
     * Logs the call, then starts the activity. A null intent returns without starting anything.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        else
        {
            activity.startActivity(intent);
            return;
        }
    }

    /**
     * Same as the Activity variant but starts from a Context. A null intent is skipped.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        else
        {
            context.startActivity(intent);
            return;
        }
    }
}
