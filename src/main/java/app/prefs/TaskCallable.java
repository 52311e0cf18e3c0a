/*
 * Callable whose call runs one of several jobs, chosen by kind and working on target and payload.
 * Kind 0 loads an app icon for an IconLoadTask and publishes it through BackgroundTask. Kind 1
 * pages through owned subscription purchases and hands them to an EngineCallback. Kinds 2 to 4
 * make calls on measurement objects. Any other kind lists a folder's direct children. Results
 * reach callers either as the return value or through callbacks, depending on the kind.
 */
package app.prefs;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Process;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g0;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.measurement.internal.b4_2;
import com.google.android.gms.measurement.internal.w1_2;
import com.google.android.gms.measurement.internal.z1_2;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzr;
import com.jallaren.antivirus.scan.ResultItem;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.common.ResultHolder;
import app.files.FolderScanResult;
import app.files.FolderScanner;
import app.scan.model.IconLoadTask;
import app.version.EngineCallback;

public final class TaskCallable implements Callable {
    /**
     * Selects the branch in call. Each typed constructor fixes it to match the types it stores.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final. The BackgroundTask constructor leaves it null, and kind 0 then skips loading.
     */
    public Object payload;

    @Override
    public final Object call() {
        switch (kind) {
            case 1: {
                com.android.billingclient.api.d_2 client = (com.android.billingclient.api.d_2) target;
                client.getClass();

                ResultHolder listPurchasesResult;
                r0_2.f("BillingClient", "Querying owned items, item type: ".concat("subs"));
                ArrayList purchases = new ArrayList();
                // This flag decides both whether the extra flag goes into the request bundle and
                // which service method is called below.
                boolean pendingPurchasesEnabled = client.m;
                client.v.getClass();
                client.v.getClass();
                Long boxedExtra = client.z;
                String packageName = client.c;
                // Unboxing throws NullPointerException if client.z is null.
                long extra = boxedExtra;
                Bundle extraParams = new Bundle();
                r0_2.b(extra, packageName, extraParams);
                if (pendingPurchasesEnabled) {
                    extraParams.putBoolean("enablePendingPurchases", true);
                }
                // Null asks for the first page; each later page sends the token the previous page
                // returned.
                String continuationToken = null;
                // pages through the owned items until no continuation token is returned
                queryLoop:
                while (true) {
                    Bundle ownedItems;
                    try {
                        com.google.android.gms.internal.play_billing.d_2 service;
                        // The service reference is read under client.a's lock, so a concurrent
                        // reset is seen as either the old service or null. Null ends the query
                        // with code 119.
                        synchronized (client.a) {
                            service = client.h;
                        }
                        if (service == null) {
                            listPurchasesResult = client.s(g0.k, 119, "Service has been reset to null", null);
                            break;
                        }
                        if (client.m) {
                            int apiVersion = client.s ? 19 : 9;
                            ownedItems = ((com.google.android.gms.internal.play_billing.b_2) service)
                                    .Q(apiVersion, client.f.getPackageName(), continuationToken, extraParams);
                        } else {
                            ownedItems = ((com.google.android.gms.internal.play_billing.b_2) service)
                                    .P(client.f.getPackageName(), continuationToken);
                        }
                    } catch (DeadObjectException e) {
                        listPurchasesResult = client.s(g0.k, 52, "Got exception trying to get purchases try to reconnect", e);
                        break;
                    } catch (Exception e) {
                        listPurchasesResult = client.s(g0.i, 52, "Got exception trying to get purchases try to reconnect", e);
                        break;
                    }
                    com.android.billingclient.api.h_2 errorResult = g0.i;
                    com.android.billingclient.api.y validation;
                    // Each failed check yields a distinct code: 54 for no bundle, 23 for a
                    // non-zero response, 55 for missing keys, and 56 to 58 for a null item, data
                    // or signature list. Only the all-present case yields g0.j.
                    if (ownedItems == null) {
                        r0_2.g("BillingClient", "getPurchase() got null owned items list");
                        validation = new com.android.billingclient.api.y(errorResult, 54, 1);
                    } else {
                        int responseCode = r0_2.a(ownedItems, "BillingClient");
                        String debugMessage = r0_2.d(ownedItems, "BillingClient");
                        com.android.billingclient.api.g builder = com.android.billingclient.api.h_2.a();
                        builder.a = responseCode;
                        builder.b = debugMessage;
                        com.android.billingclient.api.h_2 billingResult = builder.a();
                        if (responseCode != 0) {
                            r0_2.g("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                            validation = new com.android.billingclient.api.y(billingResult, 23, 1);
                        } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            ArrayList<String> stringArrayList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> stringArrayList2 = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> stringArrayList3 = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            if (stringArrayList == null) {
                                r0_2.g("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                validation = new com.android.billingclient.api.y(errorResult, 56, 1);
                            } else if (stringArrayList2 == null) {
                                r0_2.g("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                validation = new com.android.billingclient.api.y(errorResult, 57, 1);
                            } else if (stringArrayList3 == null) {
                                r0_2.g("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                validation = new com.android.billingclient.api.y(errorResult, 58, 1);
                            } else {
                                validation = new com.android.billingclient.api.y(g0.j, 1, 1);
                            }
                        } else {
                            r0_2.g("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                            validation = new com.android.billingclient.api.y(errorResult, 55, 1);
                        }
                    }
                    com.android.billingclient.api.h_2 validationResult = (com.android.billingclient.api.h_2) validation.c;
                    // Reference comparison: any result other than the g0.j instance ends the
                    // query.
                    if (validationResult != g0.j) {
                        listPurchasesResult = client.s(validationResult, validation.b, "Purchase bundle invalid", null);
                        break;
                    }
                    ArrayList<String> stringArrayList4 = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> stringArrayList5 = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> stringArrayList6 = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean emptyTokenFound = false;
                    // The three lists are read in parallel by index. The item and signature lists
                    // must each have at least as many entries as the data list.
                    for (int index = 0; index < stringArrayList5.size(); index++) {
                        String purchaseJson = stringArrayList5.get(index);
                        String signature = stringArrayList6.get(index);
                        r0_2.f("BillingClient", "Sku is owned: ".concat(String.valueOf(stringArrayList4.get(index))));
                        Purchase purchase;
                        try {
                            purchase = new Purchase(purchaseJson, signature);
                        } catch (JSONException e) {
                            listPurchasesResult = client.s(g0.i, 51, "Got an exception trying to decode the purchase!", e);
                            // One undecodable purchase ends the whole query with code 51, and the
                            // purchases collected so far are not delivered.
                            break queryLoop;
                        }
                        // The token is read from "token", with "purchaseToken" as the fallback. A
                        // purchase with an empty token is still added, and only flagged.
                        if (TextUtils.isEmpty(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                            r0_2.g("BillingClient", "BUG: empty/null token!");
                            emptyTokenFound = true;
                        }
                        purchases.add(purchase);
                    }
                    if (emptyTokenFound) {
                        // Reported at most once per page, however many empty tokens that page had.
                        client.y(26, 9, g0.i);
                    }
                    continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                    r0_2.f("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // A missing or empty token ends paging successfully. Example: if page one
                    // returns a token and page two returns none, the loop runs twice and purchases
                    // from both pages are delivered together.
                    if (TextUtils.isEmpty(continuationToken)) {
                        listPurchasesResult = new ResultHolder(8, g0.j, purchases);
                        break;
                    }
                }
                // payload must be an EngineCallback. When the holder carries no list, zzco.zzl()
                // is passed in its place.
                ArrayList timer2 = (ArrayList) listPurchasesResult.payload;
                if(timer2!=null) {
                    ((EngineCallback) payload).onQueryPurchasesResponse((com.android.billingclient.api.h_2)listPurchasesResult.result, (ArrayList<Purchase>)timer2);
                } else {
                    ((EngineCallback) payload).onQueryPurchasesResponse((com.android.billingclient.api.h_2)listPurchasesResult.result, zzco.zzl());
                }

                // The outcome travels only through the callback.
                return null;
            }
            case 0: {
                ((BackgroundTask) target).taskInvoked.set(true);
                // 10 is Android's background thread priority.
                Process.setThreadPriority(10);
                ResultItem[] resultItem = (ResultItem[]) payload;

                IconLoadTask iconLoadTask = (IconLoadTask) target;
                // Only the first ResultItem is used. A null payload leaves item unset, and the
                // handler then skips the view update.
                if (resultItem != null) {
                    iconLoadTask.item = resultItem[0];
                    try {
                        PackageInfo packageInfo = iconLoadTask.adapter.packageManager.getPackageInfo(iconLoadTask.item.packageName, 0);
                        iconLoadTask.item.icon = packageInfo.applicationInfo.loadIcon(iconLoadTask.adapter.packageManager);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                ((BackgroundTask) target).publishResult(null);
                return null;
            }
            case 2: {
                w1_2 measurementService = (w1_2) target;
                // B is called on the measurement service's a object before c_3 is handed to b4_2.T
                // and used; the result is whatever m0 returns for the payload string.
                measurementService.a.B();
                b4_2.T(measurementService.a.c_3);
                return measurementService.a.c_3.m0((String) payload);
            }
            case 4: {
                zzr appInfo = (zzr) payload;
                String appId = appInfo.a;
                // The app id from the payload is passed to c0_2.i before it is used.
                c0_2.i(appId);
                b4_2 service = (b4_2) target;

                z1_2 consent = service.d(appId);
                zzjk analyticsStorage = zzjk.ANALYTICS_STORAGE;
                String appInstanceId;
                // Both the consent stored for the app and the consent derived from appInfo.s must
                // allow analytics storage; otherwise the result is null.
                if (consent.i(analyticsStorage) && z1_2.c(100, appInfo.s).i(analyticsStorage)) {
                    appInstanceId = service.b0(appInfo).E();

                } else {
                    service.a().n.a("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                }
                return appInstanceId;
            }
            case 3: {
                w1_2 measurementService = (w1_2) target;
                measurementService.a.B();
                String appPkgId = ((zzr) payload).a;
                // The bundle for the payload's app id is returned wrapped in a zzao.
                Bundle bundle = measurementService.a.o0(appPkgId);
                return new zzao(bundle);
            }
            default: {
                ((FolderScanner) target).getClass();
                ArrayList directories = new ArrayList();
                ArrayList filePaths = new ArrayList();
                File[] fileList = null;
                long size = 0;
                File folder = (File)payload;
                // A path that is not a directory, or whose listing fails, leaves fileList null and
                // yields size 0 with empty lists.
                if (folder.isDirectory()) {
                    fileList = folder.listFiles();
                }
                if (fileList != null) {
                    // Only direct children are read, with no recursion. Example: a folder with a
                    // 100-byte file, a 250-byte file and one subfolder gives size 350, two file
                    // paths and one directory.
                    for (File file : fileList) {
                        if (file.isFile()) {
                            size = size + file.length();
                            file.getAbsolutePath();
                            filePaths.add(file.getAbsolutePath());
                        } else {
                            directories.add(file);
                        }
                    }
                }
                return new FolderScanResult(size, directories, filePaths);
            }
        }
    }

    public TaskCallable(int kind, Object target, Object payload) {
        this.kind = kind;
        // General form. The caller must pair kind with the target and payload types that branch
        // casts to.
        this.payload = payload;
        this.target = target;
    }

    public TaskCallable(BackgroundTask target) {
        // Kind 0 with no payload. Unless payload is assigned before call, no icon is loaded.
        this.kind = 0;
        this.target = target;
    }

    public TaskCallable(w1_2 target, String payload) {
        kind = 2;
        this.payload = payload;
        // Fails fast on a null target here rather than later inside call; the two constructors
        // below do the same.
        Objects.requireNonNull(target);
        this.target = target;
    }


    public TaskCallable(w1_2 target, zzr payload) {
        kind = 3;
        this.payload = payload;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public TaskCallable(b4_2 target, zzr payload) {
        kind = 4;
        this.payload = payload;
        Objects.requireNonNull(target);
        this.target = target;
    }
}
