/*
 * Tests ad loading and showing through AdLoader2 after AdConfigManager.init has registered the
 * placements. load() starts a loader, runs the main looper and returns what the callback
 * delivered. The ad a placement loads is cached per placement, so a second loader for the same id
 * can show it, after which it is no longer ready. The tests also check that a purchased user gets
 * neither a loaded ad nor a shown one, and that a rewarded-interstitial request that fails to load
 * ends without hitting its timeout.
 */
package ad.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jallaren.antivirus.ad.config.AdConfigManager;
import com.library.ad.core.AdEventListener;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdRequestCallback;
import com.library.ad.strategy.request.admob.AdmobRewardInterstitalRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.AppStateChecker;

/**
 * A placement registered by AdConfigManager.init loads its stand-in ad through its request chain
 * and shows it through AdLoader2; an ad-free user gets no ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoader2Test {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdConfigManager.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test gets a fresh config and a fully set-up activity, which is also stored in
        // AppState.activity.
        AppState.activity = activity;
    }

    private AdInfo[] load(String placeId) {
        // Slot 0 holds the ad from onSuccess and slot 1 a new marker AdInfo from onFailure, not
        // the one passed in; if both are null, no callback ran.
        final AdInfo[] result = new AdInfo[2];
        AdLoader2 loader = new AdLoader2(placeId);
        loader.loadListener = new AdRequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AdInfo adInfo) {
                result[0] = adInfo;
            }

            @Override
            public void onFailure(AdInfo adInfo) {
                result[1] = new AdInfo("failed", 0, placeId, null, null, null, 0);
            }
        };
        loader.load();
        // Loading is finished by queued main-looper work, so the looper must run before the slots
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void settingsBannerLoadsAndShowsInContainer() {
        AdInfo[] result = load("18");
        assertNotNull("placement 18 should load", result[0]);
        // "AM" is the source name carried by the loaded ad.
        assertEquals("AM", result[0].getAdSource());
        assertTrue(AdLoader2.isAdReady("18"));

        final List<String> events = new ArrayList<>();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // This is a new loader for the same id; it shows the ad the first loader cached, which
        // isAdReady (a static check by placement id) also sees.
        AdLoader2 shower = new AdLoader2("18");
        shower.listener = new AdEventListener() {
            @Override
            public void onShow(AdInfo adInfo, int index) {
                events.add("show " + adInfo.getPlaceId());
            }

            @Override
            public void onClick(AdInfo adInfo, int index) {
                events.add("click " + adInfo.getPlaceId());
            }
        };
        assertTrue(shower.show(container));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        // Shown once, the cached banner is used up.
        assertFalse(AdLoader2.isAdReady("18"));

        // The user taps the banner's ad.
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        // Child 0 of the banner view is the clickable ad view; its click must reach the listener
        // after the show event.
        banner.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("show 18", "click 18"), events);
    }

    @Test
    public void adFreeUserGetsNoAd() {
        // After the user is marked as purchased, the load brings no success, nothing is cached and
        // show returns false.
        AppStateChecker.setPurchased(app, true);
        AdInfo[] result = load("17");
        assertNull(result[0]);
        assertFalse(AdLoader2.isAdReady("17"));
        assertFalse(new AdLoader2("17").show(new FrameLayout(activity)));
    }

    @Test
    public void rewardedInterstitialThatFailsToLoadEndsItsRequestAtOnce() {
        // The request runs on its own, outside any chain; its placement must be set before
        // start().
        AdmobRewardInterstitalRequest request = new AdmobRewardInterstitalRequest("");
        request.setPlaceId(AdConfigManager.PLACE_ID_MORE_VIDEO);
        request.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Failed without waiting for the request's timeout, so the chain can try the next one.
        assertTrue(request.finished);
        // mIsTimeout staying false shows that the request ended because the load failed, not
        // because time ran out.
        assertFalse(request.mIsTimeout);
    }
}
