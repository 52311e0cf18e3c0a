/*
 * Builds the promotional ad view shown on the scan result screen and handles clicks on it. A
 * priority level from SelfAdManager picks one self-promotion tag. The view SelfAdManager builds
 * for that tag is wrapped in a vertical LinearLayout, tagged and appended to facebookViewList, and
 * mFbAdCount is set so that getAdView hands back the first entry. The object passes itself to
 * SelfAdManager.initView as a View.OnClickListener, and onClick maps a clicked view's tag to a
 * store page with a fixed referrer. destroy empties the list and drops the ad loader's listener.
 */
package com.jallaren.antivirus.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import ad.update.AdLoader2;

import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R$dimen;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$id;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import java.util.ArrayList;
import java.util.List;

import config.Config;

/**
 * 安全结果页广告项
 *
 */
public class SafeResultListStyleAd implements View.OnClickListener {
    private static final String TAG = "SafeResultListStyleAd";

    /**
     * The result activity, used as the Context for new layouts, for dimension resources and for
     * opening store pages.
     */
    ResultActivity mContext;
    private ViewGroup adContainer;

    /**
     * Tag constants for ad sources; within this class only TAG_FB is stamped on views, by
     * setPaddingAndLine.
     */
    public static final String TAG_FB = "tag_fb";
    public static final String TAG_MOPUB = "tag_mopub";
    public static final String TAG_ADMOB = "tag_admob";
    public static final String TAG_ADMOB_BANNER = "tag_admob_banner";
    public static final String TAG_XP = "tag_xp";
    public static final String TAG_ALV = "tag_alv";
    /**
     * Gate for getAdView: stays 0 until initLocalAdView adds a view, then is set to 1 rather than
     * counted up.
     */
    private int mFbAdCount = 0;
    /**
     * Wrapped ad views in insertion order; getAdView, setFBAdBg and destroy all work on this list.
     */
    private List<View> facebookViewList = new ArrayList<View>();
    private boolean isFromBooster = false;

    /*********广告管理类*************/
    private AdLoader2 mAdManager;
    private String mDownloadAppReferrer = "";

    /**
     * Stores references only and builds no views; isFromBooster is true only when the int is
     * exactly 1, so for example 0 or 2 both give false.
     */
    public SafeResultListStyleAd(ResultActivity context, ViewGroup adContainer, int isFromBooster) {
        this.mContext = context;
        this.adContainer = adContainer;
        this.isFromBooster = isFromBooster == 1;
    }

    /**
     * Wraps an ad view in a full-width (-1, MATCH_PARENT), wrap-content-height (-2) vertical
     * LinearLayout centred by its own layout gravity. Callers must pass a non-null view, because
     * the null check below only guards the margin step and addView is reached either way. Once
     * added, the child gets LinearLayout's default params, which are MarginLayoutParams, so the
     * deferred margin listener can apply.
     */
    private LinearLayout createView(View view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.gravity = Gravity.CENTER;
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(lp);
        layout.setOrientation(LinearLayout.VERTICAL);

        if (view != null && view instanceof ViewGroup) {
            setAdViewMarginForOtherAd((ViewGroup) view);
        }

        layout.addView(view);
        return layout;
    }

    /**
     * 根据优先级获取本地结果页广告
     */
    private void getLocalAdView() {
        int level = SelfAdManager.initLocalAdList(mContext, NQSPFManager$EnumJallaRen.localadlevelresult);
        if (level != -1) {
            initLocalAdView(level);
        }
    }

    /**
     * Maps the level to a self_ad_tag_* string, builds and wraps the view for it, and puts the
     * same tag on the wrapper. A level that matches no branch leaves view null, so the list and
     * count stay unchanged.
     */
    private void initLocalAdView(int level) {
        View view = null;
        if (level == SelfAdManager.Vault_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_vault"));
            view.setTag("self_ad_tag_vault");
        } else if (level == SelfAdManager.WIFI_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_wifi"));
            view.setTag("self_ad_tag_wifi");
        } else if (level == SelfAdManager.STK_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_stk"));
            view.setTag("self_ad_tag_stk");
        } else if (level == SelfAdManager.BOOST_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_booster"));
            view.setTag("self_ad_tag_booster");
        } else if (level == SelfAdManager.NOVEL_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_novel"));
            view.setTag("self_ad_tag_novel");
        } else if (level == SelfAdManager.APPLOCK_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_applock"));
            view.setTag("self_ad_tag_applock");
        } else if (level == SelfAdManager.DREAM_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_drem"));
            view.setTag("self_ad_tag_drem");
        } else if (level == SelfAdManager.CHAT_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_chat"));
            view.setTag("self_ad_tag_chat");
        } else if (level == SelfAdManager.CB_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_cb"));
            view.setTag("self_ad_tag_cb");
        } else if (level == SelfAdManager.STYLE_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_sy"));
            view.setTag("self_ad_tag_sy");
        } else if (level == SelfAdManager.POEM_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_pm"));
            view.setTag("self_ad_tag_pm");
        } else if (level == SelfAdManager.LYNX_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_ly"));
            view.setTag("self_ad_tag_ly");
        }else if (level == SelfAdManager.MS_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_nqms"));
            view.setTag("self_ad_tag_nqms");
        } else if (level == SelfAdManager.AFF_LEVEL) {
            view = createView(initSelfAdView("self_ad_tag_aff"));
            view.setTag("self_ad_tag_aff");
        }
        // Repeated calls append more wrappers, but getAdView still returns only the first because
        // it always reads index 0.
        if (view != null) {
            facebookViewList.add(view);
            mFbAdCount = 1;
        }
        int size = facebookViewList.size();
    }

