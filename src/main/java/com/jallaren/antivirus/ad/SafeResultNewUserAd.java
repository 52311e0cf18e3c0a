/*
 * Fills a result screen's ad slot and hands the chosen view back to the caller. The constructor
 * decides once whether to request an ad, then clears a persisted skip-once flag. It calls addAd,
 * which shows a network ad into adContainer through AdLoader2; if no recognised ad view ends up
 * there, a house ad is built through SelfAdManager instead. Whichever view is picked is appended
 * to facebookViewList and mFbAdCount is set to 1, and getAdView checks both before returning the
 * first entry. House ads are tagged so onClick can map a tap to a store page, the close button
 * empties adContainer, and destroy clears the list and detaches the loader listener.
 */
package com.jallaren.antivirus.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import ad.update.AppState;
import ad.update.AdLoader2;

import promo.PromoConstants;

import com.bumptech.glide.MiscHelpers;
import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R;
import com.google.android.gms.ads.AdView;
import com.library.ad.core.AdNativeView;
import com.jallaren.antivirus.ad.listeners.ScanResultAdEventListener;
import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.jallaren.antivirus.util.NQSPFManager;

import java.util.ArrayList;
import java.util.List;

import prefs.AppStateChecker;

/**
 * One instance serves one ResultActivity and its ad container, and getAdView only returns
 * something after the constructor's addAd path has stored a view.
 */
public class SafeResultNewUserAd implements View.OnClickListener {

    private ResultActivity mContext;
    /**
     * Read once in the constructor, before the stored flag is reset to false, so it keeps the
     * value that was persisted when this screen opened.
     */
    private final boolean isSkipAdRequestOnce;
    /**
     * Stays 0 until addAd or initLocalAdView sets it to 1; getAdView returns null while it is 0.
     */
    private int mFbAdCount = 0;
    /**
     * Collects every chosen ad view, network or local, despite its name; getAdView returns index
     * 0, so the first view added wins.
     */
    private List<View> facebookViewList = new ArrayList<>();
    /**
     * Null when addAd never ran; destroy checks for that before touching it.
     */
    private AdLoader2 mAdManager;

    /**
     * Target for the network ad; the close button clears all of its children.
     */
    private ViewGroup adContainer;

    private static final String TAG = "SafeResultNewUserAd";
    /**
     * View tags that mark which kind of ad a view holds; they are set in addAd and
     * setPaddingAndLine.
     */
    public static final String TAG_MOPUB = "tag_mopub";
    public static final String TAG_ADMOB = "tag_admob";
    public static final String TAG_XP = "tag_xp";
    public static final String TAG_ALV = "tag_alv";
    public static final String TAG_FB = "tag_fb";
    public static final String TAG_ADMOB_BANNER = "tag_admob_banner";

    public SafeResultNewUserAd(ResultActivity context, ViewGroup adContainer) {
        this.mContext = context;
        this.adContainer = adContainer;
        
        // The preference store is cast from ComponentHub's deferredDependencies; the default false
        // applies when the key was never written.
        isSkipAdRequestOnce = ((PrefsStore) ComponentHub.getInstance(mContext).deferredDependencies)
                .getBoolean(NQSPFManager.EnumIMConfig.isSkipAdRequestOnce, false);
        
        // Ads are requested only when AppStateChecker.isInForeground returns false and the
        // skip-once flag is not set. The flag reset below runs either way.
        if (!AppStateChecker.isInForeground(mContext) && !isSkipAdRequestOnce) {
            addAd();
        }
        
        ((PrefsStore) ComponentHub.getInstance(mContext).deferredDependencies)
                .putBoolean(NQSPFManager.EnumIMConfig.isSkipAdRequestOnce,false);
    }

    /**
     * Static accessor used by the layout listener in setAdViewMarginForOtherAd to reach the
     * activity's resources.
     */
    public static ResultActivity getContext(SafeResultNewUserAd ad) {
        return ad.mContext;
    }

