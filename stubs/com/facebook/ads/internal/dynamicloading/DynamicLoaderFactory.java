// Stand-in for Meta Audience Network DynamicLoaderFactory: makeLoader() gives a loader whose MediaViewApi fills a MediaView with the test ad's placeholder image.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.ads.internal.api.MediaViewApi;

import stand.ads.TestAd;

public class DynamicLoaderFactory {
    public static Loader makeLoader(Context context) {
        return new Loader();
    }

    public static class Loader {
        public MediaViewApi createMediaViewApi() {
            return (params, mediaView) -> {
                ImageView image = new ImageView(params.getContext());
                image.setImageDrawable(TestAd.image());
                mediaView.removeAllViews();
                mediaView.addView(image);
            };
        }
    }
}