    /**
     * Gets the tag's view from SelfAdManager, handing it this listener. A ViewGroup result gets a
     * deferred margin here and, once wrapped by createView, a second one-shot listener that sets
     * the same margins.
     */
    private View initSelfAdView(String tag) {
        View view = SelfAdManager.initView(mContext, this, tag);
        if (view instanceof ViewGroup) {
            setAdViewMarginForOtherAd((ViewGroup) view);
        }
        return view;
    }

    @SuppressWarnings("deprecation")
    private void setAdViewMarginForAdmobAd(ViewGroup adview) {
        int margin = mContext.getResources().getDimensionPixelSize(R$dimen.nq_margin_4dip);
        adview.setPadding(margin, margin, margin, margin);
    }

    /**
     * Margins can only be written once layout params exist, so this waits for the first global
     * layout pass. It then sets all four margins to nq_margin_4dip on the existing params object,
     * and returns early when the params are absent or are not MarginLayoutParams.
     */
    private void setAdViewMarginForOtherAd(final ViewGroup adview) {
        ViewTreeObserver vto = adview.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the margin step run once; otherwise it would
                // run again on every later layout pass.
                adview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int padding = mContext.getResources().getDimensionPixelSize(R$dimen.nq_margin_4dip);
                ViewGroup.LayoutParams lp = adview.getLayoutParams();
                if (lp == null || !(lp instanceof ViewGroup.MarginLayoutParams)) {
                    return;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
                marginLayoutParams.setMargins(padding, padding, padding, padding);
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void setAdViewPadding(View view) {
        int padding = mContext.getResources().getDimensionPixelSize(R$dimen.nq_margin_8dip);
        int vpadding = padding / 4;
        view.setPadding(padding, vpadding, padding, padding);
    }

    /**
     * Only the first list entry gets the background drawable; an empty list is left alone.
     */
    private void setFBAdBg() {
        if (facebookViewList != null && facebookViewList.size() > 0) {
            facebookViewList.get(0).setBackgroundResource(R$drawable.scan_notfirst_fbad_bg);
        }
    }

    /**
     * Pads each listed view and retags it with TAG_FB, replacing the self_ad_tag_* tag that
     * initLocalAdView put on the wrapper.
     */
    private void setPaddingAndLine() {
        if (facebookViewList != null && facebookViewList.size() > 0) {
            for (int i = 0; i < facebookViewList.size(); i++) {
                setAdViewPadding(facebookViewList.get(i));
                facebookViewList.get(i).setTag(TAG_FB);
            }
        }
    }

    /**
     * destroy
     */
    public void destroy() {
        if (facebookViewList != null && facebookViewList.size() > 0) {
            facebookViewList.clear();
        }
        if (mAdManager != null) {
            mAdManager.listener = null;
            mAdManager = null;
        }
    }

    /**
     * Returns the first wrapped view only when a view was added and the list is still non-empty;
     * otherwise it returns null.
     */
    public View getAdView() {
        if (mFbAdCount > 0 && facebookViewList != null && facebookViewList.size() > 0) {
            int size = facebookViewList.size();
            return facebookViewList.get(0);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R$id.download_parent || view.getId() == R$id.big_layout) {
            if (view.getTag() == null) {
                return;
            }
            String flag = view.getTag().toString();
            if ("self_ad_tag_vault".equalsIgnoreCase(flag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.jallaren.ps",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_wifi".equalsIgnoreCase(flag)) {
                String appId = Config.APP_ID;
                PackageAndTimeHelpers.openStorePage(mContext, "com.ralretia.wifi",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_stk".equalsIgnoreCase(flag)) {
                String appId = Config.APP_ID;
                PackageAndTimeHelpers.openStorePage(mContext, "com.lxyd.stk",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_booster".equalsIgnoreCase(flag)) {
                String appId = Config.APP_ID;
                PackageAndTimeHelpers.openStorePage(mContext, "com.lxyd.optimization",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_novel".equalsIgnoreCase(flag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.scone.reading",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_applock".equalsIgnoreCase(flag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lexing.applock",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_drem".equalsIgnoreCase(flag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lexing.dream.interpretation",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_chat".equalsIgnoreCase(flag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lxyd.ai",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_sy".equalsIgnoreCase(flag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lexing.style.ai",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_ly".equalsIgnoreCase(flag)) {
                // The lynx, aff, pm and nqms branches hold the package name in a local constant,
                // but it goes through the same openStorePage call with the same referrer as the
                // other branches.
                final String PACKAGE_NAME = "com.picoo.newlynx";
                PackageAndTimeHelpers.openStorePage(mContext, PACKAGE_NAME,
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_aff".equalsIgnoreCase(flag)) {
                final String PACKAGE_NAME = "com.puff.antivirus";
                PackageAndTimeHelpers.openStorePage(mContext, PACKAGE_NAME,
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_pm".equalsIgnoreCase(flag)) {
                final String PACKAGE_NAME="com.lexing.ai.imagetopoem";
                PackageAndTimeHelpers.openStorePage(mContext, PACKAGE_NAME,
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            }else if ("self_ad_tag_nqms".equalsIgnoreCase(flag)) {
                final String PACKAGE_NAME="com.nqmobile.antivirus20";
                PackageAndTimeHelpers.openStorePage(mContext, PACKAGE_NAME,
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_cb".equalsIgnoreCase(flag)) {
                // This is the last branch checked, so any other tag, including TAG_FB, falls
                // through and nothing is opened.
                PackageAndTimeHelpers.openStorePage(mContext, "com.jallaren.mm",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            }

        }
    }

}
