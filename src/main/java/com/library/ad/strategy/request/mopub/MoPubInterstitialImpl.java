/*
 * Builds a MoPub interstitial without a real screen. The constructor passes the superclass a
 * MockActivity attached to the application context, then sets a MoPubInterstitialView for the same
 * unit id on this object through ReflectionUtil. The first construction also installs
 * InterstitialAdapterFactory as CustomEventInterstitialAdapterFactory.a, guarded by a static flag.
 */
package com.library.ad.strategy.request.mopub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.library.ad.util.ReflectionUtil;

import app.util.AppRuntime;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.factories.CustomEventInterstitialAdapterFactory;

/**
 * a real implement with Activity interstitial ad
 */
public class MoPubInterstitialImpl extends MoPubInterstitial {

    public MoPubInterstitialImpl(@NonNull String adUnitId) {
        super(createMockActivity(), adUnitId);

        MoPubView moPubView = new MoPubInterstitialView(AppRuntime.getApplication());
        moPubView.setAdUnitId(adUnitId);
        ReflectionUtil.setField(this, MoPubInterstitialView.class, moPubView);
    }

    private static MockActivity createMockActivity() {
        // Runs inside the super(...) argument, so the factory is installed before the superclass
        // constructor executes, and the flag limits it to once per process.
        if (!InterstitialAdapterFactory.initialized) {
            InterstitialAdapterFactory.initialized = true;
            CustomEventInterstitialAdapterFactory.a = new InterstitialAdapterFactory();
        }
        Application app = AppRuntime.getApplication();
        MockActivity mockActivity = new MockActivity();
        mockActivity.attachBaseContext(app);
        return mockActivity;
    }


    public static class MockActivity extends Activity {
        @Override
        public void attachBaseContext(Context base) {
            super.attachBaseContext(base);
        }
    }

}
