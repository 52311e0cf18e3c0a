// Stand-in for Smaato NativeAdRequest: the ad space id (and image-URL flag) from its builder.
package com.smaato.sdk.nativead;

public class NativeAdRequest {
    final String adSpaceId;

    private NativeAdRequest(Builder b) {
        adSpaceId = b.adSpaceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String adSpaceId;
        private boolean returnUrls;

        public Builder adSpaceId(String adSpaceId) {
            this.adSpaceId = adSpaceId;
            return this;
        }

        /**
         * Ignored here, since build() drops the flag, while Smaato's SDK then returns image URLs
         * without downloading them.
         */
        public Builder shouldReturnUrlsForImageAssets(boolean returnUrls) {
            this.returnUrls = returnUrls;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
