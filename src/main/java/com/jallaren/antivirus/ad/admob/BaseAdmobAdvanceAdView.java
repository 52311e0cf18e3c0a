/*
 * Turns a UnifiedNativeAd into an on-screen view. onBindData inflates the subclass's layout into a
 * fresh UnifiedNativeAdView, fills whichever known child views that layout contains, and makes it
 * this view's only child, optionally wrapped with dividers. Subclasses supply only the layout,
 * through getViewId, which layoutIds hands to AdViewBase. mAdView holds the current ad view from
 * onBindData until clearAdData destroys it and drops the reference.
 */
package com.jallaren.antivirus.ad.admob;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import c.d.b.f.e.l.t.a_2;
import c.d.b.f.h.a.fj2;
import c.d.b.f.h.a.o2;
import c.d.b.f.h.a.o4;

import com.common.base.util.ScreenUtil;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.library.ad.view.AdViewBase;
import com.ralretia.antivirus.R;

public abstract class BaseAdmobAdvanceAdView extends AdViewBase<UnifiedNativeAd> {
    public static final String TAG = "BaseAdmobAdvanceAdView";

    /**
     * Null before the first bind and after clearAdData.
     */
    public UnifiedNativeAdView mAdView;
    public Context mContext;

    /**
     * Set when population throws, and cleared at the start of each onBindData. A failed bind
     * leaves the view empty.
     */
    public boolean isEnterException = false;

    public BaseAdmobAdvanceAdView(Context context) {
        // Both constructors pass the same "AM" string to AdViewBase and keep the context in
        // mContext.
        super(context, "AM");
        mContext = context;
    }

    public BaseAdmobAdvanceAdView(Context context, AttributeSet attrs) {
        super(context, "AM", attrs);

        mContext = context;
    }

    public abstract @LayoutRes
    int getViewId();

    @Override
    public int[] layoutIds() {
        return new int[]{getViewId()};
    }

    @Override
    public void clearAdData() {
        if (mAdView != null) {
            try {
                // A RemoteException while destroying is only logged, and the reference is still
                // cleared afterwards.
                mAdView.b_4.destroy();
            } catch (RemoteException e) {
                a_2.c("Unable to destroy native ad view", e);
            }
            mAdView = null;
        }
    }

    @Override
    public void onBindData(@NonNull UnifiedNativeAd data) {

        // A new UnifiedNativeAdView is built on every bind and the layout is inflated into it, so
        // the id lookups in populate search that fresh tree.
        mAdView = new UnifiedNativeAdView(getContext());

        inflate(getContext(), getLayoutId(), mAdView);

        // Reset before each attempt so a failure from an earlier ad does not block a later
        // successful bind.
        isEnterException = false;

        try {
            populateUnifiedNativeAdView(data, mAdView);
        } catch (Exception ex) {
            isEnterException = true;
            ex.printStackTrace();
        }

        // Old children are removed whether or not population succeeded, so the previous ad
        // disappears in both cases.
        removeAllViews();

        boolean isHasDivider = isHasDivider();

        if (!isEnterException) {
            if (isHasDivider) {
                // With dividers on, the ad sits between a top and a bottom divider inside a
                // vertical LinearLayout.
                addView(addDivider(mAdView, true));
            } else {
                addView(mAdView);
            }
        }
    }

