/*
 * Sets up an AdMob banner request in the medium-rectangle format and reshapes the ad view after
 * each load. A global-layout listener first fixes the view at 300x250 dp. A pre-draw listener then
 * scales it to the screen width minus 8 dp padding on each side. Each listener removes itself on
 * its first callback, so the reshaping runs once per loaded ad.
 */
package com.jallaren.antivirus.ad.admob;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.prefs.DisplayUtils;

import com.google.android.gms.ads.AdSize;
import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;

public class AdMobBannerAdRequest extends AdMobBannerBaseRequest {

    public AdMobBannerAdRequest(String adUnitId) {
        super(adUnitId);
        // The 300x250 dp size applied in onAdLoaded matches this medium-rectangle format.
        setAdSize(AdSize.MEDIUM_RECTANGLE);
        testDevices(
                "C1A83890F8AD505630F8C43850A9F11D",
                "E296123FE1DA95E4EF92C64CEE125423",
                "F14F77E9E609600D710E5B25F8D64EB9");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Global-layout callbacks fire before pre-draw callbacks within a frame, so the pre-draw
        // listener below reads the width this listener has just set.
        mAdView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAdView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams params = mAdView.getLayoutParams();
                if (params != null && (params instanceof ViewGroup.MarginLayoutParams)) {
                }
                // The fixed size is applied only when the params are MarginLayoutParams; any other
                // params keep their current size.
                if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
                    margin.width = DisplayUtils.dpToPx(300);
                    margin.height = DisplayUtils.dpToPx(250);
                    mAdView.setLayoutParams(margin);
                }
            }
        });
        final int padding = DisplayUtils.dpToPx(8);
        // Example with 1080 px screen width and 24 px padding: screenWidth is 1032, and w of 900
        // gives a scale of about 1.147, so a 750 px height becomes 860.
        mAdView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mAdView.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams params = mAdView.getLayoutParams();
                int w = params.width;
                Context context = mAdView.getContext();
                int density = DisplayUtils.density;
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels - padding * 2;
                // A zero width would make the scale a division by zero, so the view is left
                // unscaled.
                if (w != 0) {
                    float scaleX = screenWidth / (float) w;
                    mAdView.setScaleX(scaleX);
                    mAdView.setScaleY(scaleX);
                    params.width = screenWidth;
                    params.height = (int) (scaleX * params.height);
                    mAdView.setLayoutParams(params);
                }
                // Returning false cancels this draw pass, so the next frame is drawn with the new
                // size and scale.
                return false;
            }
        });
    }
}
