/*
 * Loads a single banner ad of fixed size through the PAG SDK for one ad unit. The result arrives
 * asynchronously at an AdCallbackHolder built with this request and the value 1.
 */
package com.library.ad.strategy.request.ttad;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.library.ad.core.AdRequest2;

import adcallback.AdCallbackHolder;

public class TTAdBannerRequest extends AdRequest2 {

	public TTAdBannerRequest(@NonNull String unitId) {
		super("CSJ", unitId);
	}

	@Override
	public final boolean performLoad(int timeOut) {
		// The banner size is always 320 by 50; callers cannot choose another size.
		PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_320_H_50;

		PAGBannerRequest bannerRequest =  new PAGBannerRequest(bannerSize);

		PAGBannerAd.loadAd(getUnitId(), bannerRequest, new AdCallbackHolder(this, 1));
		return true;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
