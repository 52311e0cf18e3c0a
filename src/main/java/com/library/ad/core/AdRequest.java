/*
 * Loads one ad unit and makes sure its outcome is reported once. The chain sets a requestListener
 * and calls start(). start() first looks for a valid controller in adResult or in AdLoader2's
 * cache. When there is none, it registers the request under getKey(), calls the subclass's
 * performLoad, and posts a timeout on the main looper. Success, failure, timeout and onDestroy all
 * go through the finished flag, so only the first of them acts. A success builds an AdController,
 * caches it, keeps it in adResult and passes it to the listener.
 */
package com.library.ad.core;

import android.os.Handler;
import android.os.Looper;

import ad.log.AdLogEntry;
import ad.update.AdLoader2;
import app.monitor.AdLog;
import kotlin.reflect.AppHelpers;

/**
 * One load of one ad unit from one network. A subclass starts the network load in performLoad and
 * reports back through requestSuccess or requestFailure; the outcome goes to the chain that
 * started it, and a loaded ad is kept in AdLoader2's cache for its placement.
 */
public abstract class AdRequest implements Comparable, AdLoader {
    /**
     * Network code given by the subclass ("AM", "FB" or "BM" here); it forms the first part of
     * getKey().
     */
    public final String source;
    public final String unitId;
    public String placeId;
    public String adSyId;
    public String testType;
    public int adType;
    public int priority;
    /**
     * Milliseconds. start() uses it as the delay of the timeout task and also passes it, narrowed
     * to int, to performLoad.
     */
    public long timeout = 15000L;
    public long cacheTime;
    public int cacheMaxShowTimes;
    /**
     * start() resets it, and only the timeout task sets it to true, just before it reports
     * failure.
     */
    public boolean mIsTimeout;
    /**
     * Guard that makes the first answer win; requestSuccess, requestFailure and the timeout task
     * return early once it is true.
     */
    public boolean finished;
    public AdEventListener innerAdEventListener;
    /**
     * The chain's listener; when it is null, outcomes are still logged and a success is still
     * cached.
     */
    public ChainListener requestListener;
    /**
     * When this is set before start(), it is checked instead of the AdLoader2 cache lookup, and
     * requestSuccess replaces it.
     */
    public AdController adResult;
    public Object reference;
    public Object timeoutCallback;
    public Object dataCacheCallback;
    /**
     * Runnable posted by start(); nothing in this class removes it from the handler, so it relies
     * on the finished check when it fires.
     */
    public Runnable timeoutTask;

    public AdRequest(String source, String unitId) {
        this.source = source;
        this.unitId = unitId;
    }

    public AdRequest(String source, String unitId, int priority) {
        this(source, unitId);
        this.priority = priority;
    }

    /**
     * Starts the network load; returns false when no load was started.
     */
    public abstract boolean performLoad(int resource);

    public String getUnitId() {
        return unitId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getAdSource() {
        return source;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * For example, source "AM", unit "u1" and adType 3 give "AM_u1_3". Two requests with the same
     * key share one RequestRegistry entry, so the later put replaces the earlier one.
     */
    public String getKey() {
        return source + "_" + unitId + "_" + adType;
    }

    /**
     * Builds a new AdInfo on every call from the current field values.
     */
    public AdInfo getAdInfo() {
        return new AdInfo(source, adType, placeId, unitId, adSyId, testType, priority);
    }

    public AdRequest priority(int priority) {
        this.priority = priority;
        return this;
    }

    public AdRequest setPlaceId(String placeId) {
        this.placeId = placeId;
        return this;
    }

    public AdRequest setAdSyId(String adSyId) {
        this.adSyId = adSyId;
        return this;
    }

    public AdRequest setTestType(String testType) {
        this.testType = testType;
        return this;
    }

    public AdRequest setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public AdRequest setInnerAdEventListener(AdEventListener listener) {
        this.innerAdEventListener = listener;
        return this;
    }

    /**
     * The listener the network callbacks report show, click and close to: the inner listener when
     * one is set, then the listener of the controller showing this unit.
     */
    public AdEventListener getInnerAdEventListener() {
        // inner is read once here, so calling setInnerAdEventListener later does not change a
        // wrapper that was already returned.
        final AdEventListener inner = innerAdEventListener;
        return new AdEventListener() {
            // The showing controller is looked up at each event, not once, so events go to
            // whichever controller shows this unit at that moment, or to nobody when none does.
            private AdEventListener shown() {
                AdController controller = AdLoader2.findShowing(unitId);
                return controller != null ? controller.listener : null;
            }

            @Override
            public void onShow(AdInfo adInfo, int index) {
                if (inner != null) inner.onShow(adInfo, index);
                AdEventListener l = shown();
                if (l != null) l.onShow(adInfo, index);
            }

            @Override
            public void onClick(AdInfo adInfo, int index) {
                if (inner != null) inner.onClick(adInfo, index);
                AdEventListener l = shown();
                if (l != null) l.onClick(adInfo, index);
            }

            @Override
            public void onClose(AdInfo adInfo, int index) {
                if (inner != null) inner.onClose(adInfo, index);
                AdEventListener l = shown();
                if (l != null) l.onClose(adInfo, index);
            }

            @Override
            public void onUserEarnedReward(AdInfo adInfo, int index) {
                if (inner != null) inner.onUserEarnedReward(adInfo, index);
                AdEventListener l = shown();
                if (l != null) l.onUserEarnedReward(adInfo, index);
            }
        };
    }

    /**
     * Zero or a negative value is ignored; timeout(0) keeps the 15000 default.
     */
    public AdRequest timeout(long timeout) {
        if (timeout > 0) {
            this.timeout = timeout;
        }
        return this;
    }

    public AdRequest cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public AdRequest cacheMaxShowTimes(int times) {
        this.cacheMaxShowTimes = times;
        return this;
    }

    public void setRequestListener(ChainListener listener) {
        this.requestListener = listener;
    }

    public void setReference(Object reference) {
        this.reference = reference;
    }

    public void timeoutListener(Object listener) {
        this.timeoutCallback = listener;
    }

    public void dataCacheListener(Object listener) {
        this.dataCacheCallback = listener;
    }

    public AdController getAdResult() {
        return adResult;
    }

    public void setAdResult(AdController adResult) {
        this.adResult = adResult;
    }

    /**
     * Null entries are dropped; createResource(null) or createResource(new Object[]{null}) gives a
     * result with an empty ads list.
     */
    public AdResult createResource(Object... loaded) {
        return new AdResultImpl(source, loaded);
    }

    /**
     * Uses a still-valid cached ad of this unit when there is one; otherwise starts the network
     * load and a timeout.
     */
    public void start() {
        // Both flags are reset so the same request can be started again after a previous answer.
        finished = false;
        mIsTimeout = false;
        // onStart is sent before the cache check, so listeners hear the start even when a cached
        // ad answers at once.
        if (requestListener != null) {
            requestListener.onStart(this);
        }
        AdController cached = adResult != null ? adResult : AdLoader2.findCached(placeId, unitId);
        // A cached controller is used only while isValid(); an expired one falls through to a
        // fresh network load.
        if (cached != null && cached.isValid()) {
            AdLog.info("使用缓存广告", getKey());
            finished = true;
            if (requestListener != null) {
                requestListener.onSuccess(this, cached, cached.result);
            }
            return;
        }
        // The request is registered before performLoad so that a callback arriving during
        // performLoad finds the entry and removes it.
        RequestRegistry.INSTANCE.requests.put(getKey(), this);
        boolean started;
        try {
            started = performLoad((int) timeout);
        } catch (RuntimeException e) {
            AdLog.error("performLoad", e.toString());
            started = false;
        }
        if (!started) {
            // perform_failure goes through the normal failure path, which clears the registry
            // entry and lets a serial chain run its next request.
            requestFailure("perform_failure", null);
            return;
        }
        // A network that answers synchronously inside performLoad has already set finished; in
        // that case no timeout is posted.
        if (!finished) {
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    // A success that arrives during the delay leaves finished true, so a
                    // late-firing task does nothing.
                    if (!finished) {
                        mIsTimeout = true;
                        requestFailure("timeout", null);
                    }
                }
            };
            // The Handler is bound to the main looper, so the timeout runs on the main thread
            // whatever thread called start().
            new Handler(Looper.getMainLooper()).postDelayed(timeoutTask, timeout);
        }
    }

