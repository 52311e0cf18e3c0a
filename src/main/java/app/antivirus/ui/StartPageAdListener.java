/*
 * Links ad events to the start page through the activity's adInProgress flag. Showing an ad sets
 * the flag. Closing an ad, or failing to show one, clears it and calls notifyLaunchReady so the
 * launch can go on. The no-argument app open callbacks forward to the same handlers with a null
 * event and code 0. A click only builds a Bundle tagged with placeId and passes it to
 * FirebaseAnalytics.a.
 */
package app.antivirus.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.ad.core.AdEventListener;
import com.library.ad.core.AdInfo;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.ad.admob.AppOpenManager;
import com.jallaren.antivirus.atf.StartPageActivity;

public final class StartPageAdListener extends AdEventListener implements AppOpenManager.OnCloseListener {

    public final StartPageActivity activity;
    public final String placeId;

    public StartPageAdListener(StartPageActivity activity, String placeId) {
        this.activity = activity;
        this.placeId = placeId;
    }

    @Override
    public final void onClick(AdInfo event, int errorCode) {
        Bundle bundle = new Bundle();
        // For example, placeId "home" gives the Ad_event value "placeid_home".
        bundle.putString("Ad_event", "placeid_" + placeId);
        // The application instance is used as the context instead of the activity.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(CrashApplication.instance);
        instance.a(bundle, "Ad_event");
    }

    @Override
    public final void onClose(AdInfo event, int errorCode) {
        activity.adInProgress = false;
        activity.notifyLaunchReady();
    }

    @Override
    public final void onRewardedAdFailedToShow(AdInfo event, int errorCode) {
        activity.adInProgress = false;
        activity.notifyLaunchReady();
    }

    @Override
    public final void onShow(AdInfo event, int errorCode) {
        activity.adInProgress = true;
    }

    /** The app open ad (AppOpenManager) closed or could not show: the start page goes on. */
    @Override
    public final void onClose() {
        onClose(null, 0);
    }

    @Override
    public final void onFailedToShow() {
        onRewardedAdFailedToShow(null, 0);
    }
}
