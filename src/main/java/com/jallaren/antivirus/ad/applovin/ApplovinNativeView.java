/*
 * Native ad view built on the inherited base view, tagged with the fixed string ALV, that offers
 * one frame layout for rendering.
 */
package com.jallaren.antivirus.ad.applovin;

import android.content.Context;

import com.ralretia.antivirus.R;
import com.library.ad.strategy.view.ApplovinBaseView;

public class ApplovinNativeView extends ApplovinBaseView {

    public ApplovinNativeView(Context context) {
        super(context, "ALV");
    }

    @Override
    public int[] layoutIds() {
        return new int[]{
                R.layout.ad_framelayout,
        };
    }
}
