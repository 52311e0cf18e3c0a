/*
 * Serves as many unrelated callbacks, loaders and holders: the int type set at construction and
 * the object in payload pick the role. Methods that need payload cast it to the class their role
 * expects, so calling one on an instance built for another role throws ClassCastException.
 * getInstance lazily builds one shared instance whose payload is a thread pool sized to the
 * processor count, and execute uses it. Other constructors take a ready payload, create a
 * collection by type, or copy a billing source's list into the String array that toString prints.
 */
package app.prefs;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.g0;
import com.google.android.gms.common.api.internal.n0_2;
import com.google.android.gms.common.api.internal.p0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.ATFSettingsActivity;
import com.jallaren.antivirus.atf.StartPageActivity;
import app.ads.controller.RewardedController;
import app.billing.BillingCallback;
import app.billing.PurchaseManager;
import app.billing.PurchaseTask;
import app.component.CombinedProvider;
import app.crash.CrashTaskHolder;
import app.di.SlotHolder;
import app.inject.Provider;
import app.inject.Providers;
import app.loader.AssetStreamFactory;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.RawResourceOpener;
import app.loader.SourceLoader;
import app.module.ModuleProvider;
import app.module.ServiceModule;
import app.pool.PooledEntry;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ObjectWrapper implements n0_2, Continuation, SuccessContinuation, BillingCallback,
        InstallReferrerStateListener, OnUserEarnedRewardListener, LoaderFactory, AssetStreamFactory,
        RawResourceOpener {
  /**
   * Volatile so the double-checked locking in getInstance lets other threads see a fully built
   * instance.
   */
  public static volatile ObjectWrapper INSTANCE;
  public static ObjectWrapper getInstance() {
    if (INSTANCE == null) {
      synchronized (ObjectWrapper.class) {
        if (INSTANCE == null) {
          ObjectWrapper wrapper = new ObjectWrapper(0, false);
          // The pool is attached before the instance is published to INSTANCE, so no caller can
          // see the shared instance with a null payload.
          wrapper.payload =
                  Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
          INSTANCE = wrapper;
        }
      }
    }
    return INSTANCE;
  }

  public final int type;
  public Object payload;
  /**
   * The flag is ignored; payload stays null until assigned.
   */
  public ObjectWrapper(int type, boolean flag) {
    this.type = type;
  }

  public ObjectWrapper(Object payload, int type) {
    this.type = type;
    this.payload = payload;
  }

  public ObjectWrapper(int type) {
    this.type = type;
    switch (type) {
      case 19 -> payload = new ArrayDeque<>(0);
      case 20 -> payload = new ArrayList<>();
      // The capacity evaluates to (int) (10.67 + 1) = 11, enough for 8 entries under the default
      // 0.75 load factor without a resize.
      default -> payload = new LinkedHashMap<>((int) (8 / .75F + 1));
    }
  }

  /**
   * Produces a type 9 instance whose array holds names and values alternately, as toString
   * expects.
   */
  public ObjectWrapper(com.android.billingclient.api.l_2 source) {
    this.type = 9;
    ArrayList list = source.a;
    payload = (String[]) list.toArray(new String[list.size()]);
  }

  /**
   * Needs an ExecutorService payload, as set by getInstance. The returned Future is dropped, so an
   * exception thrown by the runnable is not seen here.
   */
  public void execute(Runnable runnable) {
    ((ExecutorService) payload).submit(runnable);
  }

  @Override
  public Loader build(LoaderRegistry multiFactory) {
    // Type 14 wraps an AssetManager and type 15 a Context, both with this as the stream factory.
    // Any other type wraps Resources with a Uri-to-InputStream loader taken from the registry.
    switch (type) {
      case 14:
        return new SourceLoader((AssetManager) payload, this);
      case 15:
        return new SourceLoader((Context) payload, this);
      default:
        return new SourceLoader((Resources) payload, multiFactory.build(Uri.class, InputStream.class));
    }
  }

  @Override
  public com.bumptech.glide.load.data.d_2 buildFetcher(AssetManager manager, String path) {
    return new com.bumptech.glide.load.data.j(manager, path, 0);
  }

  @Override
  public com.google.android.gms.common.api.internal.d_2 m(com.google.android.gms.common.api.internal.d_2 apiCall) {
    ((p0_2) payload).n.h.add(apiCall);
    return apiCall;
  }

  @Override
  public com.google.android.gms.common.api.internal.d_2 o(com.google.android.gms.common.api.internal.d_2 apiCall) {
    // Rejects every call by throwing.
    throw new IllegalStateException("GoogleApiClient is not connected yet.");
  }

  @Override
  public void b(Bundle bundle) {
  }

  @Override
  public void onPurchasesUpdated(@NonNull ArrayList purchases) {
    // Keeps the first product id of the first purchase; an empty list makes get(0) throw
    // IndexOutOfBoundsException.
    String productId = (String) ((Purchase) purchases.get(0)).a().get(0);
    ((ATFSettingsActivity) payload).subscriptionSku = productId;
  }

  @Override
  public void queryPurchases() {
    // Runs the purchase task at once when the manager is ready. Otherwise it hands the task,
    // wrapped, to the billing client's g call, and does nothing when there is no client.
    PurchaseManager purchaseManager = ((ATFSettingsActivity) payload).adController;
    PurchaseTask task = new PurchaseTask(purchaseManager, 1);
    if (purchaseManager.ready) {
      task.run();
    } else {
      com.android.billingclient.api.d_2 billingClient = purchaseManager.billingClient;
      if (billingClient != null) {
        billingClient.g(new io.grpc.a_2(purchaseManager, 11, task, false));
      }
    }
  }

  @Override
  public Class getDataClass() {
    return InputStream.class;
  }

  @Override
  public void close(@NonNull Object o) throws IOException {
    ((InputStream) o).close();
  }

  @Override
  public Object open(Resources res, int resId, Resources.Theme theme) {
    return res.openRawResource(resId);
  }


  @NonNull
  @Override
  public Task then(@NonNull Task task) {
    // Successful or cancelled tasks pass through untouched, as do failures that are not
    // ApiException.
    if (task.isSuccessful() || task.isCanceled()) {
      return task;
    }
    Exception exception = task.getException();
    if (exception instanceof ApiException) {
      int statusCode = ((ApiException) exception).getStatusCode();
      // For these status codes the request is made again through the client held in payload. Codes
      // 43000 and 15 become failed tasks with readable messages, and any other code keeps the
      // original failure.
      if (statusCode == 43001
              || statusCode == 43002
              || statusCode == 43003
              || statusCode == 17) {
        task = ((com.google.android.gms.internal.appset.h_2) payload).b.getAppSetIdInfo();
      } else if (statusCode == 43000) {
        task =
                Tasks.forException(
                        new Exception(
                                "Failed to get app set ID due to an internal error. Please try again"
                                        + " later."));
      } else if (statusCode == 15) {
        task =
                Tasks.forException(
                        new Exception("The operation to get app set ID timed out. Please try again later."));
      }
    }
    return task;
  }

  @Override
  public Task then(Object settings) {
    Task task;
    // Both branches return a task already completed with null, so a following step never waits on
    // this one.
    if (settings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
      task = Tasks.forResult(null);
    } else {
      CrashTaskHolder holder = (CrashTaskHolder) payload;
      // With settings present, it calls the controller's static a, then its m.g, then completes
      // the controller's q source with null, in that order.
      com.google.firebase.crashlytics.internal.common.m_2.a((com.google.firebase.crashlytics.internal.common.m_2) holder.controller);
      com.google.firebase.crashlytics.internal.common.m_2 controller =
              (com.google.firebase.crashlytics.internal.common.m_2) holder.controller;
      controller.m.g(null, controller.e_3.a);
      controller.q.trySetResult(null);
      task = Tasks.forResult(null);
    }
    return task;
  }

  @Override
  public void h(ConnectionResult connectionResult, com.google.android.gms.common.api.h_2 api, boolean z) {
  }

  @Override
  public void i(int i) {
  }

  /**
   * Reports true, while h and i ignore their arguments.
   */
  @Override
  public boolean n() {
    return true;
  }

  @Override
  public void f() {
    p0_2 googleApiManager = (p0_2) payload;

    // payload's fields are read and k is replaced only while payload's lock a is held. The finally
    // block releases the lock even if building or starting the new g0 throws.
    googleApiManager.a.lock();
    try {
      googleApiManager.k = new g0(googleApiManager, googleApiManager.h, googleApiManager.i, googleApiManager.d, googleApiManager.j, googleApiManager.a, googleApiManager.c);

      googleApiManager.k.j();
      googleApiManager.b.signalAll();
    } finally {
      googleApiManager.a.unlock();
    }
  }

  @Override
  public void j() {
    p0_2 googleApiManager = (p0_2) payload;
    // Disconnects every client in payload's f map, then sets n.p to an empty set.
    for (com.google.android.gms.common.api.f client : (Collection<com.google.android.gms.common.api.f>) googleApiManager.f.values()) {
      client.disconnect();
    }
    googleApiManager.n.p = Collections.emptySet();
  }


  @Override
  public void onInstallReferrerServiceDisconnected() {

  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    StartPageActivity startPageActivity = (StartPageActivity) payload;
    // No referrer is read for a destroyed or finishing activity; the connection is still ended.
    if (startPageActivity.isDestroyed() || startPageActivity.isFinishing()) {
      startPageActivity.installReferrerClient.endConnection();
      return;
    }
    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
      // Connection established.
      try {
        ReferrerDetails response = startPageActivity.installReferrerClient.getInstallReferrer();
        String originReferrer = response.getInstallReferrer();
        // Only referrers containing an encoded '=' are decoded, so plain ones stay as they are; if
        // decoding fails the raw string is kept.
        if (originReferrer.contains("%3D")) {
          try {
            originReferrer = URLDecoder.decode(originReferrer, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }
        Map<String, String> query = StartPageActivity.parseQueryParams(originReferrer);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(CrashApplication.instance);
        Bundle bundle = new Bundle();
        // With no query parameters the source is recorded as direct. Otherwise each of the three
        // utm values is copied only when non-empty, so the bundle may end up empty.
        if (query == null || Collections.<String, String>emptyMap() == query || query.size() == 0) {
          bundle.putString("utm_source", "direct");
        } else {
          String utmSource = query.get("utm_source");
          if (!TextUtils.isEmpty(utmSource)) {
            bundle.putString("utm_source", utmSource);
          }
          String utmCampaign = query.get("utm_campaign");
          if (!TextUtils.isEmpty(utmCampaign)) {
            bundle.putString("utm_campaign", utmCampaign);
          }
          String utmMedium = query.get("utm_medium");
          if (!TextUtils.isEmpty(utmMedium)) {
            bundle.putString("utm_medium", utmMedium);
          }
        }
        // The bundle goes to firebaseAnalytics.a under the name installReferrer.
        firebaseAnalytics.a(bundle, "installReferrer");
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    // End the connection with the Install Referrer API.
    startPageActivity.installReferrerClient.endConnection();
  }

  @Override
  public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
    RewardedController controller = (RewardedController) payload;
    // The reward item is ignored; the controller's listener gets the controller's ad and 0.
    controller.listener.onUserEarnedReward(controller.ad, 0);
  }

  public SlotHolder buildComponent() {
    ServiceModule module = (ServiceModule) payload;
    // Needs a ServiceModule payload and throws IllegalStateException when it is null.
    if (module == null) {
      throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
    }
    SlotHolder holder = new SlotHolder(0);
    // Slots one and two wrap module providers of kinds 0 and 2 with Providers.cached, and slot
    // three holds an unwrapped kind 1 provider. Slots four to seven combine the same three and
    // differ only in the last argument: 3, 2, 0 and 1.
    holder.first = Providers.cached(new ModuleProvider(module, 0));
    Provider second = Providers.cached(new ModuleProvider(module, 2));
    holder.second = second;
    ModuleProvider third = new ModuleProvider(module, 1);
    holder.third = third;
    holder.fourth = Providers.cached(new CombinedProvider((Provider) holder.first, second, third, 3));
    holder.fifth = Providers.cached(new CombinedProvider((Provider) holder.first, (Provider) holder.second, (ModuleProvider) holder.third, 2));
    holder.sixth = Providers.cached(new CombinedProvider((Provider) holder.first, (Provider) holder.second, (ModuleProvider) holder.third, 0));
    holder.seventh = Providers.cached(new CombinedProvider((Provider) holder.first, (Provider) holder.second, (ModuleProvider) holder.third, 1));
    return holder;
  }

  /**
   * Clearing key and value before pooling means a pooled entry holds no old references. Payload
   * must be the type 19 ArrayDeque, and synchronized guards it because ArrayDeque itself is not
   * thread-safe.
   */
  public synchronized void release(PooledEntry entry) {
    entry.key = null;
    entry.value = null;
    ((ArrayDeque) payload).offer(entry);
  }

  @Override
  public String toString() {
    switch (type) {
      case 9: {
        // payload holds name/value pairs one after another
        StringBuilder builder = new StringBuilder();
        String[] pairs = (String[]) payload;
        // Odd-length arrays drop the last name. For example, ["a","1","b","2","c"] gives count 2
        // and prints "a: 1\nb: 2\n". Because index stays below 2 * count, the bounds checks always
        // pass.
        int count = pairs.length / 2;
        for (int i = 0; i < count; i++) {
          int index = i * 2;
          String value = null;
          builder.append(index >= 0 && index < pairs.length ? pairs[index] : null);
          builder.append(": ");
          if (++index >= 0 && index < pairs.length) {
            value = pairs[index];
          }
          builder.append(value);
          builder.append("\n");
        }
        return builder.toString();
      }
      default:
        // All other types fall back to Object's default string.
        return super.toString();
    }
  }
}
