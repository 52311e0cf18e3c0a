/*
 * Starts a Smaato interstitial load for the unit ID. It loads only while an Activity is current
 * and the place ID is not "0". Results are delivered to the shared eventListener field.
 */
package com.library.ad.strategy.request.smaato;

import androidx.annotation.NonNull;

import ad.update.AppState;

import app.monitor.AdLog;
import app.ads.listener.InterstitialEventListener;

import com.library.ad.core.AdRequest2;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;

public class SmaatoInterstitialAdBaseRequest extends AdRequest2 {
  /**
   * One listener instance is created per request object and reused by every load this request
   * starts.
   */
  public final EventListener eventListener = new InterstitialEventListener();

  public SmaatoInterstitialAdBaseRequest(@NonNull String unitId) {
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

    // The interstitial API is static and needs no Activity, so the earlier Activity check only
    // decides whether loading happens at all.
    Interstitial.loadAd(getUnitId(), eventListener);
    return false;
  }
}
