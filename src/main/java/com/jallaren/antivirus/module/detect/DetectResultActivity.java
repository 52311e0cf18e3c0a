/*
 * Shows the result of a network check. setupContent reads a list of message ids from the
 * "key_data" extra, builds result items and sets allClear, which picks the page colors. Unless ads
 * are off, it shows native slot "4" when NetworkHelper.isAppConnected() is true and the slot is
 * loaded; otherwise it shows a self-promotion view chosen by SelfAdManager, whose tag picks the
 * store page opened on click. Back and exit both finish, then call reportAndExit. A local receiver
 * for "action_result_ad_gone" lives from setupContent until onDestroy.
 */
package com.jallaren.antivirus.module.detect;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ad.update.AdEventForwarder;
import ad.update.AdLoader2;
import ad.update.AppState;
import ad.update.MultiActionReceiver;

import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R;
import com.jallaren.antivirus.ad.SelfAdManager;
import com.jallaren.antivirus.base.BaseBackActivity;
import com.jallaren.antivirus.util.NQSPFManager;

import java.util.ArrayList;

import widget.BackgroundHelper;
import market.MarketInfo;
import prefs.AppStateChecker;

public class DetectResultActivity extends BaseBackActivity {
    public static final int NO_FLAG = 0;

    /**
     * Self reference used as the context for LocalBroadcastManager in both setupContent and
     * onDestroy, so registering and unregistering go through the same manager.
     */
    public DetectResultActivity activity;
    public LinearLayout resultContainer;
    public LinearLayout adContainer;
    public DetectResultItemView resultItemView;
    /**
     * Stays true only when the key_data list is empty; onResume reads it to choose between the
     * success colors and the issue colors.
     */
    public boolean allClear = true;
    public RelativeLayout titleLayout3;
    /**
     * Decides whether reportAndExit sends the back_to_main broadcast; false when the extra is
     * missing.
     */
    public boolean fromAction = false;

    @Override
    public final String getTitleText() {
        return getString(R.string.network_detect);
    }

    @Override
    public final void setupContent(FrameLayout frameLayout) {
        this.activity = this;
        // Callers must supply this extra: an absent extra yields null, and the list is used below
        // without a null check.
        ArrayList<Integer> lastMessages = getIntent().getIntegerArrayListExtra("key_data");
        fromAction = getIntent().getBooleanExtra("key_flag_action_source", false);
        int layout = R.layout.activity_detect_result;

        // goUpIcon was set by BaseBackActivity.onCreate before this method runs, so the base back
        // icon is swapped here.
        if(goUpIcon != null)
            goUpIcon.setImageResource(R.drawable.result_back);

        View rootView = View.inflate(this, layout, frameLayout);
        AppState.activity = this;
        resultContainer = rootView.findViewById(R.id.detect_result);
        // The activity's findViewById searches the whole window, not just rootView.
        titleLayout3 = findViewById(R.id.title_rl);
        // Example: [a, b] builds two items with flag 1 at positions 0 and 1. [a] builds one
        // NO_FLAG item bound to a. [] builds one NO_FLAG item bound to the success string and
        // leaves allClear true.
        allClear = lastMessages.isEmpty();

        if (lastMessages.size() > 1) {
            for (int idx = 0; idx < lastMessages.size(); ++idx) {
                // The field is overwritten on each pass, so after the loop it points at the last
                // item only; only that item is animated below and canceled in onDestroy.
                resultItemView = new DetectResultItemView(this, 1);
                // The explicit index keeps the items in list order, ahead of any views the
                // container already holds.
                resultContainer.addView(resultItemView, idx);
                resultItemView.bindResult(lastMessages.get(idx));
            }
        } else {
            resultItemView = new DetectResultItemView(this, NO_FLAG);
            resultContainer.addView(resultItemView);
            resultItemView.bindResult(allClear ? R.string.detect_success : lastMessages.get(0));
        }

        adContainer = rootView.findViewById(R.id.ad_container);
        // LocalBroadcastManager delivers only broadcasts sent inside this process; the matching
        // unregister is in onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(adGoneReceiver,
                new IntentFilter("action_result_ad_gone"));

