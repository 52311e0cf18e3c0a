/*
 * Hosts an AppLovin MaxNativeAdView inside this view. onBindData inflates the subclass layout,
 * finds the container whose id nativeAdLayout returns, and moves the ad view into it. If that
 * container is missing, it returns without showing the ad.
 */
package com.library.ad.strategy.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.library.ad.core.AbstractAdView;

public abstract class ApplovinBaseView extends AbstractAdView<MaxNativeAdView> {


	public ApplovinBaseView(Context context, String typeStr) {
		super(context, typeStr);
	}

	/**
	 * Resolves the id named ad_container; subclasses may override it to use a different container.
	 */
	public int nativeAdLayout() {
		return getIdByStr("ad_container");
	}

	@Override
	public void onBindData(@NonNull MaxNativeAdView e) {

		View view = View.inflate(getContext(), getLayoutId(), this);
		LinearLayout adContainer = getView(nativeAdLayout());
		if (adContainer == null) return;
		MaxNativeAdView maxNativeAdView = (MaxNativeAdView) e;

		ViewGroup maxNativeAdViewParent = (ViewGroup) maxNativeAdView.getParent();

		// A view can have only one parent, so the ad view's previous parent is emptied first,
		// which also removes that parent's other children.
		if (maxNativeAdViewParent != null) {
			maxNativeAdViewParent.removeAllViews();
		}

		adContainer.removeAllViews();
		adContainer.addView(maxNativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
	}

}