    /**
     * Tries a network native ad first and falls back to a local house ad. Example: with
     * ScanController.type == 1 the id is "14"; if AdLoader2 reports it available, show() places
     * the ad into adContainer and child 0 is inspected, otherwise getLocalAdView runs.
     */
    private void addAd() {
        // Make sure the shared state is initialised before requesting ads
        if (AppState.primaryNativeBinder == null || AppState.secondaryNativeBinder == null) {
            // The binders are shared static state on AppState; they are set up here only when
            // either one is still null, so later screens reuse them.
            MiscHelpers.setUpNativeAdBinders();
        }
        String nativeAdId = getNativeAdId();
        mAdManager = new AdLoader2(nativeAdId);

        AdLoader2.isAvailable(nativeAdId);
        Boolean success = AdLoader2.isAvailable(nativeAdId);
        if (success) {
            // The listener is attached before show so events raised while the ad is displayed
            // reach it.
            mAdManager.listener = new ScanResultAdEventListener(nativeAdId);

            mAdManager.show(adContainer);
            // Set right after show, before it is known which kind of view landed; the branches
            // below may still fall back to a local ad, which sets it again.
            mFbAdCount = 1;

            // Only the first child of the container is examined; an empty container makes adview
            // null and leads to the local-ad branch.
            View adview = adContainer.getChildAt(0);

            if (adview != null&&adview instanceof AdNativeView ) {
                AdNativeView nativeView = (AdNativeView) adview;
                String adSource = nativeView.getAdSource();
                // Each recognised source code gets its own tag and the view is stored. An unknown
                // source is shown but not stored, so getAdView then returns null even though
                // mFbAdCount is 1.
                switch (adSource) {
                    // admob
                    case "AM":
                        nativeView.getChildAt(0);
                        facebookViewList.add(nativeView);
                        nativeView.setTag(TAG_ADMOB);
                        break;
                    case "FB":
                        facebookViewList.add(nativeView);
                        nativeView.setTag(TAG_FB);
                        break;
                    case "XP":
                        facebookViewList.add(nativeView);
                        nativeView.setTag(TAG_XP);
                        break;
                    case "ALV":
                        facebookViewList.add(nativeView);
                        nativeView.setTag(TAG_ALV);
                        break;
                    default:
                        break;
                }
            } else if (adview instanceof com.google.android.gms.ads.AdView) {
                // Tag banner ads so they can be told apart from native ones.
                adview.setTag(TAG_ADMOB_BANNER);
                if (adview != null) {
                    facebookViewList.add(adview);
                    mFbAdCount = 1;
                }
            } else {
                // Any other child type, or no child at all, falls back to a house ad.
                getLocalAdView();
            }

        } else {
            // Local ad data request
            getLocalAdView();
        }
    }

    /**
     * creat ad view
     */
    private LinearLayout createView(View adview) {
        // Wraps the ad view in a full-width vertical LinearLayout, so the wrapper, not the inner
        // view, carries the self_ad_tag_* tag set by initLocalAdView.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.gravity = Gravity.CENTER;

        LinearLayout linearlayout = new LinearLayout(mContext);
        linearlayout.setLayoutParams(llParams);
        linearlayout.setOrientation(LinearLayout.VERTICAL);

        // initSelfAdView already registered a margin listener on the same view, so two listeners
        // end up registered; each removes itself after setting the same margins.
        if (adview != null && adview instanceof ViewGroup) {
            setAdViewMarginForOtherAd((ViewGroup) adview);
        }
        linearlayout.addView(adview);
        return linearlayout;
    }

    /**
     * Asks SelfAdManager to pick a house-ad level for the result page; -1 means none, and then
     * nothing is stored and getAdView returns null.
     */
    private void getLocalAdView() {
        int localAdLevel = SelfAdManager.initLocalAdList(mContext, NQSPFManager.EnumJallaRen.localadlevelresult);

        if (localAdLevel != -1) {
            initLocalAdView(localAdLevel);
        }
    }

    /**
     * The id depends only on ScanController.type: 1 gives "14", and any other value gives "1".
     */
    private String getNativeAdId() {
        String adId;
        if (ScanController.type == 1) {
            adId = "14";
        } else {
            adId = "1";
        }
        return adId;
    }

