/*
 * Fills the subclass layout from a Smaato NativeAdRenderer's assets. The media, icon, title, text
 * and call-to-action views are collected into a list that the renderer registers for clicks, and
 * the whole view is then registered for impressions.
 */
package com.library.ad.strategy.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.ad.core.AbstractAdView;
import com.smaato.sdk.nativead.NativeAdAssets;
import com.smaato.sdk.nativead.NativeAdRenderer;

import java.util.ArrayList;
import java.util.List;

public abstract class SmaatoNativeBaseView extends AbstractAdView<NativeAdRenderer> {


	@Override
	public final void onBindData(NativeAdRenderer e) {
		List<View> clickableViews = new ArrayList<View>();

		NativeAdAssets assets = e.getAssets();
		View.inflate(getContext(), getLayoutId(), this);
		ImageView mediaView = getView(imageId());
		// Any exception while reading or loading the first image is ignored; the media view stays
		// empty, is not added to the click list, and binding continues.
		try {
			if (assets.images() != null && !assets.images().isEmpty() && mediaView != null) {
				loadBigImage(mediaView, assets.images().get(0).uri().toString());
				clickableViews.add(mediaView);
			}
		} catch(Exception exception) {
		}

		ImageView iconView = getView(iconId());

		if (assets.icon() != null && iconView != null) {
			loadIconImage(iconView, assets.icon().uri().toString());
		}
		// The icon view joins the click list even when the assets carry no icon.
		clickableViews.add(iconView);

		TextView advertisingLabel = getView(titleId());
		if (advertisingLabel != null) advertisingLabel.setText(assets.title());
		clickableViews.add(advertisingLabel);

		TextView sponsoredLabel = getView(bodyId());
		if (sponsoredLabel != null) sponsoredLabel.setText(assets.text());
		clickableViews.add(sponsoredLabel);

		Button callToActionButton = getView(buttonId());
		if (callToActionButton != null) callToActionButton.setText(assets.cta());
		clickableViews.add(callToActionButton);

		e.registerForClicks(clickableViews);
		e.registerForImpression(this);



	}


	protected SmaatoNativeBaseView() {
		super(null, null);
	}
}
