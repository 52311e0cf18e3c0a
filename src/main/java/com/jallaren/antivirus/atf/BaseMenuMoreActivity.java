/*
 * Builds the "more" menu screen: onCreate inflates the layout, lets the overridable initViews find
 * views and wire clicks, records menu flags in preferences, and shows a locally built promotion
 * when isAppConnected reports no connection. onResume tries a network native ad in adContainer at
 * most once per hour for users who have not upgraded, and it shows or hides the remove-ads row.
 * onClick handles the five menu rows, the promotion's ids and the close button; it starts other
 * screens, a share chooser, the remove-ads popup or an engine update check. Back and exit both
 * open AtfMainActivity before finishing.
 */
package com.jallaren.antivirus.atf;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import ad.update.AdEventForwarder;
import ad.update.AdLoader2;
import ads.AdState;

import app.antivirus.ui.BaseMenuMoreAdListener;
import app.antivirus.ui.MenuMoreClickListener;
import app.power.CallbackAdapter;
import app.power.DeviceInfo;
import app.version.EngineCallback;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.cyroza.engine.AVLEngine;
import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R;
import com.mingle.widget.LoadingView;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.ad.SelfAdManager;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.jallaren.antivirus.ui.TextProgressBar;
import com.jallaren.antivirus.util.NQSPFManager;
import com.safedk.android.utils.Logger;

import kotlin.reflect.AppHelpers;

import app.popup.PopupDialog;

import prefs.AppStateChecker;

import java.util.HashMap;

