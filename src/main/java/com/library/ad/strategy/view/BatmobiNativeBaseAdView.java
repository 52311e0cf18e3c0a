/*
 * Renders the first ad of an EtapNative response into the subclass layout. It fills whichever
 * image, icon, title, body and call-to-action views exist, then registers this view with the
 * response together with that ad. Taps go through performClick, which reports the click before the
 * normal handling.
 */
package com.library.ad.strategy.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.etap.Ad;
import com.etap.EtapNative;
import com.library.ad.core.AbstractAdView;

import java.util.List;

import app.monitor.AdLog;

public abstract class BatmobiNativeBaseAdView extends AbstractAdView<EtapNative> {

	@Override
	public final void onBindData(EtapNative e) {
		View.inflate(getContext(), getLayoutId(), this);

		ImageView banner = getView(imageId());
		// When the layout has no image view but has an image container, a new ImageView is created
		// in the container with full width and wrap-content height.
		if (banner == null) {
			ViewGroup imageContainer = getView(imageContainerId());
			if (imageContainer != null) {
				banner = new ImageView(mContext);

				imageContainer.addView(banner, new FrameLayout.LayoutParams(-1, -2));
			}
		}

		// Inflation has already happened, so an empty or null ad list leaves the bare layout on
		// screen.
		if (e.getAds() == null || e.getAds().size() <= 0) {
			AdLog.error("nativeAd is null");
			return;
		}

		Ad ad = (Ad) e.getAds().get(0);

		List<String> large3_2 = ad.getCreatives(Ad.AD_CREATIVE_SIZE_1200x627);
		if (large3_2 != null && large3_2.size() > 0) {
			loadBigImage(banner, large3_2.get(0));
		}

		ImageView logo = getView(iconId());
		loadIconImage(logo, ad.getIcon());

		TextView title = getView(titleId());
		TextView summary = getView(bodyId());
		TextView action = getView(buttonId());

		if (title != null) title.setText(ad.getName());
		if (summary != null) summary.setText(ad.getDescription());

		if (action != null) {
			String ctaText = ad.getAdCallToAction();
			// The button itself takes no clicks, so taps fall through to this view and its
			// performClick.
			action.setClickable(false);
			if (!TextUtils.isEmpty(ctaText)) {
				action.setText(ctaText);
			} else {
				action.setText(getDefaultButtonText());
			}
		}

		e.registerView(this, ad);
	}

	@Override
	public final boolean performClick() {
		onAdClick();
		return super.performClick();
	}

	public abstract String getDefaultButtonText();

	protected BatmobiNativeBaseAdView() {
		super(null, null);
	}
}