    /**
     * 是否需要设置分割线
     *
     * @return boolean
     */
    public boolean isHasDivider() {
        // Subclasses return true here to get dividers; none of the subclasses in this package
        // override it.
        return false;
    }


    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd  the object containing the ad's assets
     * @param adView    the view to be populated
     */
    private void populateUnifiedNativeAdView(final UnifiedNativeAd nativeAd, final UnifiedNativeAdView adView) {
        // Any lookup may return null when a subclass layout lacks that id, so each asset below is
        // set and registered only when its view exists.
        TextView headline = adView.findViewById(R.id.listitem_text);
        TextView body = adView.findViewById(R.id.listitem_base);
        TextView callToAction = adView.findViewById(R.id.listitem_btndownload);
        TextView advertiser = adView.findViewById(R.id.listitem_adlogo2);
        ImageView appIcon = adView.findViewById(R.id.listitem_icon);
        FrameLayout mediaHolder = adView.findViewById(R.id.v14_native_appinstall_media);

        if (headline != null) {
            headline.setText(nativeAd.getHeadline());
            adView.setHeadlineView(headline);
        }

        if (body != null) {
            body.setText(nativeAd.getBody());
            adView.setBodyView(body);
        }

        if (advertiser != null) {
            advertiser.setText(nativeAd.getAdvertiser());
            adView.setAdvertiserView(advertiser);
        }

        if (callToAction != null) {
            callToAction.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(callToAction);
        }

        if (appIcon != null) {
            // When the ad's c_4 field is null the icon view is hidden; otherwise it shows c_4's b
            // drawable and is made visible.
            o2 icon = ((o4) nativeAd).c_4;

            if (icon == null) {
                appIcon.setVisibility(GONE);
            } else {
                appIcon.setImageDrawable(icon.b);
                appIcon.setVisibility(VISIBLE);
            }
            adView.setIconView(appIcon);
        }

        o4 nativeAdImpl = (o4) nativeAd;
        fj2 vc = null;
        try {
            // vc stays null when nativeAdImpl.a.V() is null or the call throws a RemoteException,
            // and a null vc skips the video sizing below.
            if (nativeAdImpl.a.V() != null) {
                vc = new fj2(nativeAdImpl.a.V());
            }
        } catch (RemoteException e) {
            a_2.c("", e);
        }
        // The MediaView is created and registered even when the layout has no media holder to
        // place it in.
        MediaView mediaView = new MediaView(getContext());
        adView.setMediaView(mediaView);

        if (mediaHolder != null) {
            mediaHolder.addView(mediaView);
        }

        if (vc != null) {
            boolean hasVideoContent = false;
            try {
                hasVideoContent = vc.a.k0();
            } catch (RemoteException e) {
                a_2.c("", e);
            }
            // The resize listener is attached only when vc.a.k0() returns true; otherwise the
            // media view keeps the holder's sizing.
            if (hasVideoContent) {
                // Size the media view once it has been laid out
                mediaView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed on the first callback, so the resize runs once per bind.
                                mediaView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                                try {
                                    ViewGroup.LayoutParams mediaViewLP = mediaView.getLayoutParams();
                                    mediaViewLP.width = mediaView.getWidth();
                                    // A width of 0 means the view was not measured yet, so the
                                    // screen width minus margin_size_default on each side is used:
                                    // a 1080 px screen with a 48 px margin gives 984 px.
                                    if (mediaViewLP.width == 0) {
                                        mediaViewLP.width = ScreenUtil.getScreenWidth(getContext())
                                                - getContext().getResources().getDimensionPixelSize(R.dimen.margin_size_default) * 2;
                                    }
                                    // Height follows a 1.78 width-to-height ratio, truncated to
                                    // int: 984 px wide gives 984 / 1.78 = 552.8, so 552 px high.
                                    mediaViewLP.height = (int) ((float) (mediaViewLP.width) / 1.78f);
                                    mediaView.setLayoutParams(mediaViewLP);

                                    mediaView.getWidth();
                                    mediaView.getHeight();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
            }
        }

        // Called last, after every asset view has been registered on adView.
        adView.setNativeAd(nativeAd);
    }

    @SuppressLint("InflateParams")
    private LinearLayout addDivider(View view, boolean isShowDivider) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Inflated with no parent, so the divider's XML root layout params are dropped and addView
        // gives it the LinearLayout defaults.
        View divider = LayoutInflater.from(getContext()).inflate(R.layout.view_divider, null);
        if (isShowDivider) {
            View dividerTop = LayoutInflater.from(getContext()).inflate(R.layout.view_divider, null);
            layout.addView(dividerTop);
        }

        layout.addView(view);
        layout.addView(divider);

        return layout;
    }
}
