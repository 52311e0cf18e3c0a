/*
 * Adapts one ad listener to several placements: kind picks the placement and target holds the
 * object that placement acts on, cast inside each branch to the type that kind expects, so a
 * mismatched pair throws ClassCastException on its first callback. Kinds 0 and 7 relay each event
 * to a listener held by an AdCallbackHolder or by a NativeAdHolder's owner, and drop it when that
 * listener is null. Other kinds log Firebase "Ad_event" bundles with a placement id, record clicks
 * and impressions, and update their screen by hiding a loading view, playing a leaving animation,
 * or showing and dismissing dialogs. The highest kinds count interstitial impressions in
 * preferences and name their analytics events by that count.
 */
package ad.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.ralretia.antivirus.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdEventListener;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AtfBaseMainActivity;
import com.jallaren.antivirus.atf.AtfScanBaseActivity;
import com.jallaren.antivirus.atf.BaseMenuMoreActivity;
import com.jallaren.antivirus.module.detect.DetectLayoutListener;
import com.jallaren.antivirus.module.detect.DetectResultActivity;
import com.jallaren.antivirus.module.detect.DispatchAnimatorListener;
import com.jallaren.antivirus.module.detect.EmptyLayoutListener;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import app.antivirus.ui.ActionClickListener;
import app.antivirus.ui.MenuMoreClickListener;

import app.fenletra.SafeResultFragment;

import app.monitor.AdLog;

import analytics.Analytics;

import app.ads.base.NativeAdHolder;

import java.util.Objects;

import kotlin.reflect.AppHelpers;

public final class AdEventForwarder extends AdEventListener {
	// selects which ad placement's handling this instance performs
	public final int kind;
	/**
	 * Object the chosen kind acts on; its runtime type must match kind, for example an
	 * AdCallbackHolder for 0, a String placement suffix for 4 and a SafeResultFragment for kinds
	 * above 7.
	 */
	public final Object target;

