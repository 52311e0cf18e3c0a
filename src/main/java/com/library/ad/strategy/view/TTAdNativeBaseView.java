/*
 * Shows a PAG native ad in a layout whose title, description, icon, media-frame and button ids
 * come from overridable getters that return 0 by default. onBindData inflates the layout, puts the
 * SDK media view into the frame, copies the texts, loads the icon URL with Glide, and adds the
 * SDK's ad logo view to the container named ad_container.
 */
package com.library.ad.strategy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.library.ad.core.AbstractAdView;

public class TTAdNativeBaseView extends AbstractAdView<PAGNativeAd> {

	public TTAdNativeBaseView(Context context, AttributeSet attrs) {
		// The source tag "CSJ" is fixed here; only the context and the attributes vary.
		super(context, "CSJ", attrs);
	}

	// Subclasses return the view ids of their layout.

	public int getBtnView() {
		return 0;
	}

	public int getDesView() {
		return 0;
	}

	public int getIconView() {
		return 0;
	}

	public int getTitleView() {
		return 0;
	}

	public int getVideoView() {
		return 0;
	}


	@Override
	public final int[] layoutIds() {
		return new int[0];
	}

	@Override
	public final void onBindData(PAGNativeAd e) {
		PAGNativeAd ad = (PAGNativeAd) e;
		View.inflate(getContext(), getLayoutId(), this);
		LinearLayout adContainer = getView(getIdByStr("ad_container"));
		View view = getView(0);
		TextView title = view.findViewById(getTitleView());
		TextView des = view.findViewById(getDesView());
		ImageView icon = view.findViewById(getIconView());
		FrameLayout video = view.findViewById(getVideoView());
		Button btn = view.findViewById(getBtnView());
		PAGNativeAdData data = ad.getNativeAdData();

		PAGMediaView mediaView = data.getMediaView();
		// The frame is cleared first, so after a rebind it holds only the current media view.
		video.removeAllViews();
		video.addView(mediaView);

		title.setText(data.getTitle());
		des.setText(data.getDescription());
		PAGImageItem iconBitmap = data.getIcon();
		if (iconBitmap != null && iconBitmap.getImageUrl() != null) {
			Glide.with(mContext).load(iconBitmap.getImageUrl()).into(icon);
		}
		// When the SDK's button text is empty, the button falls back to "downLoad".
		btn.setText(TextUtils.isEmpty(data.getButtonText()) ? "downLoad" : data.getButtonText());

		ImageView adLogo = (ImageView) data.getAdLogoView();

		adContainer.addView(adLogo, new RelativeLayout.LayoutParams(-1, -1));
	}

}
