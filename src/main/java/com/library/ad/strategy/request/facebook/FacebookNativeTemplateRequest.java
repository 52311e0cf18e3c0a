/*
 * Creates a Facebook native ad for this request's unit ID on the application context, attaches the
 * caller's listener through the load config and starts loading.
 */
package com.library.ad.strategy.request.facebook;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;

import adlistener.AdLoadListener;
import ad.update.AppState;

public class FacebookNativeTemplateRequest extends FacebookNativeTemplateBaseRequest {

  public FacebookNativeTemplateRequest(String unitId) {
    super(unitId);
  }

  @Override
  public final void loadAd(AdLoadListener listener) {
    // Each call replaces the inherited nativeAd with a new instance, so an earlier ad object is no
    // longer referenced here.
    nativeAd = new NativeAd(AppState.getApplication(), getUnitId());
    NativeAdBase.NativeAdLoadConfigBuilder builder =
        nativeAd.buildLoadAdConfig().withAdListener(listener);
    NativeAdBase.NativeLoadAdConfig nativeLoadAdConfig = builder.build();
    nativeAd.loadAd(nativeLoadAdConfig);
  }
}
