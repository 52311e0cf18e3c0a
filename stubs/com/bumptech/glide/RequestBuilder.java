// Stand-in for Glide's RequestBuilder: shape only, into(view) tags the view with the url and leaves its image as it is.
package com.bumptech.glide;

import android.widget.ImageView;

public class RequestBuilder {
    public final String url;

    public RequestBuilder(String url) {
        this.url = url;
    }

    public ImageView into(ImageView view) {
        if (view != null) {
            view.setContentDescription(url);
        }
        return view;
    }
}
