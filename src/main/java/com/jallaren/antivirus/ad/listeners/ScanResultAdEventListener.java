/*
 * Reacts to ad events for one placement. Clicks are logged and sent to FirebaseAnalytics as a
 * bundle tagged with the placement id given at construction. Shows are logged and bump a stored
 * counter, and closes do nothing.
 */
package com.jallaren.antivirus.ad.listeners;

import android.os.Bundle;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.bumptech.glide.AdEventLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.ad.core.AdEventListener;
import com.library.ad.core.AdInfo;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.util.NQSPFManager;

public class ScanResultAdEventListener extends AdEventListener {

	public static final String TAG = "ScanResultAdEventListener";
	private String mNativeAdPlaceId;

	public ScanResultAdEventListener(String nativeAdPlaceId) {
		mNativeAdPlaceId = nativeAdPlaceId;
	}

	@Override
	public void onClick(AdInfo adInfo, int position) {
		adInfo.getAdSource();
		AdEventLogger.logClick(adInfo);

		Bundle adBundle = new Bundle();
		// With a placement id of "4" the bundle holds "placeid_4" under the key "Ad_event".
		adBundle.putString("Ad_event", "placeid_" + mNativeAdPlaceId);
		FirebaseAnalytics.getInstance(CrashApplication.instance).a(adBundle, "Ad_event");
	}


	@Override
	public void onShow(AdInfo adInfo, int position) {
		adInfo.getAdSource();
		AdEventLogger.logImpression(adInfo);

		PrefsStore prefsStore = (PrefsStore) ComponentHub.getInstance(CrashApplication.instance).prefsStore;
		// -1 is passed along with the key. A stored value of 3 becomes 4 on the next show, after
		// which the range check fails and the counter stays at 4. Negative values such as -1 are
		// never incremented.
		int showAdmobTimes = prefsStore.getInt(-1, NQSPFManager.EnumJallaRen.show_fb_admob_times_10);
		// count shows only while the stored value is within 0..3
		if (showAdmobTimes>=0 &&showAdmobTimes<=3){
			++showAdmobTimes;
			((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).prefsStore).putInt(showAdmobTimes, NQSPFManager.EnumJallaRen.show_fb_admob_times_10);
		}
	}

	@Override
	public void onClose(AdInfo adInfo, int position) {
	}

}