    /**
     * Maps a SelfAdManager level constant to a tag string; the same string is passed to
     * initSelfAdView and is one of the strings onClick matches. A level with no branch leaves
     * localAd null, so nothing is stored.
     */
    private void initLocalAdView(int selfAdId) {
        View localAd = null;

        if (selfAdId == SelfAdManager.Vault_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_vault");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_vault");
        } else if (selfAdId == SelfAdManager.WIFI_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_wifi");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_wifi");
        } else if (selfAdId == SelfAdManager.STK_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_stk");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_stk");
        }else if (selfAdId == SelfAdManager.BOOST_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_booster");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_booster");
        }  else if (selfAdId == SelfAdManager.NOVEL_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_novel");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_novel");
        }  else if (selfAdId == SelfAdManager.APPLOCK_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_applock");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_applock");
        }  else if (selfAdId == SelfAdManager.DREAM_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_drem");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_drem");
        }  else if (selfAdId == SelfAdManager.CHAT_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_chat");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_chat");
        }  else if (selfAdId == SelfAdManager.CB_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_cb");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_cb");
        }  else if (selfAdId == SelfAdManager.STYLE_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_sy");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_sy");
        }  else if (selfAdId == SelfAdManager.POEM_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_pm");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_pm");
        }  else if (selfAdId == SelfAdManager.LYNX_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_ly");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_ly");
        }  else if (selfAdId == SelfAdManager.MS_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_nqms");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_nqms");
        }   else if (selfAdId == SelfAdManager.AFF_LEVEL) {
            localAd = initSelfAdView("self_ad_tag_aff");
            localAd = createView(localAd);
            localAd.setTag("self_ad_tag_aff");
        }
        // Adding the wrapper and setting the count is what makes getAdView return this house ad.
        if (localAd != null) {
            facebookViewList.add(localAd);
            mFbAdCount = 1;
        }
        int size = facebookViewList.size();
    }


    private View initSelfAdView(String tag) {
        View localAd = null;
        // Passes this object, which is a View.OnClickListener, along with the tag so SelfAdManager
        // can build the matching view.
        localAd = SelfAdManager.initView(mContext, this, tag);
        if (localAd instanceof ViewGroup) {
            setAdViewMarginForOtherAd((ViewGroup) localAd);
        }
        return localAd;
    }

    /**
     * for local ad view
     */
    private void setAdViewMarginForOtherAd(final ViewGroup adview) {
        // Margins are applied after the first layout pass, once the view has layout params from
        // its parent; setting them earlier could find the params null or of another type.
        ViewTreeObserver vto2 = adview.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the margins are set once and not on every later
                // layout pass.
                adview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int margin = getContext(SafeResultNewUserAd.this).getResources().getDimensionPixelSize(R.dimen.nq_margin_4dip);
                ViewGroup.LayoutParams params = adview.getLayoutParams();
                // Only MarginLayoutParams carry margins; other param types are left unchanged.
                if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
                }
            }
        });
    }

    /**
     * Sets left and right padding to the dimension, top to a quarter of it by integer division,
     * and bottom to 0; for example, a 10px dimension gives 10, 2, 10, 0.
     */
    private void setAdViewPadding(View adView) {
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.nq_ad_tumbler_commen_padding);
        adView.setPadding(padding, padding / 4, padding, 0);
    }

    /**
     * Pads every stored view and retags each one TAG_FB, overwriting the tags set in addAd and
     * initLocalAdView.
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
     * Drops references to the stored views and the loader's listener; views already in adContainer
     * stay there. Afterwards getAdView returns null because the list is empty, even though
     * mFbAdCount stays 1.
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
     * Returns the first stored view, or null when no ad was stored or destroy has run.
     */
    public View getAdView() {
        if (mFbAdCount > 0) {
            if (facebookViewList != null && facebookViewList.size() > 0) {
                int currShowAdCount = facebookViewList.size();
                View currShowAd = facebookViewList.get(0);
                return currShowAd;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the two clickable areas of a house ad look at tags; the close button empties the
        // container instead, and any other id does nothing.
        int id = v.getId();
        if (id == R.id.download_parent || id == R.id.big_layout) {
            // An untagged view is ignored; tags are compared case-insensitively against the
            // self_ad_tag_* strings.
            if (v.getTag() == null){
                return;
            }
            String tag = v.getTag().toString();
            if ("self_ad_tag_vault".equalsIgnoreCase(tag)) {
                // Each branch opens the store page of one package with the same fixed referrer
                // string.
                PackageAndTimeHelpers.openStorePage(mContext, "com.jallaren.ps", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            } else if ("self_ad_tag_wifi".equalsIgnoreCase(tag)) {
                String source = PromoConstants.source;
                PackageAndTimeHelpers.openStorePage(mContext, "com.ralretia.wifi", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            } else if ("self_ad_tag_stk".equalsIgnoreCase(tag)) {
                String source = PromoConstants.source;
                PackageAndTimeHelpers.openStorePage(mContext, "com.lxyd.stk", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }else if ("self_ad_tag_booster".equalsIgnoreCase(tag)) {
                String source = PromoConstants.source;
                PackageAndTimeHelpers.openStorePage(mContext, "com.lxyd.optimization", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }else if ("self_ad_tag_novel".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.scone.reading", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            } else if ("self_ad_tag_applock".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lexing.applock", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }else if ("self_ad_tag_drem".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lexing.dream.interpretation", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }else if ("self_ad_tag_chat".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lxyd.ai", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }else if ("self_ad_tag_sy".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lexing.style.ai", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            } else if ("self_ad_tag_ly".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.picoo.newlynx", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }else if ("self_ad_tag_aff".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.puff.antivirus", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }else if ("self_ad_tag_pm".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.lexing.ai.imagetopoem", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }else if ("self_ad_tag_nqms".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.nqmobile.antivirus20", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            } else if ("self_ad_tag_cb".equalsIgnoreCase(tag)) {
                PackageAndTimeHelpers.openStorePage(mContext, "com.jallaren.mm", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");

            }

        }else if (id == R.id.ad_close){
            // Removes every child from the slot, including a network ad placed there by show.
            adContainer.removeAllViews();
        }
    }
}
