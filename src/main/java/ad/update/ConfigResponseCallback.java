/*
 * Handles the outcomes of a network request for either ad configuration (kind 0, owner an
 * AdConfigManager2) or remote configuration (any other kind, owner a RemoteConfigLoader). f takes
 * a VolleyError: it clears the owner's requesting flag and schedules a bounded number of delayed
 * retries, counted in a field on the owner. Once those run out, it resets the count and schedules
 * the next periodic update. h takes the parsed response: for ad config it releases waiting update
 * jobs, and for remote config it installs the new key-value map, saves it and releases jobs. i,
 * for ad config only, stores a valid AdConfigInfo under the manager's write lock and calls
 * notifyConfigLoaded.
 */
package ad.update;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.library.ad.data.net.NoNetError;
import com.library.ad.data.net.response.AdConfigInfo;
import com.library.ad.data.net.response.BaseResponse;
import com.library.remoteconfig.data.RemoteConfigResp;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import configloader.RemoteConfigLoader;
import configstore.RemoteConfigManager2;
import kotlin.reflect.AppHelpers;
import ad.log.AdLogEntry;
import app.pelnovan.CloudHandler;
import app.ui.ActionRunnable;
import app.monitor.AdLog;
import app.monitor.AppUtil;
import app.monitor.PrefStore;

public final class ConfigResponseCallback extends com.bumptech.glide.f {
    // 0: ad config request, otherwise: remote config request
    public final int kind;
    /**
     * Cast to AdConfigManager2 when kind is 0 and to RemoteConfigLoader otherwise, so a mismatched
     * pair fails with ClassCastException when a callback runs.
     */
    public final Object owner;

    public ConfigResponseCallback(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // com.bumptech.glide.f
    public final void f(VolleyError volleyError) {
        Object errorCode;
        // Remote-config retry limit, used when the "retry" key is empty or not an integer.
        int maxRetries = 2;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                AdLog.info("onError", Log.getStackTraceString(volleyError));
                AdConfigManager2 adConfigManager2 = (AdConfigManager2) owner;
                // Cleared first, before any branch schedules or returns, so every failure path
                // leaves the flag false.
                adConfigManager2.requesting.set(false);
                AdLog.info("广告配置请求失败 ", Log.getStackTraceString(volleyError));
                // With no network, no retry is counted or scheduled; the connectivity-change
                // receiver registered here is the only follow-up this branch sets up.
                if (volleyError instanceof NoNetError) {
                    errorCode = 20300;
                    AdLog.info("注册网络变化广播");
                    AdSdk.getContext().registerReceiver(adConfigManager2.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                } else {
                    // Error code logged below: 20301 for a timeout, 20304 for any other error.
                    errorCode = volleyError instanceof TimeoutError ? Integer.valueOf(20301) : 20304;
                    int retryCount = adConfigManager2.retryCount + 1;
                    adConfigManager2.retryCount = retryCount;
                    // Allows a single retry. The first failure makes retryCount 1 and posts a
                    // retry after 1 × 300000 = 300000 ms; the next failure makes it 2 and falls to
                    // the else branch.
                    if (retryCount <= 1) {
                        long delay = retryCount * 300000L;
                        ActionRunnable retryTask = new ActionRunnable(this, 2);
                        Handler handler = AdLog.mainHandler;
                        handler.postDelayed(retryTask, delay);
                        AdLog.info("广告配置请求重试，第" + adConfigManager2.retryCount + "次，延时 :" + delay);
                    } else {
                        // Reset so the next cycle again gets its retry; the next update uses the
                        // stored config's interval, or 21600000 ms when no config is stored.
                        adConfigManager2.retryCount = 0;
                        AdConfigInfo adConfigInfo = adConfigManager2.configInfo;
                        long update = adConfigInfo != null ? adConfigInfo.update : 21600000L;
                        AdLog.info(androidx.fragment.app.MiscHelpers.withNumber(update, "广告配置请求重试次数结束，并添加下次定时:"));
                        AdConfigManager2.scheduleUpdate(update);
                    }
                }
                // Runs on both the offline and the online path, followed by a type-103 log entry
                // carrying the error code.
                adConfigManager2.onRequestFailed();
                AppHelpers.addLogEntry(new AdLogEntry(null, 103, errorCode.toString()));
                return;
            default:
                AdLog.info("onError", Log.getStackTraceString(volleyError));
                RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) owner;
                remoteConfigLoader.requesting = false;
                AdLog.info("远程配置从 服务器读取异常");
                // A server-supplied "retry" value overrides maxRetries; a non-numeric value is
                // ignored and the default of 2 is kept.
                String retryValue = remoteConfigLoader.configManager.getString("retry");
                if (!TextUtils.isEmpty(retryValue)) {
                    try {
                        maxRetries = Integer.parseInt(retryValue);
                    } catch (Exception ignored) {
                    }
                }
                int retryCount = remoteConfigLoader.retryCount + 1;
                remoteConfigLoader.retryCount = retryCount;
                // With the default of 2, failure 1 waits 60000 ms and failure 2 waits 120000 ms.
                // Failure 3 exceeds the limit, resets the count to 0 and schedules the regular
                // update from updateInterval.
                if (retryCount <= maxRetries) {
                    long delay = retryCount * 60000;
                    new CloudHandler(this, 1).sendEmptyMessageDelayed(0, delay);
                    AdLog.info("远程配置请求重试，第" + remoteConfigLoader.retryCount + "次，延时 :" + delay);
                } else {
                    remoteConfigLoader.retryCount = 0;
                    AdLog.info("远程配置请求重试次数结束，并添加下次定时:" + remoteConfigLoader.updateInterval);
                    RemoteConfigLoader.scheduleUpdate(RemoteConfigLoader.nextUpdateTime(remoteConfigLoader.updateInterval));
                }
                // Every branch below calls onRequestFailed exactly once; only the offline case
                // logs an extra line.
                if (AdLog.isNetworkAvailable()) {
                    if (volleyError instanceof TimeoutError) {
                        remoteConfigLoader.onRequestFailed();
                        return;
                    } else {
                        remoteConfigLoader.onRequestFailed();
                        return;
                    }
                }
                AdLog.info("无网络连接");
                remoteConfigLoader.onRequestFailed();
                return;
        }
    }

