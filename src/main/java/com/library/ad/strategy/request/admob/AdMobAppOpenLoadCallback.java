/*
 * Receives the result of an AdMob app-open ad load and passes it to the AdMobOpenBaseRequest that
 * started it. On success it stores the ad and the load time on that request before signalling it.
 * On failure it takes an error code from the response info, records that code in the request's
 * statistics and then fails the request with the error's text.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.monitor.AdLog;

public final class AdMobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

	public final AdMobOpenBaseRequest request;

	public AdMobAppOpenLoadCallback(AdMobOpenBaseRequest param0) {
		super();
		request = param0;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError param0) {
		// The code stays 0 unless every link from the error through the response info to the
		// loaded adapter's AdError is non-null; only then is that adapter error's code used, not
		// the top-level LoadAdError code.
		int errorCode = 0;
		if (param0 != null) {
			if (param0.getResponseInfo() != null) {
				if (param0.getResponseInfo().getLoadedAdapterResponseInfo() != null) {
					if (param0.getResponseInfo().getLoadedAdapterResponseInfo().getAdError() != null) {
						errorCode = param0.getResponseInfo().getLoadedAdapterResponseInfo().getAdError().getCode();
					}
				}
			}
		}

		// Integer division truncates, so a failure 4.9 seconds after startTime counts as 4.
		long seconds = (System.currentTimeMillis() - request.startTime) / 1000L;
		if (seconds <= 5L && 1L != seconds) {
			int comparison = 2L < seconds ? -1 : 2L == seconds ? 0 : 1;
		}

		switch (errorCode) {
			case 2:
				if (4 != request.getPriority() && 2 != request.getPriority()) {
					request.getPriority();
				}
				break;
			default:
				if (4 != request.getPriority() && 2 != request.getPriority()) {
					request.getPriority();
				}
				break;
		}

		// Statistics get the numeric code first, then the request is failed with the full error
		// text.
		request.statisticsRequestFailed(errorCode);
		request.onAdFailedToLoad(param0.toString());
	}

	@Override
	public final void onAdLoaded(Object param0) {
		AdLog.info("AdMobOpenBaseRequest", "onAppOpenAdLoaded");
		// The ad and loadTime are stored before request.onAdLoaded() so that the request already
		// holds the new ad when it is notified.
		request.appOpenAd = ((AppOpenAd) param0);
		request.loadTime = (new Date()).getTime();
		long duration = (System.currentTimeMillis() - request.startTime) / 1000L;
		int comparison = duration < 5L ? -1 : duration == 5L ? 0 : 1;

		if (4 != request.getPriority() && 2 != request.getPriority()) {
			request.getPriority();
		}

		request.onAdLoaded();
	}
}
