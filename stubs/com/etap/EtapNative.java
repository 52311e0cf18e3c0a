// Stand-in for the Batmobi (etap) EtapNative: the loaded test ads; registerView() reports onAdShowed on the main looper and onAdClicked when the view is tapped.
package com.etap;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import stand.ads.TestAd;

public class EtapNative {
    private final List<Object> ads = new ArrayList<>();
    private final IAdListener listener;

    EtapNative(int count, IAdListener listener) {
        for (int i = 0; i < count; i++) {
            ads.add(new Ad());
        }
        this.listener = listener;
    }

    public List<Object> getAds() {
        return ads;
    }

    public void registerView(View view, Ad ad) {
        view.setOnClickListener(v -> listener.onAdClicked());
        TestAd.post(listener::onAdShowed);
    }
}