        if (!AppStateChecker.isAdFree(this)) {
            // The binders are set up lazily, whenever either one is missing, before any native
            // slot is shown.
            if (AppState.primaryNativeBinder == null || AppState.secondaryNativeBinder == null)
                com.bumptech.glide.MiscHelpers.setUpNativeAdBinders();

            boolean nativeLoaded = AdLoader2.isLoaded("4");
            // The native ad is used only when NetworkHelper.isAppConnected() is true and slot "4" is already loaded.
            // Otherwise the self-promotion fallback below is tried.
            if (com.google.firebase.NetworkHelper.isAppConnected() && nativeLoaded) {
                AdLoader2 adLoader2 = new AdLoader2("4");
                // The listener is attached before show so that this slot's events reach this
                // activity.
                adLoader2.listener = new AdEventForwarder(this, 1);
                adLoader2.show(adContainer);
            } else {
                // A result of -1 skips the fallback. Any other value that none of the branches
                // below matches leaves adView null, so nothing is added.
                int values = SelfAdManager.initLocalAdList(context, NQSPFManager.EnumJallaRen.localadlevelwifi);
                if (values != -1) {
                    View adView = null;
                    // Each level picks a tag string, and onClick matches the same strings to
                    // choose a store page, so the two lists must stay in step.
                    if (values == SelfAdManager.Vault_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_vault");
                    } else if (values == SelfAdManager.WIFI_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_wifi");
                    } else if (values == SelfAdManager.STK_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_stk");
                    } else if (values == SelfAdManager.BOOST_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_booster");
                    } else if (values == SelfAdManager.NOVEL_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_novel");
                    } else if (values == SelfAdManager.APPLOCK_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_applock");
                    } else if (values == SelfAdManager.DREAM_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_drem");
                    } else if (values == SelfAdManager.CHAT_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_chat");
                    } else if (values == SelfAdManager.CB_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_cb");
                    } else if (values == SelfAdManager.STYLE_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_sy");
                    } else if (values == SelfAdManager.POEM_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_pm");
                    } else if (values == SelfAdManager.LYNX_LEVEL) {
                       adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_ly");
                    } else if (values == SelfAdManager.AFF_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_aff");
                    } else if (values == SelfAdManager.MS_LEVEL) {
                        adView = SelfAdManager.initViewWithScanLayout(this, this, "self_ad_tag_nqms");
                    }
                    if (adView != null) {
                        if (adView.getTag() != null) {
                            String tabData = adView.getTag().toString();
                            // The tag checks have no further effect
                            if (!"self_ad_tag_vault".equalsIgnoreCase(tabData)
                                    && !"self_ad_tag_booster".equalsIgnoreCase(tabData)
                                    && !"self_ad_tag_wifi".equalsIgnoreCase(tabData)
                                    && !"self_ad_tag_stk".equalsIgnoreCase(tabData)
                                    && !"self_ad_tag_novel".equalsIgnoreCase(tabData)
                                    && !"self_ad_tag_applock".equalsIgnoreCase(tabData)
                                    && !"self_ad_tag_drem".equalsIgnoreCase(tabData)) {
                                "self_ad_tag_chat".equalsIgnoreCase(tabData);
                            }
                        }
                        // Index 0 puts the promotion ahead of anything already in the container.
                        adContainer.addView(adView, 0);
                        ViewTreeObserver resultAdShowObserver = adContainer.getViewTreeObserver();
                        // A new global layout listener is added on each setup and fires on layout
                        // passes of the container's view tree.
                        resultAdShowObserver.addOnGlobalLayoutListener(new DetectLayoutListener(this, 1));
                    }
                }
            }
        }
        // Runs whichever ad path was taken; the last item grows from scale zero to full size over
        // 500 ms.
        resultItemView.setScaleX(0F);
        resultItemView.setScaleY(0F);
        resultItemView.animate().scaleX(1F).scaleY(1F).setDuration(500).start();
    }

    /**
     * Does not finish by itself; onBackPressed and exit finish first and then call this. Slot "5"
     * is shown only when already loaded, and with no container.
     */
    public final void reportAndExit() {
        if (AdLoader2.isLoaded("5")) {
            AdLoader2 adLoader2 = new AdLoader2("5");
            adLoader2.listener = new DetectAdListener();
            adLoader2.show(null);
        }

        if (fromAction) {
            Intent intent = new Intent("back_to_main");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Replaces BaseBackActivity.onClick, so clicks here never use the 500 ms finish rule. Ids
        // other than those below are ignored.
        final int viewId = view.getId();

        // Only views carrying a tag respond. The tag selects the package and referrer passed to
        // PackageAndTimeHelpers.openStorePage.
        if (viewId == R.id.download_parent
                || viewId == R.id.big_layout) {
            // Views without a tag do nothing.
            if (view.getTag() == null)
                return;

            String tabData = view.getTag().toString();
            // Tags match regardless of case. Each branch passes a package name and a
            // percent-encoded referrer query. The tags from vault through chat use the WifiPage
            // campaign, and the rest use ResultPage.
            if ("self_ad_tag_vault".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.jallaren.ps",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DWifiPage");
            } else if ("self_ad_tag_wifi".equalsIgnoreCase(tabData)) {
                String channel = MarketInfo.channel;
                PackageAndTimeHelpers.openStorePage(context, "com.ralretia.wifi",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DWifiPage");
            } else if ("self_ad_tag_stk".equalsIgnoreCase(tabData)) {
                String channel = MarketInfo.channel;
                PackageAndTimeHelpers.openStorePage(context, "com.lxyd.stk",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DWifiPage");
            } else if ("self_ad_tag_booster".equalsIgnoreCase(tabData)) {
                String channel = MarketInfo.channel;
                PackageAndTimeHelpers.openStorePage(context, "com.lxyd.optimization",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DWifiPage");
            } else if ("self_ad_tag_novel".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.scone.reading",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DWifiPage");
            } else if ("self_ad_tag_applock".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.lexing.applock",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DWifiPage");
            } else if ("self_ad_tag_drem".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.lexing.dream.interpretation",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DWifiPage");
            } else if ("self_ad_tag_chat".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.lxyd.ai",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DWifiPage");
            } else if ("self_ad_tag_sy".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.lexing.style.ai",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_ly".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.picoo.newlynx",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_aff".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.puff.antivirus",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_pm".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.lexing.ai.imagetopoem",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DResultPage");
            }else if ("self_ad_tag_nqms".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.nqmobile.antivirus20",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DResultPage");
            }else if ("self_ad_tag_cb".equalsIgnoreCase(tabData)) {
                PackageAndTimeHelpers.openStorePage(context, "com.jallaren.mm",
                        "&referrer=" +
                                "utm_source%3DATF" +
                                "%26utm_medium%3DATFPromo" +
                                "%26utm_campaign%3DResultPage");
            }
        } else if (viewId == R.id.ad_close) {
            // Removes every child, whether native ad or promotion.
            adContainer.removeAllViews();
        }
    }

    @Override
    public final void onBackPressed() {
        // The base back handling finishes the activity, and reportAndExit then runs on the
        // finishing instance.
        super.onBackPressed();
        reportAndExit();
    }

    @Override
    public final void onDestroy() {
        // Only the last item created in setupContent is referenced here.
        resultItemView.animate().cancel();

        // Unregistered from the same manager, reached through activity, that registered it in
        // setupContent.
        if (adGoneReceiver != null)
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(adGoneReceiver);

        super.onDestroy();
    }

    /**
     * A field initializer, so the receiver exists before onCreate calls setupContent and registers
     * it.
     */
    public final MultiActionReceiver adGoneReceiver = new MultiActionReceiver(this, 3);

    @Override
    public final void onResume() {
        super.onResume();

        // Runs after BaseBackActivity.onResume, so these colors replace the title color set there;
        // titleLayout is the bar found by BaseActivity.onResume.
        if (!allClear) {
            setViewBackgroundColor(contentView, R.color.wifi_home_undetected_bg_startcolor);
            setViewBackgroundColor(titleLayout, R.color.wifi_home_undetected_bg_startcolor);
            BackgroundHelper.setBackground(resultContainer, R.drawable.wifi_detect_home_undetected_bg);
        } else {
            setViewBackgroundColor(contentView, R.color.activity_shading_bg_startcolor);
            setViewBackgroundColor(titleLayout, R.color.activity_shading_bg_startcolor);
        }
    }

    @Override
    public final void exit() {
        // Same order as onBackPressed: finish first, then the ad and broadcast step.
        finish();
        reportAndExit();
    }
}
