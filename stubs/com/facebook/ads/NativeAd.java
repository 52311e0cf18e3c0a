// Stand-in for Meta Audience Network NativeAd: registerViewForInteraction() puts the placeholder image into the media and icon views, makes the given views (or the whole ad view) report onAdClicked, and reports onLoggingImpression on the main looper; unregisterView() undoes the clicks.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stand.ads.TestAd;

public class NativeAd extends NativeAdBase {
    private final List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView) {
        registerViewForInteraction(view, mediaView, adIconView, Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        unregisterView();
        for (MediaView media : new MediaView[]{mediaView, adIconView}) {
            if (media != null) {
                media.mMediaViewApi = DynamicLoaderFactory.makeLoader(media.getContext()).createMediaViewApi();
                media.attachAdComponentViewApi(media.mMediaViewApi);
                media.mMediaViewApi.initialize(media.mConstructorParams, media);
            }
        }
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            registered.add(clickable);
        }
        TestAd.post(() -> {
            if (listener != null && isAdLoaded()) {
                listener.onLoggingImpression(this);
            }
        });
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }
}
