// Stand-in for Glide: shape only; with(context).load(url).into(view) keeps the url and leaves the view's image as it is (no download, no decode).
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