    @Override // com.bumptech.glide.f
    public final void h(Object obj) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                AdConfigInfo adConfigInfo = (AdConfigInfo) obj;
                AdConfigManager2 adConfigManager2 = (AdConfigManager2) owner;
                // A null response skips validation, job finishing and scheduling; only the
                // requesting flag is cleared.
                if (adConfigInfo != null) {
                    // Same validity test as i: a true result and a non-empty placeList. Only then
                    // is the user marked as not new and are waiting jobs released.
                    if (adConfigInfo.getResult() && adConfigInfo.placeList != null && adConfigInfo.placeList.size() > 0) {
                        AdLog.info("广告配置请求成功，主线程");
                        SharedPreferences.Editor editor = PrefStore.getInstance("ad_sdk").prefs.edit();
                        editor.putBoolean("key_is_new_user", false);
                        editor.apply();
                        AppHelpers.addLogEntry(new AdLogEntry(null, 102, ""));
                        // finishJob removes entries from
                        // AdConfigManager2.getInstance().jobFinishers, so iterating a clone keeps
                        // those removals from disturbing this loop.
                        for (AdUpdateJobFinisher finisher : (ArrayList<AdUpdateJobFinisher>) adConfigManager2.jobFinishers.clone()) {
                            finisher.finishJob();
                        }
                    } else {
                        AdLog.info("广告配置请求服务端返回错误 ", adConfigInfo.getErrorCode(), adConfigInfo.getErrorMsg());
                        adConfigManager2.onRequestFailed();
                    }
                    // The next update is scheduled from the response's interval whether or not the
                    // response passed validation.
                    AdConfigManager2.scheduleUpdate(adConfigInfo.update);
                }
                adConfigManager2.requesting.set(false);
                return;
            default:
                RemoteConfigResp remoteConfigResp = (RemoteConfigResp) obj;
                RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) owner;
                try {
                    // Cleared first so it is already false if a later step throws into the catch
                    // below.
                    remoteConfigLoader.requesting = false;
                    RemoteConfigManager2 configManager = remoteConfigLoader.configManager;
                    if (configManager != null) {
                        Map<String, String> config = remoteConfigResp.config;
                        ReentrantReadWriteLock lock = configManager.lock;
                        // The holder's whole map is replaced while the manager's write lock is
                        // held.
                        lock.writeLock().lock();
                        configManager.holder.config = config;
                        lock.writeLock().unlock();
                    }
                    String callRetryValue = configManager.getString("CALL_RETRY");
                    // CALL_RETRY defaults to 0 when missing or not an integer; here it is only
                    // logged.
                    int callRetry = 0;
                    if (!TextUtils.isEmpty(callRetryValue)) {
                        try {
                            callRetry = Integer.parseInt(callRetryValue);
                        } catch (Exception ignored) {
                        }
                    }
                    AdLog.info("远程配置从 服务器读取 CALL_RETRY:" + callRetry);
                    AdLog.info("远程配置从 服务器读取 config:" + remoteConfigResp.configToString());
                    boolean initialized = AdSdk.instance != null;
                    // Without an AdSdk instance the in-memory config is still updated, but nothing
                    // is saved or scheduled and no job is released.
                    if (!initialized) {
                        return;
                    }
                    RemoteConfigLoader.saveResponse(remoteConfigResp);
                    RemoteConfigLoader.scheduleUpdate(RemoteConfigLoader.nextUpdateTime(remoteConfigResp.update));
                    SharedPreferences.Editor editor = PrefStore.getInstance("remote_config").prefs.edit();
                    editor.putBoolean("remote_config_new_user", false);
                    editor.apply();
                    // Records the current app version code under "remote_last_version", next to
                    // clearing the new-user flag.
                    PrefStore.getInstance("remote_config").put(AppUtil.getVersionCode(), "remote_last_version");
                    ArrayList<RemoteConfigJobFinisher> finishers = remoteConfigLoader.jobFinishers;
                    if (finishers == null) {
                        return;
                    }
                    // Cloned for the same reason as the ad-config loop: finishJob removes the
                    // service's finisher from
                    // RemoteConfigManager2.getInstance().loader.jobFinishers.
                    for (RemoteConfigJobFinisher finisher : (ArrayList<RemoteConfigJobFinisher>) finishers.clone()) {
                        finisher.finishJob();
                    }
                    return;
                } catch (Exception e) {
                    AdLog.error(e.toString());
                    return;
                }
        }
    }

    @Override // com.bumptech.glide.f
    public void i(BaseResponse response) {
        switch (this.kind) {
            case 0:
                AdConfigInfo adConfigInfo = (AdConfigInfo) response;
                AdLog.info("广告配置请求成功,子线程中 ");
                // Only a valid config is stored. Otherwise a type-103 log entry with code 20303 is
                // added and the manager keeps its previous configInfo.
                if (adConfigInfo.getResult() && adConfigInfo.placeList != null && adConfigInfo.placeList.size() > 0) {
                    AdConfigManager2 adConfigManager2 = (AdConfigManager2) this.owner;
                    ReentrantReadWriteLock lock = adConfigManager2.lock;
                    // The configInfo assignment and saveConfig happen together under the write
                    // lock; notifyConfigLoaded runs after the lock is released.
                    lock.writeLock().lock();
                    adConfigManager2.configInfo = adConfigInfo;
                    adConfigManager2.saveConfig();
                    lock.writeLock().unlock();
                    adConfigManager2.notifyConfigLoaded();
                    return;
                }
                AppHelpers.addLogEntry(new AdLogEntry(null, 103, Integer.valueOf(20303).toString()));
                return;
            // Remote-config responses get no work here; h handles them.
            default:
                return;
        }
    }
}
