// Stand-in for the Batmobi (etap) EtapBuild: a load request (placement id, ad type, number of ads, listener) from its builder.
package com.etap;

import android.content.Context;

public class EtapBuild {
    final String placementId;
    final int adsNum;
    final IAdListener listener;

    private EtapBuild(Builder b) {
        placementId = b.placementId;
        adsNum = b.adsNum;
        listener = b.listener;
    }

    public static class Builder {
        private final String placementId;
        private final IAdListener listener;
        private int adsNum = 1;

        public Builder(Context context, String placementId, int adType, IAdListener listener) {
            this.placementId = placementId;
            this.listener = listener;
        }

        public Builder setAdsNum(int adsNum) {
            this.adsNum = adsNum;
            return this;
        }

        public EtapBuild build() {
            return new EtapBuild(this);
        }
    }
}
