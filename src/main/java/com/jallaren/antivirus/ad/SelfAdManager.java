/*
 * Shows promotion cards for a fixed list of other apps' packages and rotates which one comes up
 * next. initLocalAdList checks which of those packages are installed and builds a LocalAd list of
 * the missing ones with their levels. It reads the saved level from a PrefsStore and hands both to
 * resetLevel, which returns the level to show and saves the next one. initSelfAdView and the
 * init*Layout methods inflate a card, fill it from a tag, and send clicks to one caller-supplied
 * listener. All state is static: install flags, the last chosen level and the store, which only
 * initLocalAdList assigns.
 */
package com.jallaren.antivirus.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.module.detect.DetectResultActivity;
import com.jallaren.antivirus.util.NQSPFManager;

import java.util.ArrayList;

import app.power.DeviceInfo;
import app.power.AppUtils;

public class SelfAdManager {

    // 所有自广告的tag
    public static final String TAG_VAULT = "self_ad_tag_vault";
    public static final String TAG_BOOSTER = "self_ad_tag_booster";
    public static final String TAG_WIFI_DOCTOR = "self_ad_tag_wifi";
    public static final String TAG_STK = "self_ad_tag_stk";
    public static final String TAG_Novel = "self_ad_tag_novel";
    public static final String TAG_Applock = "self_ad_tag_applock";
    public static final String TAG_Dream = "self_ad_tag_drem";
    public static final String TAG_Chat = "self_ad_tag_chat";
    public static final String TAG_AFF = "self_ad_tag_aff";
    public static final String TAG_VAULT_1 = "self_ad_tag_vault_1";
    public static final String TAG_BOOSTER_1 = "self_ad_tag_booster_1";
    public static final String TAG_WIFI_DOCTOR_1 = "self_ad_tag_wifi_1";
    public static final String TAG_STK_1 = "self_ad_tag_stk_1";
    public static final String TAG_Novel_1 = "self_ad_tag_novel_1";
    public static final String TAG_Applock_1 = "self_ad_tag_applock_1";
    public static final String TAG_Dream_1 = "self_ad_tag_drem_1";
    public static final String TAG_Chat_1 = "self_ad_tag_chat_1";
    public static final String TAG_AFF_1 = "self_ad_tag_aff_1";
    /**
     * For most apps the _1 tag renders the same content as the base tag in initSelfAds; for Vault,
     * booster, wifi and STK only the base tag has a branch there.
     */
    public static final String TAG_SY = "self_ad_tag_sy";
    public static final String TAG_SY_1 = "self_ad_tag_sy_1";
    public static final String TAG_POEM = "self_ad_tag_pm";
    public static final String TAG_POEM_1 = "self_ad_tag_pm_1";
    public static final String TAG_LYNX = "self_ad_tag_ly";
    public static final String TAG_LYNX_1 = "self_ad_tag_ly_1";
    public static final String TAG_CB = "self_ad_tag_cb";
    public static final String TAG_CB_1 = "self_ad_tag_cb_1";
    public static final String TAG_NQMS = "self_ad_tag_nqms";
    public static final String TAG_NQMS_1 = "self_ad_tag_nqms_1";
    /**
     * Priority ladder: every level after AFF_LEVEL is an offset from it, giving Vault 15, AFF 14,
     * WIFI 13, CB 12, STK 11 and so on down to NOVEL 2 and Picoo 1, each value distinct. The
     * derived values are computed once at class initialisation, so reassigning Vault_LEVEL later
     * does not move the others.
     */
    public static int Vault_LEVEL = 15;
    /**
     * Start and wrap-around point of the rotation in resetLevel; it equals Vault_LEVEL, so the
     * rotation restarts at the Vault card.
     */
    public static int topLevel = 15;
    public static int AFF_LEVEL = Vault_LEVEL - 1;
    public static int WIFI_LEVEL = AFF_LEVEL - 1;
    public static int CB_LEVEL = AFF_LEVEL - 2;
    public static int STK_LEVEL = AFF_LEVEL - 3;
    public static int BOOST_LEVEL = AFF_LEVEL - 4;
    public static int POEM_LEVEL = AFF_LEVEL - 5;
    public static int STYLE_LEVEL = AFF_LEVEL - 6;
    public static int APPLOCK_LEVEL = AFF_LEVEL - 7;
    public static int MS_LEVEL = AFF_LEVEL - 8;
    public static int LYNX_LEVEL = AFF_LEVEL - 9;
    public static int DREAM_LEVEL = AFF_LEVEL - 10;
    public static int CHAT_LEVEL = AFF_LEVEL - 11;
    public static int NOVEL_LEVEL = AFF_LEVEL - 12;
    /**
     * Floor of the rotation (1). No LocalAd is ever built with this level, so resetLevel only
     * passes through it on the way back to topLevel.
     */
    public static int Picoo_LEVEL = AFF_LEVEL - 13;
    /**
     * Last level chosen by resetLevel, kept for the life of the process. It stays -1 until a match
     * is found and is returned unchanged when no new level can be chosen.
     */
    private static Integer currentLevelInteger = -1;
    /**
     * Install flags are overwritten on each initLocalAdList call and read only inside that method.
     */
    private static boolean isInstallVt = false;
    private static boolean isInstallAFF = false;
    private static boolean isInstallWIFI = false;
    private static boolean isInstallCB = false;
    private static boolean isInstallSTK = false;
    private static boolean isInstallBST = false;
    private static boolean isInstallDREAM = false;
    private static boolean isInstallCHAT = false;
    private static boolean isInstallPOEM = false;
    private static boolean isInstallSY = false;
    private static boolean isInstallAPPLOCK = false;
    private static boolean isInstallLYNX = false;
    private static boolean isInstallNOVEL = false;
    private static boolean isInstallMS = false;
    // 保存下一次展示的广告level
    private static PrefsStore jallarenSpf;
    /**
     * Wraps a card in a vertical LinearLayout that fills the parent's width and wraps its content
     * height. This gives initSelfAdView a uniform outer container whichever card layout was
     * inflated.
     */
    public static LinearLayout createView(View view) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.gravity = Gravity.CENTER;
        // The wrapper's context is the application instance, not the activity that the inner view
        // was inflated with.
        LinearLayout linearLayout = new LinearLayout(CrashApplication.instance);
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(view);
        return linearLayout;
    }

    /**
     * Returns the level of the card to show next, or -1 when every checked package is installed.
     * Calling it also refreshes the install flags and the jallarenSpf store as a side effect.
     */
    public static int initLocalAdList(Context context, com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen enumJallaRen) {
        isInstallVt = AppUtils.isPackageInstalled(context, "com.jallaren.ps");
        isInstallAFF = AppUtils.isPackageInstalled(context, "com.ralretia.antivirus");
        isInstallWIFI = AppUtils.isPackageInstalled(context, "com.ralretia.wifi");
        isInstallCB = AppUtils.isPackageInstalled(context, "com.jallaren.mm");
        isInstallSTK = AppUtils.isPackageInstalled(context, "com.lxyd.stk");
        isInstallBST = AppUtils.isPackageInstalled(context, "com.lxyd.optimization");
        isInstallPOEM = AppUtils.isPackageInstalled(context, "com.lexing.ai.imagetopoem");
        isInstallSY = AppUtils.isPackageInstalled(context, "com.lexing.style.ai");
        isInstallAPPLOCK = AppUtils.isPackageInstalled(context, "com.lexing.applock");
        isInstallLYNX = AppUtils.isPackageInstalled(context, "com.picoo.newlynx");
        isInstallDREAM = AppUtils.isPackageInstalled(context, "com.lexing.dream.interpretation");
        isInstallCHAT = AppUtils.isPackageInstalled(context, "com.lxyd.ai");
        isInstallNOVEL = AppUtils.isPackageInstalled(context, "com.scone.reading");
        isInstallMS = AppUtils.isPackageInstalled(context, "com.nqmobile.antivirus20");
        // When everything is installed it returns before reading or writing the store, so the
        // saved rotation position is left where it was.
        if (isInstallVt && isInstallAFF && isInstallMS && isInstallWIFI && isInstallCB
                && isInstallSTK && isInstallBST && isInstallPOEM && isInstallSY
                && isInstallAPPLOCK && isInstallLYNX && isInstallDREAM && isInstallCHAT
                && isInstallNOVEL) {
            return -1;
        }
        // Entries are added in check order, not level order. resetLevel matches by level, and
        // levels are distinct, so the order has no effect and at most one entry can match.
        ArrayList<LocalAd> localAds = new ArrayList<LocalAd>();
        if (!isInstallVt) {
            LocalAd local1 = new LocalAd("com.jallaren.ps", Vault_LEVEL);
            localAds.add(local1);
        }
        if (!isInstallAFF) {
            LocalAd aff = new LocalAd("com.ralretia.antivirus", AFF_LEVEL);
            localAds.add(aff);
        }
        if (!isInstallMS) {
            LocalAd ms = new LocalAd("com.puff.antivirus", MS_LEVEL);
            localAds.add(ms);
        }
        if (!isInstallWIFI) {
            LocalAd wifi = new LocalAd("com.ralretia.wifi", WIFI_LEVEL);
            localAds.add(wifi);
        }
        if (!isInstallCB) {
            LocalAd cb = new LocalAd("com.jallaren.mm", CB_LEVEL);
            localAds.add(cb);
        }
        if (!isInstallSTK) {
            LocalAd stk = new LocalAd("com.lxyd.stk", STK_LEVEL);
            localAds.add(stk);
        }
        if (!isInstallBST) {
            LocalAd bst = new LocalAd("com.lxyd.optimization", BOOST_LEVEL);
            localAds.add(bst);
        }
        if (!isInstallPOEM) {
            LocalAd poem = new LocalAd("com.lexing.ai.imagetopoem", POEM_LEVEL);
            localAds.add(poem);
        }
        if (!isInstallSY) {
            LocalAd sy = new LocalAd("com.lexing.style.ai", STYLE_LEVEL);
            localAds.add(sy);
        }
        if (!isInstallAPPLOCK) {
            LocalAd applock = new LocalAd("com.lexing.applock", APPLOCK_LEVEL);
            localAds.add(applock);
        }
        if (!isInstallLYNX) {
            LocalAd lynx = new LocalAd("com.picoo.newlynx", LYNX_LEVEL);
            localAds.add(lynx);
        }
        if (!isInstallDREAM) {
            LocalAd dream = new LocalAd("com.lexing.dream.interpretation", DREAM_LEVEL);
            localAds.add(dream);
        }
        if (!isInstallCHAT) {
            LocalAd chat = new LocalAd("com.lxyd.ai", CHAT_LEVEL);
            localAds.add(chat);
        }
        if (!isInstallNOVEL) {
            LocalAd novel = new LocalAd("com.scone.reading", NOVEL_LEVEL);
            localAds.add(novel);
        }

        int  size = localAds.size();
        ComponentHub componentHub = ComponentHub.getInstance(context);
        // The hub's dependencyGroups field is cast to PrefsStore, so that field must hold a
        // PrefsStore or this line throws ClassCastException.
        jallarenSpf = (PrefsStore) componentHub.dependencyGroups;
        // Reads the saved rotation position for the enumJallaRen key, passing topLevel along with
        // it.
        int keyLevel = jallarenSpf.getInt(topLevel,enumJallaRen);
        return resetLevel(keyLevel,localAds,enumJallaRen);
    }

    public static View initSelfAdView(Activity activity,
                                      View.OnClickListener listener, String tag) {
        // Result screens get the scan card layout and every other activity gets the standard one.
        // Either way the card is wrapped by createView.
        View view = createView(activity instanceof DetectResultActivity ?
                initViewWithScanLayout(activity, listener, tag) : initView(activity, listener, tag));
        // The tag is set on the wrapper as well as on the inner view and the download area. A
        // listener can therefore identify the card from whichever of those views it receives.
        view.setTag(tag);
        return view;
    }

    /**
     * Points the download area, close button and whole card at the same listener, then picks the
     * logo, banner, title and subtitle by a case-insensitive tag match. A tag with no matching
     * branch, including null, leaves the layout's own defaults in place.
     */
    private static void initSelfAds(View.OnClickListener listener, String tag, View view) {
        view.setTag(tag);
        ImageView logo = view.findViewById(R.id.self_ad_logo);
        ImageView banner = view.findViewById(R.id.self_ad_big_image);
        TextView title = view.findViewById(R.id.self_ad_name);
        TextView subtitle = view.findViewById(R.id.self_ad_desc);
        ImageView close = view.findViewById(R.id.ad_close);
        View downLoad = view.findViewById(R.id.download_parent);
        // Every layout passed here must contain download_parent and ad_close, otherwise these
        // calls throw NullPointerException.
        downLoad.setOnClickListener(listener);
        close.setOnClickListener(listener);
        downLoad.setTag(tag);
        String staticWorkflow = DeviceInfo.appId;
        if (TAG_VAULT.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.vault_logo);
            banner.setImageResource(R.drawable.self_vault3);
            title.setText(R.string.vault_title_little);
            subtitle.setText(R.string.vault_text_little);
        } else if (TAG_BOOSTER.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.booster_logo);
            banner.setImageResource(R.drawable.self_booster3);
            title.setText(R.string.booster_title_big);
            subtitle.setText(R.string.booster_big_text);
        } else if (TAG_WIFI_DOCTOR.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.wifi_logo);
            banner.setImageResource(R.drawable.wifi_card);
            title.setText(R.string.wifi_title_little);
            subtitle.setText(R.string.wifi_title_subtitle);
        } else if (TAG_STK.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.self_stk_logo);
            banner.setImageResource(R.drawable.self_stk_card);
            title.setText(R.string.stk_title_little);
            subtitle.setText(R.string.stk_title_subtitle);
        } else if (TAG_Novel.equalsIgnoreCase(tag) || TAG_Novel_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.novel_logo);
            banner.setImageResource(R.drawable.self_novel);
            title.setText(R.string.novel_title);
            subtitle.setText(R.string.novel_title_subtitle);
        } else if (TAG_Applock.equalsIgnoreCase(tag) || TAG_Applock_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.applock_logo);
            banner.setImageResource(R.drawable.self_applock);
            title.setText(R.string.applock_title);
            subtitle.setText(R.string.applock_title_subtitle);
        } else if (TAG_Dream.equalsIgnoreCase(tag) || TAG_Dream_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.self_dream_icon);
            banner.setImageResource(R.drawable.self_dream_banner);
            title.setText(R.string.dream_title);
            subtitle.setText(R.string.dream_desc);
        } else if (TAG_Chat.equalsIgnoreCase(tag) || TAG_Chat_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.self_chat_icon);
            banner.setImageResource(R.drawable.self_chat_banner);
            title.setText(R.string.chat_title);
            subtitle.setText(R.string.chat_desc);
        } else if (TAG_AFF.equalsIgnoreCase(tag) || TAG_AFF_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.aff_logo);
            banner.setImageResource(R.drawable.aff_card);
            title.setText(R.string.aff_title);
            subtitle.setText(R.string.aff_subtitle);
        } else if ( TAG_SY.equalsIgnoreCase(tag) || TAG_SY_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.style_icon);
            banner.setImageResource(R.drawable.style_ai_banner);
            title.setText(R.string.style_title);
            subtitle.setText(R.string.style_des);
        } else if ( TAG_NQMS.equalsIgnoreCase(tag) || TAG_NQMS_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.nqms_logo);
            banner.setImageResource(R.drawable.nqms_card);
            title.setText(R.string.ms_title);
            subtitle.setText(R.string.ms_subtitle);
        } else if ( TAG_LYNX.equalsIgnoreCase(tag) || TAG_LYNX_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.lynx_logo);
            banner.setImageResource(R.drawable.lynx_card);
            title.setText(R.string.lynx_title);
            subtitle.setText(R.string.lynx_subtitle);
        } else if ( TAG_POEM.equalsIgnoreCase(tag) || TAG_POEM_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.poem_icon);
            banner.setImageResource(R.drawable.poem_card);
            title.setText(R.string.poetry_title);
            subtitle.setText(R.string.poetry_subtitle);
        } else if ( TAG_CB.equalsIgnoreCase(tag) || TAG_CB_1.equalsIgnoreCase(tag)) {
            logo.setImageResource(R.drawable.cb_logo);
            banner.setImageResource(R.drawable.cb_card);
            title.setText(R.string.cb_title);
            subtitle.setText(R.string.cb_subtitle);
        }

        // Taps on the card body also reach the listener, so the listener must tell the close
        // button apart from the rest by the clicked view.
        view.setOnClickListener(listener);
    }

    /**
     * Standard card, not wrapped. With a null root the inflated view's root layout attributes are
     * not applied until it is added to a parent.
     */
    public static View initView(Activity activity, View.OnClickListener listener, String tag) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.self_ad_standard3, null);
        initSelfAds(listener, tag, view);
        return view;

    }

    /**
     * Caller card variant. Unlike initSelfAdView it returns the bare inflated view without the
     * createView wrapper.
     */
    public static View initViewWithCallerLayout(Activity activity, View.OnClickListener listener, String tag) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.self_ad_caller, null);
        initSelfAds(listener, tag, view);
        return view;
    }

    /**
     * Scan-result card, chosen by initSelfAdView for DetectResultActivity.
     */
    public static View initViewWithScanLayout(Activity activity, View.OnClickListener listener, String tag) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ad_scan_self_ad_first, null);
        initSelfAds(listener, tag, view);
        return view;
    }

    /**
     * Returns false when either view is null.
     */
    public static boolean isSeenInSide(View bar, final View view) {
        if (view == null || bar == null) {
            return false;
        }

        // The result is bar.getLocalVisibleRect: true when some part of bar is visible on screen.
        // That call sets scrollBounds to bar's visible area, replacing the rect that getHitRect
        // filled.
        Rect scrollBounds = new Rect();
        view.getHitRect(scrollBounds);
        return bar.getLocalVisibleRect(scrollBounds);
    }


    /**
     * Picks the next ad to show by rotating down the level ladder from the saved level, skipping
     * levels whose package is installed. It returns the chosen level and saves the one below it,
     * so each call advances the rotation by one ad. For example, with Vault and AFF installed and
     * 15 saved, 15 and 14 find no match and 13 (WIFI) is returned, with 12 saved. It uses
     * jallarenSpf, so it must run after initLocalAdList has assigned it.
     */
    private static int resetLevel(int keyLevel, ArrayList<LocalAd> localAds, com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen enumJallaRen) {
        // An empty list is not reached from initLocalAdList, which returns -1 first. For other
        // callers it yields the previous choice, or -1.
        if(localAds == null || localAds.size() <= 0){
            return currentLevelInteger;
        }
        // Stops at the one entry whose level equals the current key.
        for (int i = 0; i < localAds.size(); i++) {
            if(localAds.get(i).getLevel() == keyLevel){
                currentLevelInteger = keyLevel;

                // 保存下一次的level，低于最低level时回到最高level
                int reduceLevel = (keyLevel - 1) < Picoo_LEVEL ? topLevel : keyLevel -1;
                jallarenSpf.putInt(reduceLevel, enumJallaRen);
                return currentLevelInteger;
            }
        }

        // Walks down one level per recursive call, wrapping from Picoo to topLevel. Every listed
        // level lies between 2 and 15 and the list is non-empty, so a match is found within one
        // full cycle of at most 15 calls.
        if(keyLevel <= topLevel && keyLevel >= Picoo_LEVEL){
            int reduce = (keyLevel - 1) >= Picoo_LEVEL ? (keyLevel - 1) : topLevel;
            keyLevel = reduce;
            return resetLevel(keyLevel,localAds, enumJallaRen);
        }else{
            // A saved level outside Picoo..topLevel is not corrected. Nothing is saved, and the
            // previous choice, or -1, is returned on every later call until the store holds an
            // in-range value.
            return currentLevelInteger;
        }

    }

}
