/*
 * Loads a Smaato native ad and turns its callbacks into this request's outcome and events.
 * performLoad checks the reference, the current Activity and the place ID. It then sends a request
 * that does not ask for image URLs, tied to the reference Activity's lifecycle, with this object
 * as the listener. A load reports success with a resource built from the renderer, or failure with
 * the error text. Click, impression and TTL expiry are passed to the inner event listener with a 0
 * argument, and are dropped when no listener is set.
 */
package com.library.ad.strategy.request.smaato;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.update.AppState;

import app.monitor.AdLog;

import com.library.ad.core.AdRequest2;
import com.smaato.sdk.core.lifecycle.Lifecycling;
import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.NativeAdRequest;

public class SmaatoNativeBaseRequest extends AdRequest2 implements NativeAd.Listener {

  public SmaatoNativeBaseRequest(@NonNull String unitId) {
    super("SMA", unitId);
  }

  @Override
  public void onAdClicked(@NonNull NativeAd ad) {
    if (getInnerAdEventListener() != null) {
      getInnerAdEventListener().onClick(getAdInfo(), 0);
    }
  }

  @Override
  public void onAdFailedToLoad(@NonNull NativeAd ad, @NonNull NativeAdError error) {
    // The SDK error's string form becomes the failure detail next to the "network_failure" code.
    requestFailure("network_failure", error.toString());
  }

  @Override
  public void onAdImpressed(@NonNull NativeAd ad) {
    if (getInnerAdEventListener() != null) {
      getInnerAdEventListener().onShow(getAdInfo(), 0);
    }
  }

  @Override
  public void onAdLoaded(
      @NonNull NativeAd ad, @NonNull com.smaato.sdk.nativead.NativeAdRenderer renderer) {
    // The single renderer is wrapped in a one-element array before it is turned into the resource
    // passed to requestSuccess.
    requestSuccess("network_success", createResource(new NativeAdRenderer[] {renderer}));
  }

  @Override
  public void onTtlExpired(@NonNull NativeAd ad) {
    if (getInnerAdEventListener() != null) {
      getInnerAdEventListener().onAdTimeOver(getAdInfo(), 0);
    }
  }

  @Override
  public final boolean performLoad(int waitMillis) {

    // Without a reference there is no Activity to tie the ad's lifecycle to, so no request is
    // made.
    if (reference == null) {
      return false;
    }

    // 没有当前Activity时不加载
    if (AppState.getActivity() == null) {
      return false;
    }

    boolean logEnabled = AdLog.enabled;

    // 广告位ID为"0"时不加载
    if ("0".equals(getPlaceId())) {
      return false;
    }

    // 请求广告
    NativeAdRequest nativeAdRequest =
        NativeAdRequest.builder().adSpaceId(getUnitId()).shouldReturnUrlsForImageAssets(false)
            .build();

    // Any exception from the load call is printed and reported as false instead of reaching the
    // caller.
    try {
      // A non-Activity reference sends no request and returns false.
      if (reference instanceof Activity) {
        AdLog.info("UnitId:Activity:" + ((Activity) reference).getLocalClassName());
        // Lifecycling.of binds the load to the Activity's lifecycle, and this object receives the
        // listener callbacks above.
        NativeAd.loadAd(Lifecycling.of(((Activity) reference)), nativeAdRequest, this);
      } else {
        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }

    // Returning true only means the request was sent; the result arrives later through onAdLoaded
    // or onAdFailedToLoad.
    return true;
  }
}
