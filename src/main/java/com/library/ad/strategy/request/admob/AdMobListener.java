/*
 * One AdMob AdListener serves banner and native requests, and type chooses how target is cast.
 * Type 0 treats target as an AdMobBannerBaseRequest and forwards closes, load results, opens and
 * failures to it. Any other type treats target as an AdMobNativeLoadTask and reports closes and
 * failures through that task's request. Clicks are forwarded only for type 1, and a type that does
 * not match target's class throws ClassCastException when the event arrives.
 */
package com.library.ad.strategy.request.admob;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ad.log.AdLogEntry;
import kotlin.reflect.AppHelpers;

public final class AdMobListener extends AdListener {
	/**
	 * 0 selects the banner request. Other values select the native task, and AdMobNativeLoadTask
	 * passes 1.
	 */
	public final int type;
	public final Object target;

	public AdMobListener(Object param0, int param1) {
		super();
		type = param1;
		target = param0;
	}

	@Override
	public void onAdClicked() {
		switch (type) {
			case 1:
				AdMobNativeLoadTask task = (AdMobNativeLoadTask) target;
				task.request.getInnerAdEventListener().onClick(task.request.getAdInfo(), 0);
				break;
			default:
				super.onAdClicked();
				break;
		}
	}

	@Override
	public final void	onAdClosed() {
		switch (type) {
			case 0:
				((AdMobBannerBaseRequest) target).onAdClosed();
				break;
			default:
				AdMobNativeLoadTask task = (AdMobNativeLoadTask) target;
				// Both onClick and onClose receive 0 as their second argument in this class.
				task.request.getInnerAdEventListener().onClose(task.request.getAdInfo(), 0);
				break;
		}
	}

	@Override
	public final void	onAdFailedToLoad(LoadAdError code) {

		switch (type) {
			case 0:
				((AdMobBannerBaseRequest) target).statisticsRequestFailed(code);
				((AdMobBannerBaseRequest) target).onAdFailedToLoad(code);
				break;
			default:
				String msg = String.valueOf(code);
				AdMobNativeLoadTask task = (AdMobNativeLoadTask) target;
				Log.e("TAGsdk", "onAdFailedToLoad: " +  msg   + "  " +   task.request.getUnitId());
				// Map the AdMob error code to an internal error code
				int errorCode = code.getCode();
				// The mapping is the same as in the interstitial callback: 2 gives "20301", 0
				// gives "20302", 3 gives "20303" and anything else gives "20304". Here the log
				// entry is written before requestFailure, the reverse of the interstitial order.
				AppHelpers.addLogEntry(new AdLogEntry(task.request.getAdInfo(), 203, errorCode ==0 ?   Integer.valueOf(20302).toString() : errorCode == 2 ? Integer.valueOf(20301).toString() : errorCode == 3   ? Integer.valueOf(20303).toString() :       Integer.valueOf(20304).toString() ));
				task.request.requestFailure("network_failure", code);
				break;
		}
	}

	@Override
	public void onAdLoaded() {
		switch (type) {
			case 0:
				((AdMobBannerBaseRequest) target).onAdLoaded();
				break;
			default:
				super.onAdLoaded();
				break;
		}
	}

	@Override
	public void onAdOpened() {
		switch (type) {
			case 0:
				((AdMobBannerBaseRequest) target).onAdOpened();
				break;
			default:
				super.onAdOpened();
				break;
		}
	}
}