public abstract class BaseMenuMoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its visibility is set again on every resume from the upgrade and billing state.
     */
    public RelativeLayout removeAdsItem;
    public PrefsStore settingsStore;
    public TextProgressBar updateProgressBar;

    /**
     * Time of the last network ad attempt in epoch milliseconds. The value 0 means no attempt yet,
     * so the first resume always passes the one-hour check.
     */
    public long lastAdLoadTime = 0;
    /**
     * Set once the spinner has been hidden for lack of network, so later offline resumes do not
     * hide it again.
     */
    public boolean hasHiddenLoading = false;
    /**
     * Created once and reused by showWaitingDialog. It cannot be cancelled by the user, so
     * showVideoAdsBreakIn dismisses it.
     */
    public AlertDialog waitingDialog;
    /**
     * Created lazily and reused, so repeated calls to showVideoAdsBreakIn show the same dialog
     * with new content.
     */
    public AlertDialog videoAdDialog;
    public final static int DEFAULT_MODE = 0;

    /**
     * Holds either the local promotion or the network native ad. A non-empty container stops
     * onResume from loading another.
     */
    public LinearLayout adContainer;
    public LoadingView loadingView;
    public AdLoader2 adLoader;
    /**
     * Set in initViews from AppStateChecker.isUpgraded. When it is false, onResume never starts a
     * network ad load.
     */
    public boolean adsAllowed = true; // If the upgraded return false

    /**
     * Shown or hidden by MenuMoreActivity from the isMeumRedPoint flag that the SD card click
     * sets.
     */
    public ImageView sdCardRedPoint;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; called after content is set, the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.atf_menu);
        this.initViews();
        settingsStore = (PrefsStore) ComponentHub.getInstance(this.context).prefs;
        // These flags and the timestamp (epoch milliseconds) are written on every creation of the
        // screen.
        settingsStore.putBoolean(NQSPFManager.EnumJallaRen.free_yellow_show, true);
        settingsStore.putBoolean(NQSPFManager.EnumJallaRen.ismenuactbacked, true);
        settingsStore.putBoolean(NQSPFManager.EnumJallaRen.isotheractbacked, true);
        settingsStore.putLong(NQSPFManager.EnumJallaRen.last_menu_more_time, System.currentTimeMillis());
        // Offline, the local promotion fills adContainer. Once that view is built the container is
        // non-empty, so the first onResume skips the network ad load.
        if (!com.google.firebase.NetworkHelper.isAppConnected()) {
            loadLocalAd();
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The forwarder and listener were built with this activity. Clearing them and the loader
        // drops the loader's references to a destroyed screen.
        if (adLoader != null) {
            adLoader.eventForwarder = null;
            adLoader.adListener = null;
            adLoader = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: after a load at time t, a resume at t + 1,800,000 ms gives a gap below
        // 3,600,000 and is skipped, while a resume at t + 3,700,000 ms loads again. An upgraded
        // user, with adsAllowed false, never enters this block.
        if ((System.currentTimeMillis() - lastAdLoadTime > 3600000) && adsAllowed) { // Load at 1 hour intervals
            // The timestamp is taken before the connectivity check, so an offline resume also
            // starts a new one-hour window.
            lastAdLoadTime = System.currentTimeMillis();
            // A null container, or one with no children, counts as free. A promotion added in
            // onCreate makes it count as occupied.
            boolean isShowAd = (adContainer == null || adContainer.getChildCount() <= 0);
            if (isShowAd) {
                if (!com.google.firebase.NetworkHelper.isConnected(this)) {
                    if (!hasHiddenLoading) {
                        loadingView.setVisibility(View.GONE);
                        hasHiddenLoading = true;
                    }
                } else {
                    // The native ad binders are set up lazily, only when either AdState layout
                    // field is still null.
                    if (AdState.nativeBannerPanel == null || AdState.nativeBannerColumns == null) {
                        com.bumptech.glide.MiscHelpers.setUpNativeAdBinders();
                    }
                    // This first cache check only logs. The real decision is made again below,
                    // after the loader is built.
                    if (AdLoader2.isCached("6")) {
                        Log.e("MenuMoreActivity", "cacheAds: ");
                    }
                    // A new loader keyed "6" replaces any earlier one. Its forwarder and listener
                    // are attached before any show or load call.
                    adLoader = new AdLoader2("6");
                    adLoader.eventForwarder = new AdEventForwarder(this, 6);
                    adLoader.adListener = new BaseMenuMoreAdListener(this, 1);
                    // A cached ad goes into the container at once; otherwise a fresh load is
                    // started into the same container.
                    if (AdLoader2.isCached("6")) {
                        adLoader.showCachedAd(adContainer);
                    } else {
                        adLoader.loadAd(adContainer);
                    }
                }
            }
        }
        RelativeLayout removeAds = removeAdsItem;
        // The row is visible only when v.f() returns true, the user has not upgraded, and the
        // isSupportInAppBilling preference (default true) holds. Any false condition hides it.
        if (com.google.android.gms.measurement.internal.v.f() && !AppStateChecker.isUpgraded(CrashApplication.instance) &&
                AppStateChecker.getBoolean(CrashApplication.instance, NQSPFManager.EnumJallaRen.isSupportInAppBilling, true)) {
            removeAds.setVisibility(View.VISIBLE);
        } else {
            removeAds.setVisibility(View.GONE);
        }
        // Upgraded users see no ad container, even if an ad was placed in it earlier.
        if (AppStateChecker.isUpgraded(context)) {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Overridable hook called from onCreate. Overrides must call super, because onResume and
     * onClick use the fields assigned here.
     */
    public void initViews() {
        View goUp;
        TextView title_atv = this.findViewById(R.id.activity_name);//title name of the current page
        title_atv.setText(R.string.main_set_more);
        goUp = this.findViewById(R.id.navi_go_up);
        this.findViewById(R.id.activity_title).setBackgroundColor(getResources().getColor(R.color.common_title_bg_color));//title background color
        removeAdsItem = this.findViewById(R.id.setting_remove_ads);
        RelativeLayout shareItem = this.findViewById(R.id.menu_share);
        RelativeLayout sdCardItem = this.findViewById(R.id.setting_sdcard);
        RelativeLayout settingsItem = this.findViewById(R.id.menu_setttings);
        RelativeLayout upItem = this.findViewById(R.id.setting_up);

        adContainer = findViewById(R.id.menu_more_adview_parent);
        loadingView = (LoadingView) findViewById(R.id.faceboock_progress);


        sdCardRedPoint = this.findViewById(R.id.setting_sdcard_redpoint);
        updateProgressBar = findViewById(R.id.pb_update);

        // if upgraded
        boolean upgraded = AppStateChecker.isUpgraded(this);
        // adsAllowed is set only here at creation. An upgrade while the screen is open is picked
        // up only by the isUpgraded checks in onResume.
        adsAllowed = !upgraded;
        if (upgraded) {
            // The spinner is hidden at once, since no ad will be loaded to replace it.
            loadingView.setVisibility(View.GONE);
        }

        // All five rows use this activity as their listener, and onClick tells them apart by view
        // id.
        removeAdsItem.setOnClickListener(this);
        shareItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        sdCardItem.setOnClickListener(this);
        upItem.setOnClickListener(this);

        //title back button
        if (goUp != null)
            goUp.setOnClickListener(new MenuMoreClickListener(this, 0));
    }

    /**
     * Builds a local promotion view and puts it alone in adContainer. Nothing happens when
     * initLocalAdList returns -1 or the level has no matching view.
     */
    public final void loadLocalAd() {

        View selfViewTag = null;
        // get self ad type
        int localAdLevel = SelfAdManager.initLocalAdList(context, NQSPFManager.EnumJallaRen.localadlevelwifi);
        // Judging according to different self-advertising levels, and displaying advertisements
        if (localAdLevel != -1) {
            // For levels it does not recognize, selfAd returns the argument, which is null here;
            // the null check below catches that case.
            selfViewTag = selfAd(selfViewTag, localAdLevel);

            if (selfViewTag != null) {
                if (selfViewTag.getTag() != null) {
                    String adTag = selfViewTag.getTag().toString();
                    if ("self_ad_tag_vault".equalsIgnoreCase(adTag)
                            || "self_ad_tag_booster".equalsIgnoreCase(adTag)
                            || "self_ad_tag_wifi".equalsIgnoreCase(adTag)
                            || "self_ad_tag_stk".equalsIgnoreCase(adTag)
                            || "self_ad_tag_novel".equalsIgnoreCase(adTag)
                            || "self_ad_tag_applock".equalsIgnoreCase(adTag)) {
                    } else {
                    }
                }
                //Insert the advertisement into the container
                adContainer.removeAllViews();

                // Inserting at index 0 right after removeAllViews leaves the promotion as the only
                // child.
                adContainer.addView(selfViewTag, 0);

            }
        }
    }

    /**
     * Maps a SelfAdManager level to a tagged promotion view, passing the activity as both
     * arguments. Each tag it can produce has a matching branch in onClick, which reads the tag of
     * the clicked view to pick a store listing.
     */
    private View selfAd(View selfViewTag, int localAdLevel) {
        if (localAdLevel == SelfAdManager.Vault_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_vault");
        } else if (localAdLevel == SelfAdManager.WIFI_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_wifi");
        } else if (localAdLevel == SelfAdManager.STK_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_stk");
        } else if (localAdLevel == SelfAdManager.BOOST_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_booster");
        } else if (localAdLevel == SelfAdManager.NOVEL_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_novel");
        } else if (localAdLevel == SelfAdManager.APPLOCK_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_applock");
        } else if (localAdLevel == SelfAdManager.DREAM_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_drem");
        } else if (localAdLevel == SelfAdManager.CHAT_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_chat");
        } else if (localAdLevel == SelfAdManager.CB_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_cb");
        } else if (localAdLevel == SelfAdManager.STYLE_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_sy");
        } else if (localAdLevel == SelfAdManager.POEM_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_pm");
        } else if (localAdLevel == SelfAdManager.LYNX_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_ly");
        } else if (localAdLevel == SelfAdManager.AFF_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_aff");
        } else if (localAdLevel == SelfAdManager.MS_LEVEL) {
            selfViewTag = SelfAdManager.initViewWithScanLayout(this,
                    this, "self_ad_tag_nqms");
        }
        // A level that matches no branch returns the argument unchanged.
        return selfViewTag;
    }

    public final void showVideoAdsBreakIn() {
        // On a finishing or destroyed activity the call returns early, so no dialog is attached to
        // a dead window.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The waiting spinner is closed first, so only one dialog is on screen.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_for_show_video_ads_break_in, null);
        if (videoAdDialog == null) {
            videoAdDialog = new AlertDialog.Builder(this).create();
        }
        // AlertDialog sets up its own content when it is first shown, so the custom view is set
        // after show() to take its place.
        videoAdDialog.show();
        videoAdDialog.setContentView(view);
        View showAdsRip = view.findViewById(R.id.show_video_rip);
        View cancelRip = view.findViewById(R.id.cancel_show_video_rip);
        // These backgrounds are cast to GradientDrawable, so the layout must give these views
        // shape drawables or a ClassCastException follows.
        GradientDrawable showAdsBg = (GradientDrawable) showAdsRip.getBackground();
        showAdsBg.setShape(GradientDrawable.RECTANGLE);
        showAdsBg.setCornerRadius(6.0f);
        GradientDrawable showIcon = (GradientDrawable) view.findViewById(R.id.bg_show_reward_video_icon).getBackground();
        // Codes 1 and 2 tell the shared MenuMoreClickListener which button was pressed.
        showAdsRip.setOnClickListener(new MenuMoreClickListener(this, 1));
        cancelRip.setOnClickListener(new MenuMoreClickListener(this, 2));

        // Touches outside the dialog are ignored, but the back key can still cancel it.
        videoAdDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows a non-cancelable waiting dialog with a spinning image
     */
    public final void showWaitingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.waiting_layout, null);
        ImageView leavingImage = view.findViewById(R.id.leaving_img);
        // Animation.RESTART has the same value (1) as Animation.RELATIVE_TO_SELF, so the pivot
        // sits at the image's centre, 0.5 of its width and height.
        RotateAnimation mCircleAnimation = new RotateAnimation(0, 360, Animation.RESTART, 0.5F, Animation.RESTART, 0.5F);
        mCircleAnimation.setDuration(1500);
        // -1 is Animation.INFINITE, so the image turns once every 1500 ms without stopping.
        mCircleAnimation.setRepeatCount(-1);
        leavingImage.startAnimation(mCircleAnimation);
        if (waitingDialog == null) {
            waitingDialog = new AlertDialog.Builder(this, R.style.TranslucentTheme).create();
        }
        // The content is set after show() for the same reason as in showVideoAdsBreakIn. Because
        // the dialog is not cancelable, back cannot close it; only code can dismiss it.
        waitingDialog.show();
        waitingDialog.setContentView(view);
        waitingDialog.setCancelable(false);
        waitingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Go to the Master page
     */
    public final void goToAtfMain() {
        loadingView.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setClass(this, AtfMainActivity.class);
        // Fixed extras for AtfMainActivity, passed unchanged.
        intent.putExtra("caller", 6);
        intent.putExtra("call_type", 100);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);

    }

    /**
     * Return redirects to another page
     */
    @Override
    public final void onBackPressed() {
        // Back always opens AtfMainActivity before finishing, instead of returning to the screen
        // below.
        goToAtfMain();
        this.finish();
    }

    /**
     * exit
     */
    @Override
    public final void exit() {
        // Behaves the same as back.
        goToAtfMain();
        this.finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. An id that matches no branch does nothing.
        int id = view.getId();
        if (id == R.id.menu_setttings) {//setting
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(this, ATFSettingsActivity.class));

        } else if (id == R.id.menu_share) {//share
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String msg = getString(R.string.atf_setting_share_text);
            String packageName = DeviceInfo.appId;
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            try {
                // The share event is recorded only if starting the chooser did not throw. On
                // failure the exception is printed and the click has no other effect.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, Intent.createChooser(intent, getString(R.string.atf_setting_notify_share)));
                HashMap<String, Object> eventMap = new HashMap<String, Object>();
                eventMap.put(AFInAppEventParameterName.DESCRIPTION, "ATF_share");
                AppsFlyerLib.getInstance().trackEvent(BaseMenuMoreActivity.this,AFInAppEventType.SHARE,eventMap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.setting_sdcard) {
            Intent intentSdScan = new Intent();
            intentSdScan.setClass(context, SdCardScanActivity.class);
            intentSdScan.putExtra("", "More Page Scan SD Card");
            // Along with starting the scan, this sets isMeumRedPoint to true.
            // MenuMoreActivity.onResume reads that flag and hides the red point on the next
            // resume.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intentSdScan);
            //To remove the SDCARD red point icon
            AppHelpers.putBoolean(context, NQSPFManager.EnumIMConfig.isMeumRedPoint, true);

        } else if (id == R.id.setting_remove_ads) {//removeAds
            new PopupDialog(this, 2).show();

        } else if (id == R.id.setting_up) {
            // The waiting dialog covers the screen during the engine update check, and only code
            // can dismiss it, for example showVideoAdsBreakIn.
            showWaitingDialog();
            AVLEngine.checkUpdate(new CallbackAdapter(this));

        }else if (id == R.id.download_parent || id == R.id.self_ad_big_image) {
            // These ids are not wired in initViews. A clicked view without a tag is ignored.
            if (view.getTag() == null) {
                return;
            }

            String jumpFlag = view.getTag().toString();
            // Tags are compared ignoring case. Each one opens a store listing with a referrer
            // query string, and an unknown tag does nothing.
            if ("self_ad_tag_vault".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.jallaren.ps", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_wifi".equalsIgnoreCase(jumpFlag)) {
                String packageWifi = DeviceInfo.appId;
                PackageAndTimeHelpers.openStorePage(context,
                        "com.ralretia.wifi", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_stk".equalsIgnoreCase(jumpFlag)) {
                String packageStk = DeviceInfo.appId;
                PackageAndTimeHelpers.openStorePage(context,
                        "com.lxyd.stk", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_booster".equalsIgnoreCase(jumpFlag)) {
                String packageBoost = DeviceInfo.appId;
                PackageAndTimeHelpers.openStorePage(context,
                        "com.lxyd.optimization", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_novel".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.scone.reading", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_applock".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.lexing.applock", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_drem".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.lexing.dream.interpretation", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_chat".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.lxyd.ai", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_sy".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.lexing.style.ai", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DMorePage");
            } else if ("self_ad_tag_ly".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.picoo.newlynx", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_aff".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.puff.antivirus", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_pm".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.lexing.ai.imagetopoem", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_nqms".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.nqmobile.antivirus20", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_cb".equalsIgnoreCase(jumpFlag)) {
                PackageAndTimeHelpers.openStorePage(context,
                        "com.jallaren.mm", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            }

        } else if (id == R.id.ad_close) {//close self_ad
            // The close button empties the container, so onResume treats it as free at its next
            // hourly check.
            adContainer.removeAllViews();
        }
    }


    /**
     * Static helper that takes the activity explicitly. It fades the update bar in from alpha 0.1
     * to 1 over 800 ms, makes it visible, and starts an engine update with an EngineCallback built
     * on the activity.
     */
    public static void startUpdate(BaseMenuMoreActivity act) {
        ObjectAnimator an = ObjectAnimator.ofFloat(act.updateProgressBar, "alpha", 0.1f, 1);
        an.setDuration(800);
        an.start();
        act.updateProgressBar.setVisibility(View.VISIBLE);
        AVLEngine.update(new EngineCallback(act, 9));
    }

    /**
     * Logs a fixed debug line, then starts the intent from the given context. A null intent
     * returns before startActivity is reached.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if(intent == null)
            return;
        context.startActivity(intent);
    }
}