	public AdEventForwarder(Object obj, int i) {
		super();
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void onClick(AdInfo adInfo, int i) {
		Object obj = this.target;
		switch (this.kind) {
			case 0:
				String adSource = adInfo.getAdSource();
				AdLog.info("广告点击 onClick adSource:", adSource);
				AdEventListener adEventListener = ((AdCallbackHolder) obj).adListener;
				// With no subscriber the click is dropped; nothing is stored for a listener set
				// later.
				if (adEventListener != null) {
					adEventListener.onClick(adInfo, i);
					return;
				}
				return;
			case 1:
				Bundle bundle = androidx.fragment.app.MiscHelpers.bundleOf("Ad_event", "placeid_4");
				FirebaseAnalytics.getInstance(CrashApplication.instance).a(bundle, "Ad_event");
				com.bumptech.glide.AdEventLogger.logClick(adInfo);
				return;
			case 2:
				Bundle bundle2 = androidx.fragment.app.MiscHelpers.bundleOf("Ad_event", "placeid_7");
				FirebaseAnalytics.getInstance(CrashApplication.instance).a(bundle2, "Ad_event");
				com.bumptech.glide.AdEventLogger.logClick(adInfo);
				AtfBaseMainActivity atfBaseMainActivity = (AtfBaseMainActivity) obj;
				atfBaseMainActivity.getClass();
				return;
			case 3:
				String adSource2 = adInfo.getAdSource();
				Bundle bundle3 = new Bundle();
				bundle3.putString("Ad_event", "placeid_2");
				FirebaseAnalytics.getInstance(CrashApplication.instance).a(bundle3, "Ad_event");
				return;
			case 4:
				Bundle bundle4 = new Bundle();
				// Kind 4 builds its placement id from the target, so a target of "9" logs
				// "placeid_9".
				bundle4.putString("Ad_event", "placeid_" + ((String) obj));
				FirebaseAnalytics.getInstance(CrashApplication.instance).a(bundle4, "Ad_event");
				com.bumptech.glide.AdEventLogger.logClick(adInfo);
				return;
			case 5:
				Bundle bundle5 = androidx.fragment.app.MiscHelpers.bundleOf("Ad_event", "placeid_12");
				FirebaseAnalytics.getInstance(CrashApplication.instance).a(bundle5, "Ad_event");
				com.bumptech.glide.AdEventLogger.logClick(adInfo);
				return;
			case 6:
				Bundle bundle6 = androidx.fragment.app.MiscHelpers.bundleOf("Ad_event", "placeid_6");
				FirebaseAnalytics.getInstance(CrashApplication.instance).a(bundle6, "Ad_event");
				com.bumptech.glide.AdEventLogger.logClick(adInfo);
				return;
			case 7:
				AdEventListener adEventListener2 = ((NativeAdHolder) obj).owner.listener;
				if (adEventListener2 != null) {
					adEventListener2.onClick(adInfo, i);
				}
				// Kind 7 flushes the log after every click, whether or not a listener was present.
				AppHelpers.flushLog();
				return;
			default:
				Bundle bundle7 = androidx.fragment.app.MiscHelpers.bundleOf("Ad_event", "placeid_2");
				FirebaseAnalytics.getInstance(CrashApplication.instance).a(bundle7, "Ad_event");
				SafeResultFragment preferenceFragment = (SafeResultFragment) obj;
				// Reads the stored interstitial count with -1 as default; onShow increments this
				// same key, so a click after the first show reads 1 and logs the 1st-click event,
				// while -1, 0 or anything above 3 logs the generic click event.
				int adCount = preferenceFragment.prefs.getInt(-1, NQSPFManager$EnumJallaRen.show_admob_interstitial_times_10);
				if (adCount == 1) {
					Analytics.logEvent("ATF_APPScanResult_1st_Interstitial_AM_Click");
					return;
				} else if (adCount == 2) {
					Analytics.logEvent("ATF_APPScanResult_2nd_Interstitial_AM_Click");
					return;
				} else if (adCount == 3) {
					Analytics.logEvent("ATF_APPScanResult_3rd_Interstitial_AM_Click");
					return;
				} else {
					Analytics.logEvent("ATF_APPScanResult_Interstitial_AM_Click");
					return;
				}
		}
	}

	@Override
	public final void onShow(AdInfo adInfo, int i) {
		// Starts at 3 so the "XP" source, whose case assigns nothing, maps to index 3; an unknown
		// source becomes -1 and logs nothing.
		int sourceIndex = 3;
		Object obj = this.target;
		switch (this.kind) {
			case 0:
				AdEventListener adEventListener = ((AdCallbackHolder) obj).adListener;
				if (adEventListener != null) {
					adEventListener.onShow(adInfo, i);
					return;
				}
				return;
			case 1:
				com.bumptech.glide.AdEventLogger.logImpression(adInfo);
				DetectResultActivity detectResultActivity = (DetectResultActivity) obj;
				ViewTreeObserver viewTreeObserver = detectResultActivity.adContainer.getViewTreeObserver();
				viewTreeObserver.addOnGlobalLayoutListener(new EmptyLayoutListener());
				Objects.toString(adInfo);
				String adSource = adInfo.getAdSource();
				// A null source skips only the source-specific events; the impression and layout
				// listener above are already recorded.
				if (adSource != null) {
					switch (adSource) {
						case "AM":
							sourceIndex = 0;
							break;
						case "FB":
							sourceIndex = 1;
							break;
						case "MP":
							sourceIndex = 2;
							break;
						case "XP":
							break;
						default:
							sourceIndex = -1;
							break;
					}
					switch (sourceIndex) {
						case 0:
							// For the "AM" source, type 1 logs the native event, type 2 adds a
							// layout listener and logs the banner event, and any other type logs
							// nothing.
							int adType = adInfo.getAdType();
							if (adType != 1) {
								if (adType == 2) {
									ViewTreeObserver viewTreeObserver2 = detectResultActivity.adContainer.getViewTreeObserver();
									viewTreeObserver2.addOnGlobalLayoutListener(new DetectLayoutListener(this, 0));
									Analytics.logEvent("ATF_WifiSecurityResult_Banner_AM_Show");
									return;
								}
								return;
							}
							Analytics.logEvent("ATF_WifiSecurityResult_Native_AM_Show");
							return;
						case 1:
							Analytics.logEvent("ATF_WifiSecurityResult_Native_FB_Show");
							return;
						case 2:
							Analytics.logEvent("ATF_WiFiResult_Native_MP_Show");
							return;
						case 3:
							Analytics.logEvent("ATF_WifiSecurityResult_Native_NQXP_Show");
							return;
						default:
							return;
					}
				}
				return;
			case 2:
				com.bumptech.glide.AdEventLogger.logImpression(adInfo);
				AtfBaseMainActivity atfBaseMainActivity = (AtfBaseMainActivity) obj;
				atfBaseMainActivity.getClass();
				return;
			case 3:
				((AtfScanBaseActivity) obj).isFinishing = true;
				return;
			case 4:
				com.bumptech.glide.AdEventLogger.logImpression(adInfo);
				return;
			case 5:
				com.bumptech.glide.AdEventLogger.logImpression(adInfo);
				MenuMoreClickListener rewardDialogHost = (MenuMoreClickListener) obj;
				int defaultMode = BaseMenuMoreActivity.DEFAULT_MODE;
				// Shows the waiting dialog when the ad appears; onClose and onUserEarnedReward
				// dismiss it.
				rewardDialogHost.activity.showWaitingDialog();
				return;
			case 6:
				com.bumptech.glide.AdEventLogger.logImpression(adInfo);
				int menuMode = BaseMenuMoreActivity.DEFAULT_MODE;
				BaseMenuMoreActivity baseMenuMoreActivity = (BaseMenuMoreActivity) obj;
				// hasHiddenLoading records that the loading view was hidden once
				// the ad appeared.
				baseMenuMoreActivity.loadingView.setVisibility(View.GONE);
				baseMenuMoreActivity.hasHiddenLoading = true;
				return;
			case 7:
				AdEventListener adEventListener2 = ((NativeAdHolder) obj).owner.listener;
				if (adEventListener2 != null) {
					adEventListener2.onShow(adInfo, i);
					return;
				}
				return;
			default:
				SafeResultFragment preferenceFragment = (SafeResultFragment) obj;
				int adCount = preferenceFragment.prefs.getInt(-1, NQSPFManager$EnumJallaRen.show_admob_interstitial_times_10);
				// Only counts 0 to 3 are incremented and stored, so the stored value stops at 4,
				// and from the -1 default nothing is ever written. Example: a show reading 0
				// stores 1 and logs the 1st event; a show reading 3 stores 4 and logs the generic
				// event, and later shows leave 4 unchanged.
				if (adCount >= 0 && adCount <= 3) {
					adCount++;
					int newCount = adCount;
					preferenceFragment.prefs.putInt(newCount, NQSPFManager$EnumJallaRen.show_admob_interstitial_times_10);
				}
				if (adCount == 1) {
					Analytics.logEvent("ATF_APPScanResult_1st_Interstitial_AM_Show");
					return;
				} else if (adCount == 2) {
					Analytics.logEvent("ATF_APPScanResult_2nd_Interstitial_AM_Show");
					return;
				} else if (adCount == 3) {
					Analytics.logEvent("ATF_APPScanResult_3rd_Interstitial_AM_Show");
					return;
				} else {
					Analytics.logEvent("ATF_APPScanResult_Interstitial_AM_Show");
					return;
				}
		}
	}

	@Override
	public void onClose(AdInfo adInfo, int i) {
		Object obj = this.target;
		switch (this.kind) {
			case 0:
				AdEventListener adEventListener = ((AdCallbackHolder) obj).adListener;
				if (adEventListener != null) {
					adEventListener.onClose(adInfo, i);
					return;
				}
				return;
			case 1:
				return;
			case 2:
				AtfBaseMainActivity atfBaseMainActivity = (AtfBaseMainActivity) obj;
				atfBaseMainActivity.getClass();
				// Kind 2 overlays a leaving layout on the decor view when that view is a ViewGroup
				// and spins its image 720 degrees, two turns, over 3000 ms; the animator is kept
				// on the activity and its end goes to DispatchAnimatorListener.
				View leavingView = View.inflate(atfBaseMainActivity.context, R.layout.leaving_layout, null);
				View decorView = atfBaseMainActivity.getWindow().getDecorView();
				if (decorView instanceof ViewGroup) {
					((ViewGroup) decorView).addView(leavingView);
				}
				View img = leavingView.findViewById(R.id.leaving_img);
				ViewPropertyAnimator bgAnimator = img.animate().rotation(720.0f);
				atfBaseMainActivity.bgAnimator = bgAnimator;
				bgAnimator.setDuration(3000L);
				atfBaseMainActivity.bgAnimator.setListener(new DispatchAnimatorListener(atfBaseMainActivity, 1));
				return;
			case 3:
				AtfScanBaseActivity atfScanBaseActivity = (AtfScanBaseActivity) obj;
				// Clears the flag set in onShow and hides the overlay views; the scan finishes
				// only if safeCount has reached 100 by the time the ad closes.
				atfScanBaseActivity.isFinishing = false;
				atfScanBaseActivity.hollowEffect.setVisibility(View.GONE);
				atfScanBaseActivity.triggerText.setVisibility(View.GONE);
				if (atfScanBaseActivity.safeCount >= 100) {
					atfScanBaseActivity.finishScan(false);
					return;
				}
				return;
			case 5:
				MenuMoreClickListener rewardDialogHost = (MenuMoreClickListener) obj;
				int defaultMode = BaseMenuMoreActivity.DEFAULT_MODE;
				BaseMenuMoreActivity baseMenuMoreActivity = rewardDialogHost.activity;
				// Dismisses only while the activity is neither finishing nor destroyed and the
				// dialog exists.
				if (!baseMenuMoreActivity.isFinishing() && !baseMenuMoreActivity.isDestroyed() && baseMenuMoreActivity.waitingDialog != null) {
					baseMenuMoreActivity.waitingDialog.dismiss();
					return;
				}
				return;
			case 7:
				AdEventListener adEventListener2 = ((NativeAdHolder) obj).owner.listener;
				if (adEventListener2 != null) {
					adEventListener2.onClose(adInfo, i);
					return;
				}
				return;
			case 6:
				return;
			case 8:
				Log.e("GA_AD", "onClose111: ");
				((SafeResultFragment) obj).loadAdAndShow();
				return;
			// Kind 4 and any kind not listed ignore close events.
			default:
		}
	}

	/**
	 * Only kinds 0 and 7 relay skips; every other kind falls back to the base listener's handling.
	 */
	@Override
	public void onAdSkip(AdInfo adInfo, int i) {
		switch (this.kind) {
			case 0:
				AdEventListener adEventListener = ((AdCallbackHolder) this.target).adListener;
				if (adEventListener != null) {
					adEventListener.onAdSkip(adInfo, i);
					return;
				}
				return;
			case 7:
				AdEventListener adEventListener2 = ((NativeAdHolder) this.target).owner.listener;
				if (adEventListener2 != null) {
					adEventListener2.onAdSkip(adInfo, i);
					return;
				}
				return;
			default:
				super.onAdSkip(adInfo, i);
				return;
		}
	}

	/**
	 * Same relay rule as onAdSkip, applied to the time-over event.
	 */
	@Override
	public void onAdTimeOver(AdInfo adInfo, int i) {
		switch (this.kind) {
			case 0:
				AdEventListener adEventListener = ((AdCallbackHolder) this.target).adListener;
				if (adEventListener != null) {
					adEventListener.onAdTimeOver(adInfo, i);
					return;
				}
				return;
			case 7:
				AdEventListener adEventListener2 = ((NativeAdHolder) this.target).owner.listener;
				if (adEventListener2 != null) {
					adEventListener2.onAdTimeOver(adInfo, i);
					return;
				}
				return;
			default:
				super.onAdTimeOver(adInfo, i);
				return;
		}
	}

	@Override
	public void onUserEarnedReward(AdInfo adInfo, int i) {
		Object obj = this.target;
		switch (this.kind) {
			case 0:
				AdEventListener adEventListener = ((AdCallbackHolder) obj).adListener;
				if (adEventListener != null) {
					adEventListener.onUserEarnedReward(adInfo, i);
					return;
				}
				return;
			case 5:
				MenuMoreClickListener rewardDialogHost = (MenuMoreClickListener) obj;
				int defaultMode = BaseMenuMoreActivity.DEFAULT_MODE;
				BaseMenuMoreActivity baseMenuMoreActivity = rewardDialogHost.activity;
				// Closes the waiting dialog shown in onShow before the reward dialog opens.
				if (!baseMenuMoreActivity.isFinishing() && !baseMenuMoreActivity.isDestroyed() && baseMenuMoreActivity.waitingDialog != null) {
					baseMenuMoreActivity.waitingDialog.dismiss();
				}
				Activity activity = rewardDialogHost.activity;
				activity.getClass();
				View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_for_show_after_rewarded, null);
				View rip = inflate.findViewById(R.id.show_video_rip);
				View tvTitle = inflate.findViewById(R.id.reward_video_dialog_title);
				((TextView) tvTitle).setText(R.string.earned_update);
				// The dialog is handed to the rip view's click listener before it is shown.
				AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.Reward_Main).create();
				rip.setOnClickListener(new ActionClickListener(activity, alertDialog, 1));
				// show() runs before setContentView so the custom view replaces the layout the
				// AlertDialog installs when first shown; the whole step is skipped if the activity
				// is finishing or destroyed.
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					alertDialog.show();
					alertDialog.setContentView(inflate);
					alertDialog.setCanceledOnTouchOutside(false);
					return;
				}
				return;
			case 7:
				AdEventListener adEventListener2 = ((NativeAdHolder) obj).owner.listener;
				if (adEventListener2 != null) {
					adEventListener2.onUserEarnedReward(adInfo, i);
					return;
				}
				return;
			default:
				super.onUserEarnedReward(adInfo, i);
				return;
		}
	}

	@Override
	public void onRewardedAdFailedToShow(AdInfo adInfo, int i) {
		switch (this.kind) {
			case 0:
				AdEventListener adEventListener = ((AdCallbackHolder) this.target).adListener;
				if (adEventListener != null) {
					adEventListener.onRewardedAdFailedToShow(adInfo, i);
					return;
				}
				return;
			case 5:
				Activity activity = ((MenuMoreClickListener) this.target).activity;
				// Kind 5 shows a long toast (duration 1 is Toast.LENGTH_LONG) saying the reward ad
				// could not be shown.
				Toast.makeText(activity, R.string.reward_error_to_show, 1).show();
				return;
			case 7:
				AdEventListener adEventListener2 = ((NativeAdHolder) this.target).owner.listener;
				if (adEventListener2 != null) {
					adEventListener2.onRewardedAdFailedToShow(adInfo, i);
					return;
				}
				return;
			default:
				super.onRewardedAdFailedToShow(adInfo, i);
				return;
		}
	}

	private void trackAdEvent(AdInfo adInfo, int i) {
	}

	private void logAdEvent(AdInfo adInfo, int i) {
	}
}
