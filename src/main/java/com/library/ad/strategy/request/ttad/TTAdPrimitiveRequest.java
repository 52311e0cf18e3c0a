/*
 * Issues the same asynchronous PAG native load as the plain native request, but builds its
 * NativeCallbackHolder with 2 rather than 1. performLoad ignores timeOut and returns true.
 */
package com.library.ad.strategy.request.ttad;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.library.ad.core.AdRequest2;

import adcallback.NativeCallbackHolder;

public class TTAdPrimitiveRequest extends AdRequest2 {
	
	public TTAdPrimitiveRequest(@NonNull String unitId) {
		super("CSJ", unitId);
	}

	@Override
	public final boolean performLoad(int timeOut) {
		PAGNativeRequest request = new PAGNativeRequest();
		PAGNativeAd.loadAd(getUnitId(), request, new NativeCallbackHolder(this, 2));

		return true;
	}
}
