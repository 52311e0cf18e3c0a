/*
 * Abstract base view for AdMob NativeAd objects; its constructor hands a null context and a null
 * type to the parent.
 */
package com.library.ad.strategy.view;

import com.google.android.gms.ads.nativead.NativeAd;
import com.library.ad.core.AbstractAdView;

public abstract class AdmobNativeBaseAdView extends AbstractAdView<NativeAd> {

	@Override
	public final void onBindData(NativeAd e) {
		NativeAd nativeAd = (NativeAd) e;
	}

	protected AdmobNativeBaseAdView() {
		super(null, null);
	}
}
