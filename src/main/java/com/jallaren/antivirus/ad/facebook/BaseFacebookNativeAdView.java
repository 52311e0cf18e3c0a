/*
 * Renders a Facebook Audience Network NativeAd into a layout chosen by each subclass through
 * getViewId. onBindData inflates that layout with a factory that swaps the headline and body
 * TextViews for AdTextView. It then adds the ad-choices, media and icon views, fills in the ad
 * text and sizes the media to the cover image. It also collects the clickable views according to
 * the overridable *IsClickable hooks. onRegisterViewForInteraction later registers those views
 * with the ad, and clearAdData unregisters and destroys it. Subclasses change only the layout,
 * padding or clickability.
 */
package com.jallaren.antivirus.ad.facebook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.view.LayoutInflaterCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.library.ad.data.bean.ClickView;

import common.ads.sdk.base.BaseAdView;
import common.ads.sdk.log.AdLogger;
import common.core.util.display.ScreenUtil;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.ralretia.antivirus.R;
import com.jallaren.antivirus.ui.AdTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFacebookNativeAdView extends BaseAdView<NativeAd> implements NativeAdListener {
    public static final String TAG = "BaseFacebookNativeAdView";
    /**
     * Set in onBindData and used by onRegisterViewForInteraction; clearAdData unregisters,
     * destroys and nulls it.
     */
    public NativeAd mNativeAd;
    /**
     * Filled by onBindData; when it is non-empty, only these views are registered as clickable.
     */
    public ArrayList<View> clickableViews = new ArrayList<>();
    /**
     * Taken from the inherited getClickViews() in onBindData; only iconViewIsClickable consults
     * it.
     */
    public List<Integer> configClickViews = new ArrayList<>();
    public MyMediaView mNativeAdMedia;
    public AdIconView mAdIconView;
    public Context mContext;

    public BaseFacebookNativeAdView(Context context) {
        super(context, "FB");
        mContext = context;
    }

    public BaseFacebookNativeAdView(Context context, AttributeSet attrs) {
        super(context, "FB", attrs);
        mContext = context;
    }

    public boolean hasDivider() {
        return false;
    }

    public boolean iconViewIsClickable() {
        // The icon counts as clickable only when the configured click views include ClickView.ALL
        // or ClickView.Icon, while title, description and media default to clickable.
        return configClickViews.contains(ClickView.ALL) || configClickViews.contains(ClickView.Icon);
    }

    public boolean titleViewIsClickable() {
        return true;
    }

    public boolean descriptionViewIsClickable() {
        return true;
    }

    public boolean mediaViewIsClickable() {
        return true;
    }

    @LayoutRes
    public abstract int getViewId();

    @Override
    public int[] layoutIds() {
        return new int[]{getViewId()};
    }


    @Override
    public void clearAdData() {
        if (mNativeAd != null) {
            mNativeAd.unregisterView();
            mNativeAd.destroy();
            mNativeAd = null;
        }

    }


    @Override
    public void onBindData(NativeAd nativeAd) {

        final Context context = getContext();
        int id = getLayoutId();
        // The factory is set on a cloned inflater, leaving the context's own inflater untouched,
        // since a LayoutInflater accepts its factory only once.
        LayoutInflater localInflater = LayoutInflater.from(context).cloneInContext(context);
        LayoutInflaterCompat.setFactory2(localInflater, new AdTextInflaterFactory());
        View adLayout = localInflater.inflate(id, null);

        mNativeAd = nativeAd;

        // A missing or unloaded ad hides this whole view before anything is added, and mNativeAd
        // is already assigned, so clearAdData still destroys it.
        if (nativeAd == null || !nativeAd.isAdLoaded()) {

            this.setVisibility(View.GONE);
            return;
        }

        configClickViews = getClickViews();

        setAdViewPadding(adLayout);

        addView(hasDivider() ? addDivider(adLayout, true) : adLayout);

        final Context context2 = getContext();
        // The NativeAdLayout is added as a sibling of the ad layout and passed to AdOptionsView as
        // its container.
        NativeAdLayout nativeNdLayout = new NativeAdLayout(context2);
        addView(nativeNdLayout);

        // Every layout returned by getViewId must contain ad_choices_container,
        // fb_ad_media_container, ad_call_to_action, ad_body, ad_headline and icon, since these
        // lookups are used without null checks.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

        final Context context1 = getContext();
        AdOptionsView adOptionsView = new AdOptionsView(context1, mNativeAd, nativeNdLayout);
        adChoicesContainer.addView(adOptionsView);


        FrameLayout fbAdMediaContainer = findViewById(R.id.fb_ad_media_container);
        final Context context3 = getContext();
        mNativeAdMedia = new MyMediaView(context3);
        fbAdMediaContainer.addView(mNativeAdMedia);

        TextView textCac = findViewById(R.id.ad_call_to_action);
        TextView textBody = findViewById(R.id.ad_body);
        TextView textTitle = findViewById(R.id.ad_headline);

        ImageView imageIcon = findViewById(R.id.icon);
        Context context4 = getContext();
        mAdIconView = new AdIconView(context4);

        // replace origin imageIcon View with FB AdIconView
        ViewGroup parent = (ViewGroup) imageIcon.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == imageIcon) {
                if (parent instanceof LinearLayout) {
                    parent.removeViewAt(i);
                } else {
                    imageIcon.setVisibility(View.INVISIBLE);     // make icon View INVISIBLE
                }
                parent.addView(mAdIconView, i, imageIcon.getLayoutParams());
                break;
            }
        }


        // The media view itself takes no focus and is disabled; clicks on it are governed by the
        // container and MyMediaView.mCanClickable.
        mNativeAdMedia.setFocusable(false);
        mNativeAdMedia.setEnabled(false);

        ImageView adClose = findViewById(R.id.ad_close);
        if (null != adClose) {
            adClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button only sends the local broadcast "action_result_ad_gone".
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("action_result_ad_gone"));
                }
            });
        }

        textCac.setText(mNativeAd.getAdCallToAction());
        textCac.setVisibility(View.VISIBLE);

        textTitle.setText(mNativeAd.getAdHeadline());
        textBody.setText(mNativeAd.getAdBodyText());

        NativeAd.Image adCoverImage = mNativeAd.getAdCoverImage();
        // Width is screen width minus 32dp, and height follows the cover's aspect ratio, capped at
        // a third of screen height. For example, on a 1080x1920 screen with 32dp = 64px and a
        // 1200x628 cover: width 1016, height 1016/1200*628 = 531, under the cap of 640. A cover
        // width of 0 with a non-zero height gives Integer.MAX_VALUE, which the cap reduces to that
        // third.
        if (null != adCoverImage) {
            int imageWidth = adCoverImage.getWidth();
            int imageHeight = adCoverImage.getHeight();

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            int padding = ScreenUtil.dpToPx(32.0F);
            int adWidth = (outMetrics.widthPixels - padding);
            int adHeight = outMetrics.heightPixels;

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, (int) (adWidth / (double) imageWidth * imageHeight));
            params.height = Math.min(params.height, adHeight / 3);
            mNativeAdMedia.setLayoutParams(params);
        }


        // A clickable media registers its container; otherwise MyMediaView drops all touches.
        if (mediaViewIsClickable()) {
            clickableViews.add(fbAdMediaContainer);
        } else {
            mNativeAdMedia.mCanClickable = false;
        }

        if (titleViewIsClickable()) {
            clickableViews.add(textTitle);
        }
        if (descriptionViewIsClickable()) {
            clickableViews.add(textBody);
        }
        // Both the original icon image and its AdIconView replacement are registered, and the
        // call-to-action is always clickable whatever the hooks return.
        if (iconViewIsClickable()) {
            clickableViews.add(imageIcon);
            clickableViews.add(mAdIconView);
        }
        clickableViews.add(textCac);

        // Makes this view receive the ad callbacks below, such as onAdClicked.
        mNativeAd.setAdListener(this);
    }

    /**
     * Media view whose touch dispatch returns false when mCanClickable is false, so neither it nor
     * its children get the event.
     */
    public class MyMediaView extends MediaView {

        public boolean mCanClickable = true;

        public MyMediaView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (mCanClickable)
                return super.dispatchTouchEvent(ev);
            else return false;
        }
    }

    /**
     * Hook for subclasses to pad the inflated layout before it is added; the default leaves the
     * padding as it is.
     */
    public void setAdViewPadding(View adView) {

    }

    @SuppressLint("InflateParams")
    private LinearLayout addDivider(View adViewRight, boolean isUp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        LinearLayout adLayout = new LinearLayout(getContext());
        adLayout.setLayoutParams(params);
        adLayout.setOrientation(LinearLayout.VERTICAL);

        View adViewLeft = LayoutInflater.from(getContext()).inflate(R.layout.divider_ad_view, null);
        if (isUp) {
            adLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.divider_ad_view, null));
        }
        adLayout.addView(adViewRight);
        adLayout.addView(adViewLeft);

        return adLayout;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Forwards the SDK click to the inherited onAdClick.
        onAdClick();

    }

    @Override
    public void onRegisterViewForInteraction() {
        // Does nothing when no ad is bound. Otherwise it registers the collected clickable views,
        // or falls back to the overload without a list when none were collected.
        if (mNativeAd == null) {
            return;
        }
        AdLogger.log("点击延时, 准备绑定view, placeId:" + getPlaceId());
        if (clickableViews.size() > 0) {
            mNativeAd.registerViewForInteraction(this, mNativeAdMedia, mAdIconView, clickableViews);
        } else {
            mNativeAd.registerViewForInteraction(this, mNativeAdMedia, mAdIconView);
        }
    }

    /**
     * Inflater factory that returns an AdTextView only for a plain "TextView" tag whose id
     * attribute is ad_headline or ad_body. For every other tag it returns null, so the inflater
     * builds the view as usual.
     */
    public static class AdTextInflaterFactory implements LayoutInflater.Factory2 {

        private AdTextInflaterFactory() {
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return null;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            if (name.equals("TextView")) {
                int count = attrs.getAttributeCount();
                for (int i = 0; i < count; i++) {
                    String attrName = attrs.getAttributeName(i);
                    if (attrName.equals("id")) {
                        int id = attrs.getAttributeResourceValue(i, -1);
                        if (id == R.id.ad_headline || id == R.id.ad_body) {
                            view = new AdTextView(context, attrs);
                        }
                    }
                }
            }
            return view;
        }
    }

}
