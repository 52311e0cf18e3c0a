// Stand-in for Pangle PAGBannerAd: loadAd() hands one test banner to the listener on the main looper (an empty slot id fails); its view shows the test ad's text, reports onAdShowed when attached to a window and onAdClicked when tapped.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.PAGTestLoad;

import stand.ads.TestAd;

public class PAGBannerAd {
    private final PAGBannerSize size;
    private PAGBannerAdInteractionListener listener;
    private View bannerView;

    private PAGBannerAd(PAGBannerSize size) {
        this.size = size;
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGTestLoad.deliver(slotId, listener, new PAGBannerAd(request.size));
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The banner view, built on first use with the context PAGSdk.init recorded. */
    public View getBannerView() {
        if (bannerView == null) {
            Context context = PAGTestLoad.context;
            FrameLayout frame = new FrameLayout(context);
            float density = context.getResources().getDisplayMetrics().density;
            frame.addView(TestAd.view(context, () -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }), new FrameLayout.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
            frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShowed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            bannerView = frame;
        }
        return bannerView;
    }
}
