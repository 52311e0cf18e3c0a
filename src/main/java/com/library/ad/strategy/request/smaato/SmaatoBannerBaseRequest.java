/*
 * Starts a Smaato banner load for the unit ID at the 320x50 size. It loads only while an Activity
 * is current and the place ID is not "0". The banner view is created on that Activity, and its
 * events go to a separate listener rather than to this request.
 */
package com.library.ad.strategy.request.smaato;

import androidx.annotation.NonNull;

import ad.update.AppState;

import app.monitor.AdLog;
import app.ads.listener.BannerEventListener;

import com.library.ad.core.AdRequest2;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

public class SmaatoBannerBaseRequest extends AdRequest2 {

  public SmaatoBannerBaseRequest(@NonNull String unitId) {
    super("SMA", unitId);
  }

  @Override
  public final boolean performLoad(int waitMillis) {
    // 没有当前Activity时不加载
    if (AppState.getActivity() == null) {
      return false;
    }

    boolean logEnabled = AdLog.enabled;

    // 广告位ID为"0"时不加载
    if ("0".equals(getPlaceId())) {
      return false;
    }

    // The view is built on the Activity that was just checked to be non-null.
    BannerView bannerView = new BannerView(AppState.getActivity());
    bannerView.loadAd(getUnitId(), BannerAdSize.XX_LARGE_320x50);
    // Load and display events are handled by a new BannerEventListener, not by this request's own
    // success or failure callbacks.
    bannerView.setEventListener(new BannerEventListener());
    return false;
  }
}
