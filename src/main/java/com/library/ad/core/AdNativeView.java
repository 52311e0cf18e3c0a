package com.library.ad.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.library.ad.data.bean.ClickView;

import java.util.ArrayList;
import java.util.List;

import ad.update.AppState;

/**
 * The view a native ad is drawn into. The controller showing the ad creates it, picks its layout
 * from layoutIds() by the configured layout type, and hands it the loaded network object.
 */
public abstract class AdNativeView extends FrameLayout {
    public final String adSource;
    public AdController controller;

    public AdNativeView(Context context, String adSource) {
        super(context != null ? context : AppState.getApplication());
        this.adSource = adSource;
    }

    public AdNativeView(Context context, String adSource, AttributeSet attrs) {
        super(context != null ? context : AppState.getApplication(), attrs);
        this.adSource = adSource;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getPlaceId() {
        return controller != null ? controller.getParams().placeId : null;
    }

    /**
     * The configured clickable parts (ClickView values): [ALL], or each part whose bit is set.
     */
    public List<Integer> getClickViews() {
        int bits = controller != null ? controller.getParams().clickViews : ClickView.ALL;
        List<Integer> views = new ArrayList<>();
        if (bits == ClickView.ALL) {
            views.add(ClickView.ALL);
            return views;
        }
        for (int value : ClickView.allValues) {
            if (value != ClickView.ALL && (bits & value) != 0) {
                views.add(value);
            }
        }
        return views;
    }

    /**
     * Releases the bound ad and empties the view.
     */
    public void clearAdData() {
        removeAllViews();
    }

    /**
     * The layouts this view can draw with; the configured layout type picks one.
     */
    public int[] layoutIds() {
        return new int[0];
    }

    public int getLayoutId() {
        int[] ids = layoutIds();
        if (ids == null || ids.length == 0) {
            return 0;
        }
        int type = controller != null ? controller.getParams().layoutType : 0;
        return ids[type >= 0 && type < ids.length ? type : 0];
    }

    /**
     * Draws the loaded network object into this view.
     */
    public abstract void bindAd(Object ad);

    public void onRegisterViewForInteraction() {
    }

    /**
     * Reports a click on the ad to the listener of the controller that shows it.
     */
    public void onAdClick() {
        if (controller != null) {
            controller.onClick();
        }
    }
}