    public void requestSuccess(String state, AdResult result) {
        if (finished) {
            return;
        }
        finished = true;
        RequestRegistry.INSTANCE.requests.remove(getKey());
        AdLog.info("广告请求成功", state, getKey());
        AdController controller = new AdController(source);
        controller.getParams().setPlaceId(placeId);
        controller.getParams().setUnitId(unitId);
        controller.getParams().setAdType(adType);
        controller.getParams().setTestType(testType);
        controller.getParams().setAdSyId(adSyId);
        // The priority is carried into the controller's params as unitIndex.
        controller.getParams().unitIndex = priority;
        controller.result = result;
        controller.adInfo = getAdInfo();
        controller.cacheTime = cacheTime;
        controller.maxShowTimes = cacheMaxShowTimes;
        controller.viewClass = placement.ActivityRecord.viewClassFor(placeId, source);
        // The controller is cached and stored in adResult before the listener hears of it, so a
        // later start() of this request or unit can reuse it while valid.
        AdLoader2.putCache(controller);
        adResult = controller;
        if (requestListener != null) {
            requestListener.onSuccess(this, controller, result);
        }
    }

    /**
     * Writes a successful load to the ad log (event 202).
     */
    public void trackRequestSuccess(String unitId, Object ad) {
        // Logs the unitId argument, not the field, together with this request's AdInfo.
        AppHelpers.addLogEntry(new AdLogEntry(getAdInfo(), 202, unitId));
    }

    /**
     * Reports a click on this request's ad to its listeners.
     */
    public void trackOnAdClicked(Object ad) {
        getInnerAdEventListener().onClick(getAdInfo(), 0);
    }

    /**
     * A failure leaves adResult and the cache untouched; only the registry entry is removed.
     */
    public void requestFailure(String state, Object error) {
        if (finished) {
            return;
        }
        finished = true;
        RequestRegistry.INSTANCE.requests.remove(getKey());
        AdLog.info("广告请求失败", state, getKey(), String.valueOf(error));
        if (requestListener != null) {
            requestListener.onFailure(this);
        }
    }

    /**
     * Requests are tried in priority order, lower first.
     */
    @Override
    public int compareTo(Object other) {
        // Ties return 0. The argument must be an AdRequest, otherwise the cast throws
        // ClassCastException.
        return Integer.compare(priority, ((AdRequest) other).priority);
    }

    /**
     * Stops waiting for this request: a later network answer is ignored.
     */
    @Override
    public void onDestroy() {
        // The listener is not notified; a pending timeout task then finds finished set and does
        // nothing.
        finished = true;
        RequestRegistry.INSTANCE.requests.remove(getKey());
    }

    @Override
    public String toString() {
        // For example, "AdMobBannerBaseRequest[AM_u1_0]".
        return getClass().getSimpleName() + "[" + getKey() + "]";
    }
}
