/*
 * Holds process-wide static state: the current activity and application, two native ad view
 * binders, a tag, a launch count and a start time; the getters return the fields as they are, so
 * they give null until something assigns them.
 */
package ad.update;

import android.app.Activity;
import android.app.Application;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

public abstract class AppState {
	public static Activity getActivity() {
		return activity == null ? null : activity;
	}

	public static android.content.Context getContext() {
		return getApplication();
	}

	/**
	 * 获取 Application 上下文的实例。
	 */
	public static Application getApplication() {
		return application == null ? null : application;
	}

	public static int launchCount;
	public static Activity activity;
	public static Application application;
	public static MaxNativeAdViewBinder primaryNativeBinder;
	public static MaxNativeAdViewBinder secondaryNativeBinder;
	public static String appTag;
	public static long startTimeMillis;
}
