// Stand-in for Smaato BannerView: a FrameLayout banner; loadAd() shows the test ad's text and reports onAdLoaded on the main looper (an empty ad space id fails as an invalid request); it reports onAdImpression when shown in a window and onAdClicked when tapped.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

import stand.ads.TestAd;

public class BannerView extends FrameLayout {
    private EventListener listener;
    private boolean loaded;

    public BannerView(Context context) {
        super(context);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (loaded && listener != null) {
                    listener.onAdImpression(BannerView.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adSpaceId, final BannerAdSize size) {
        TestAd.post(() -> {
            if (adSpaceId == null || adSpaceId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
                }
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(TestAd.view(getContext(), () -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            }), new LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public interface EventListener {
        void onAdLoaded(BannerView view);

        void onAdFailedToLoad(BannerView view, BannerError error);

        void onAdImpression(BannerView view);

        void onAdClicked(BannerView view);
    }
}
