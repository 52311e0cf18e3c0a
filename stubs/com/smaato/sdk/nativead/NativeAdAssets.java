// Stand-in for Smaato NativeAdAssets: the test ad's title, text and call to action; its images are local placeholders, so there are no icon or image assets by URI.
package com.smaato.sdk.nativead;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

import stand.ads.TestAd;

public class NativeAdAssets {
    public String title() {
        return TestAd.TITLE;
    }

    public String text() {
        return TestAd.BODY;
    }

    public String cta() {
        return TestAd.CALL_TO_ACTION;
    }

    public Image icon() {
        return null;
    }

    public List<Image> images() {
        return Collections.emptyList();
    }

    public static class Image {
        private final Uri uri;

        public Image(Uri uri) {
            this.uri = uri;
        }

        public Uri uri() {
            return uri;
        }
    }
}
