/*
 * Base class for native ad views built around one network's ad object of type T. bindAd casts the
 * object and passes it to onBindData, which subclasses implement. The id helpers look up the
 * standard ad_native_* view ids by name at run time.
 */
package com.library.ad.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Native ad view for one network's ad type T, with lookups of the standard ad_native_* views.
 */
public abstract class AbstractAdView<T> extends AdNativeView {

    public AbstractAdView(Context context, String adSource) {
        super(context, adSource);
    }

    public AbstractAdView(Context context, String adSource, AttributeSet attrs) {
        super(context, adSource, attrs);
    }

    public abstract void onBindData(T data);

    @SuppressWarnings("unchecked")
    @Override
    public void bindAd(Object ad) {
        // Because of erasure the cast does not check anything here; a wrong object type fails only
        // where the subclass uses it as T.
        onBindData((T) ad);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Id 0 selects the first child. getIdentifier returns 0 for a name the package lacks, so a
        // missing ad_native_* id resolves to the first child.
        if (id == 0) {
            return (V) getChildAt(0);
        }
        return (V) findViewById(id);
    }

    public int getIdByStr(String name) {
        Context context = getContext();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public int titleId() {
        return getIdByStr("ad_native_title");
    }

    public int bodyId() {
        return getIdByStr("ad_native_body");
    }

    public int iconId() {
        return getIdByStr("ad_native_icon");
    }

    public int imageId() {
        return getIdByStr("ad_native_image");
    }

    public int imageContainerId() {
        return getIdByStr("ad_native_image_container");
    }

    public int buttonId() {
        return getIdByStr("ad_native_button");
    }

    /**
     * Remote images are not fetched; the view keeps its placeholder.
     */
    public void loadBigImage(ImageView imageView, String url) {
        if (imageView != null) {
            // The url is only kept as the content description.
            imageView.setContentDescription(url);
        }
    }

    public void loadIconImage(ImageView imageView, String url) {
        loadBigImage(imageView, url);
    }
}
