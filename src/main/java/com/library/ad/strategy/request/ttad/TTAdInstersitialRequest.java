/*
 * Starts an asynchronous PAG interstitial load for the unit id and hands the outcome to an
 * InterstitialCallbackHolder built with this request and 1. performLoad returns true once the call
 * is issued and does not use timeOut.
 */
package com.library.ad.strategy.request.ttad;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.library.ad.core.AdRequest2;

import adcallback.InterstitialCallbackHolder;

public class TTAdInstersitialRequest extends AdRequest2 {

	public TTAdInstersitialRequest(@NonNull String unitId) {
		super("CSJ", unitId);
	}
	
	@Override
	public final boolean performLoad(int timeOut) {
		PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
		PAGInterstitialAd.loadAd(getUnitId(), interstitialRequest,
				new InterstitialCallbackHolder(this, 1));
		return true;
	}

	/**
	 * Ranks this request as equal to any other object.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}
}
