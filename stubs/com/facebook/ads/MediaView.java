// Stand-in for Meta Audience Network MediaView: a FrameLayout that shows the ad's placeholder image once NativeAd.registerViewForInteraction binds it.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public class MediaView extends FrameLayout {
    public final AdViewConstructorParams mConstructorParams;
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
        mAdComponentViewApi = api;
    }
}
