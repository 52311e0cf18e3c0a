/*
 * Holds one loaded ad of one unit together with its Params, and shows it by params.adType and
 * source. isValid combines the controller's age since createTime with showTimes. Show, click and
 * close events go to listener along with an AdInfo that is built once from Params. Native ads are
 * drawn through viewClass, and the other ad types through a network-specific presenter chosen
 * inside show.
 */
package com.library.ad.core;

import android.content.Context;
import android.view.ViewGroup;

import ad.update.AppState;
import app.ads.InterstitialAdPresenter;
import app.ads.controller.AppOpenAdController;
import app.ads.controller.BannerAdController;
import app.ads.controller.FullScreenCallback;
import app.ads.controller.InterstitialAdController;
import app.ads.controller.RewardedController;
import app.ads.controller.RewardedInterstitialController;
import app.ads.listener.AdListenerAdapter;
import app.monitor.AdLog;

/**
 * One loaded ad of one unit, and how to show it: native ads through their view class, the other
 * types through the presenter for their network. Its listener hears show, click and close.
 */
public class AdController {
    public final String source;
    public Class viewClass;
    public AdEventListener listener;
    public int[] layouts;
    public AdResult result;
    public AdInfo adInfo;
    public long cacheTime;
    public int maxShowTimes;
    public int showTimes;
    public boolean closed;
    /**
     * Ages are measured from the controller's construction, and isValid compares against this
     * value.
     */
    public final long createTime = System.currentTimeMillis();
    private final Params params = new Params();

    /**
     * Where and how the ad is shown.
     */
    public static final class Params {
        public String placeId;
        public String unitId;
        public int clickViews = -1;
        public int adType;
        public int layoutType;
        public int unitIndex;
        public String testType;
        public String adSyId;

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setClickViews(int clickViews) {
            this.clickViews = clickViews;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public void setTestType(String testType) {
            this.testType = testType;
        }

        public void setAdSyId(String adSyId) {
            this.adSyId = adSyId;
        }
    }

    public AdController(String source) {
        this.source = source;
    }

    public Params getParams() {
        return params;
    }

    public String getUnitId() {
        return params.unitId;
    }

    public AdInfo getAdInfo() {
        if (adInfo == null) {
            // Built on first use and cached, so later Params changes do not reach it; its priority
            // is always 0.
            adInfo = new AdInfo(source, params.adType, params.placeId, params.unitId, params.adSyId, params.testType, 0);
        }
        return adInfo;
    }

    /**
     * A loaded ad is valid until its cache time (one hour when unset) has passed or it has been
     * shown as often as allowed (once when unset).
     */
    public boolean isValid() {
        if (result == null || result.ads.isEmpty()) {
            return false;
        }
        // Example: with cacheTime and maxShowTimes unset, created 30 minutes ago and never shown,
        // 1800000 < 3600000 and 0 < 1 make it valid. One successful show raises showTimes to 1 and
        // makes it invalid.
        long maxAge = cacheTime > 0 ? cacheTime : 3600000L;
        int maxShows = maxShowTimes > 0 ? maxShowTimes : 1;
        return System.currentTimeMillis() - createTime < maxAge && showTimes < maxShows;
    }

    public void onShow() {
        if (listener != null) {
            listener.onShow(getAdInfo(), 0);
        }
    }

    public void onClick() {
        if (listener != null) {
            listener.onClick(getAdInfo(), 0);
        }
    }

    public void onClose() {
        // closed is set before the listener runs, so the listener already sees it as true.
        closed = true;
        if (listener != null) {
            listener.onClose(getAdInfo(), 0);
        }
    }

    /**
     * Shows the loaded ad in container (native and banner) or full screen (the other types).
     * Returns false when nothing could be shown.
     */
    public boolean show(ViewGroup container) {
        if (result == null || result.ads.isEmpty()) {
            return false;
        }
        // Only the first loaded ad is shown.
        Object ad = result.ads.get(0);
        boolean shown;
        switch (params.adType) {
            case 1:
                shown = showNative(container, ad);
                break;
            case 2: {
                // Presenter kind follows the source: "AM" gives 0, "ALV" gives 1 and any other
                // source gives 2.
                int kind = "AM".equals(source) ? 0 : "ALV".equals(source) ? 1 : 2;
                // A banner needs a container; without one, show returns false.
                shown = container != null && new BannerAdController(this, kind).renderIntoGroup(container, ad);
                break;
            }
            case 4: {
                int kind = "AM".equals(source) ? 0 : "ALV".equals(source) ? 1 : 2;
                shown = new RewardedController(this, kind).renderRewarded(container, result);
                break;
            }
            case 6:
                // App-open ads from "AM" use kind 0 with a FullScreenCallback, while others use
                // kind 1 with an AdListenerAdapter. The callback is assigned before showAppOpen is
                // called.
                if ("AM".equals(source)) {
                    AppOpenAdController presenter = new AppOpenAdController(this, 0);
                    presenter.callback = new FullScreenCallback(presenter, 1);
                    shown = presenter.showAppOpen(ad);
                } else {
                    AppOpenAdController presenter = new AppOpenAdController(this, 1);
                    presenter.callback = new AdListenerAdapter(presenter, 9);
                    shown = presenter.showAppOpen(ad);
                }
                break;
            case 7:
                shown = new RewardedInterstitialController(this).renderRewarded(container, result);
                break;
            // Every adType not listed above, 3 and 5 among them, is shown as an interstitial. "AM"
            // and "FB" use InterstitialAdController, and other sources use InterstitialAdPresenter
            // with 0 for "ALV" and 1 otherwise.
            default:
                if ("AM".equals(source)) {
                    shown = new InterstitialAdController(this, 0).showInterstitial(ad);
                } else if ("FB".equals(source)) {
                    shown = new InterstitialAdController(this, 1).showInterstitial(ad);
                } else {
                    shown = new InterstitialAdPresenter(this, "ALV".equals(source) ? 0 : 1).show(ad);
                }
                break;
        }
        // Only successful shows count toward the limit that isValid checks.
        if (shown) {
            showTimes++;
        }
        // Every attempt is logged with its source, placement and outcome.
        AdLog.info("展示广告", source, params.placeId, shown ? "成功" : "失败");
        return shown;
    }

    private boolean showNative(ViewGroup container, Object ad) {
        // viewClass must have a public constructor taking a single Context; any failure to
        // construct it is logged and returns false.
        if (container == null || viewClass == null) {
            AdLog.error("原生广告没有容器或视图", params.placeId, source);
            return false;
        }
        // Falls back to the application context when the container has none.
        Context context = container.getContext() != null ? container.getContext() : AppState.getApplication();
        AdNativeView view;
        try {
            view = (AdNativeView) viewClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            AdLog.error("原生广告视图创建失败", viewClass.getName(), e.toString());
            return false;
        }
        // The controller is set before bindAd so the view's getLayoutId, getClickViews and
        // onAdClick read this controller.
        view.controller = this;
        view.bindAd(ad);
        // Clearing the container first leaves this ad as its only child.
        container.removeAllViews();
        container.addView(view);
        // The view registers for interaction only after it is attached, and onShow is reported
        // last.
        view.onRegisterViewForInteraction();
        onShow();
        return true;
    }
}
