// Stand-in for Google Mobile Ads (old formats API) UnifiedNativeAdView: a FrameLayout holding the app's asset views; setNativeAd() puts the placeholder image into the media view and makes the asset views report clicks to the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import stand.ads.TestAd;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdView extends android.widget.FrameLayout {
    /** The old GMA delegate of this view; destroy() releases the bound ad. */
    public final Delegate b_4 = new Delegate();
    private final List<View> assetViews = new ArrayList<>();
    private MediaView mediaView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        assetViews.add(view);
    }

    public void setBodyView(View view) {
        assetViews.add(view);
    }

    public void setCallToActionView(View view) {
        assetViews.add(view);
    }

    public void setAdvertiserView(View view) {
        assetViews.add(view);
    }

    public void setIconView(View view) {
        assetViews.add(view);
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(final UnifiedNativeAd ad) {
        nativeAd = ad;
        if (mediaView != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(TestAd.image());
            mediaView.removeAllViews();
            mediaView.addView(image);
        }
        for (View view : assetViews) {
            view.setOnClickListener(v -> {
                if (nativeAd != null) {
                    nativeAd.performClick(null);
                }
            });
        }
    }

    public class Delegate {
        public void destroy() throws RemoteException {
            nativeAd = null;
        }
    }
}
