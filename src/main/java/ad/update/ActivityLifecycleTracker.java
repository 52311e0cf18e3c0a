/*
 * Follows activity lifecycle callbacks to log the resumed activity, add a launch entry when the
 * app's launcher activity is created, and flush the ad log once the last tracked activity is
 * destroyed. Only an instance with state 0 acts; for any other state every callback takes its
 * default branch and returns. Creation and destruction share the static
 * AdCallbackHolder.activityCount, which onActivityCreated increments and onActivityDestroyed
 * decrements, so both must run on the same instance for the count to reach zero on exit.
 */
package ad.update;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ad.log.AdLogEntry;
import app.monitor.AdLog;
import config.InitConfig;
import kotlin.reflect.AppHelpers;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	// 0 tracks activities; any other value ignores every callback
	public final int state;

	/**
	 * Builds a tracker with state 1, whose callbacks all take the default branch and do nothing.
	 */
	public ActivityLifecycleTracker(InitConfig initConfig) {
		this.state = 1;
	}

	public ActivityLifecycleTracker() {
		this.state = 0;
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		switch (this.state) {
			case 0:
				AdLog.info("当前activity：", activity.toString());
				return;
			default:
				return;
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		switch (this.state) {
			case 0:
				AdLog.info(activity + "", activity.getClass().getName());
				// 检查当前活动是否为应用的主活动
				Context context = AppState.getApplication();
				String launchClassName;
				Intent launchIntent;
				// Resolves the launcher activity's class name from the package manager; if the
				// application is not set yet, the package has no launch intent, or the intent has
				// no component, the name stays null and the equals check below is false.
				if (context != null
						&& (launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())) != null
						&& launchIntent.getComponent() != null) {
					launchClassName = launchIntent.getComponent().getClassName();
				} else {
					launchClassName = null;
				}

				if (activity.getClass().getName().equals(launchClassName)) {
					// Adds a launch entry with code 100 only for the launcher activity, so other
					// activities created later add no entry.
					AdLogEntry launchInfo = new AdLogEntry(null, 100, String.valueOf(0));

					AppHelpers.addLogEntry(launchInfo);
				}
				// Counted for every created activity, launcher or not.
				AdCallbackHolder.activityCount++;
				return;
			default:
				return;
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		switch (this.state) {
			case 0:
				AdCallbackHolder.activityCount--;
				// Using <= rather than == still flushes once the count has dropped below zero, for
				// example when an activity created before this tracker was registered is
				// destroyed: 0 becomes -1 and the log is flushed.
				if (AdCallbackHolder.activityCount <= 0) {
					AdLog.info("应用退出，上传日志");
					AppHelpers.flushLog();
				}
				return;
			default:
				return;
		}
	}

	private void handleActivityEntry(Activity activity) {
	}

	public final void handleActivityExit(Activity activity) {
	}

	public final void handleActivityRestore(Activity activity, Bundle savedInstanceState) {
	}
}
