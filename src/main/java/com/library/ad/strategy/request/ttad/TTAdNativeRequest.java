/*
 * Issues an asynchronous PAG native ad load for the unit id with a default request. The results
 * reach a NativeCallbackHolder built with this request and 1.
 */
package com.library.ad.strategy.request.ttad;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.library.ad.core.AdRequest2;

import adcallback.NativeCallbackHolder;

public class TTAdNativeRequest extends AdRequest2 {

	public TTAdNativeRequest(@NonNull String unitId) {
		super("CSJ", unitId);
	}

	/**
	 * Returns true as soon as the load is issued; timeOut is not used.
	 */
	@Override
	public final boolean performLoad(int timeOut) {
		PAGNativeRequest request = new PAGNativeRequest();
		PAGNativeAd.loadAd(getUnitId(), request, new NativeCallbackHolder(this, 1));
		return true;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

	}
}
