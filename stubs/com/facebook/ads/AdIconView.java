// Stand-in for Meta Audience Network AdIconView: a MediaView for the ad's icon.
package com.facebook.ads;

import android.content.Context;

public class AdIconView extends MediaView {
    public AdIconView(Context context) {
        super(context);
    }
}
