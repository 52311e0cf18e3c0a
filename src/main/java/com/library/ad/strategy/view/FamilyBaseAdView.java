/*
 * Binds a house ad described by a pair of image URL and body text. The pair goes to a
 * ClickActionHandler, which is then attached to every descendant of this view. The displayed
 * images and texts come only from the resource ids and strings the subclass returns. The banner's
 * height is adjusted through an ImageSource that is given the drawable's intrinsic size.
 */
package com.library.ad.strategy.view;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.ad.core.AbstractAdView;

import app.antivirus.ui.ClickActionHandler;

import app.provider.ImageSource;

public abstract class FamilyBaseAdView extends AbstractAdView<Pair<String, String>> {



	public ClickActionHandler clickListener;
	
	
	@Override
	public final void onBindData(Pair<String, String> object) {
		@SuppressWarnings("unchecked")
		Pair<String, String> e = (Pair<String, String>) object;
		View.inflate(getContext(), getLayoutId(), this);
		
		String imgUrl = e.first;
		String adBody = e.second;
		// The handler must exist before setClickListener runs, because each child receives the
		// current value of this field.
		clickListener = new ClickActionHandler(this, imgUrl, adBody);
		setClickListener(this);

		ImageView banner = getView(imageId());
		if (banner == null) {
			ViewGroup imageContainer = getView(imageContainerId());
			if (imageContainer != null) {
				banner = new ImageView(mContext);
				imageContainer.addView(banner);
			}
		}
		int bannerResId = getImageResId();
		if (banner != null) {
			ImageSource holder = new ImageSource(banner);
			banner.setImageResource(bannerResId);
			// The drawable's intrinsic width and height become the holder's pair; for example, a
			// 600 by 300 drawable gives (600, 300) before adjustHeightToRatio is called.
			Drawable drawable = banner.getDrawable();
			holder.holder = new Pair<Integer, Integer>(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			holder.adjustHeightToRatio();
		}
		
		
		ImageView iconIv = getView(iconId());
		int iconResId = getIconResId();
		
		if (iconIv != null) iconIv.setImageResource(iconResId);
		
		TextView titleTv = getView(titleId());
		if (titleTv != null) titleTv.setText(getTitleTextId());
		
		TextView adBodyTv = getView(bodyId());
		if (adBodyTv != null) adBodyTv.setText(getBodyTextId());
		
		TextView downloadBtn = getView(buttonId());
		if (downloadBtn != null) {
			downloadBtn.setText(getButtonText());
		}
	}
	
	public abstract int getIconResId();
	public abstract int getBodyTextId();
	public abstract int getTitleTextId();
	public abstract String getButtonText();
	public abstract int getImageResId();
	public abstract void onAdClicked();

	/**
	 * Walks the view tree depth first: a nested group's children get the handler before the group
	 * itself does.
	 */
	public void setClickListener(ViewGroup vg) {
		int count = vg.getChildCount();
		for (int i =0;i <count;i++) {
			View child = vg.getChildAt(i);
			if (child instanceof ViewGroup) {
				setClickListener((ViewGroup) child);
			}
			child.setOnClickListener(clickListener);
		}
	}

	protected FamilyBaseAdView() {
		super(null, null);
	}
}
