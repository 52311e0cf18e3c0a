package com.library.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.library.ad.core.AbstractAdView;

/**
 * The native ad view base under the name the AdMob advance views use.
 */
public abstract class AdViewBase<T> extends AbstractAdView<T> {

    public AdViewBase(Context context, String adSource) {
        super(context, adSource);
    }

    public AdViewBase(Context context, String adSource, AttributeSet attrs) {
        super(context, adSource, attrs);
    }
}
