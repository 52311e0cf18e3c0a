/*
 * Shows the scan result page. In onCreateView it registers two local broadcast receivers, binds
 * the layout and fills the cloud and local counts from the launching intent. It then either places
 * a new-user ad at once or starts an asynchronous AdLoader2 load. When an ad view is placed, its
 * tag decides whether a stored first-page countdown is decremented and whether the top layout is
 * re-centred around a banner. The SD-card buttons open the SD-card scan. After that screen
 * broadcasts its return, onResume animates the button into a booster/store action that later
 * clicks launch, and onDestroy unregisters the receivers.
 */
package app.fenletra;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.ad.SafeResultNewUserAd;
import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.safedk.android.utils.Logger;

import ad.update.AdEventForwarder;
import ad.update.AdLoader2;

import app.antivirus.ui.ActionClickListener;
import app.antivirus.ui.ClickActionHandler;

import app.power.AppUtils;

import prefs.AppStateChecker;

public class SafeResultFragment extends Fragment implements View.OnClickListener {
    public ResultActivity activity;
    public String adTag;
    public LinearLayout adContainer;
    public AdLoader2 adLoader;
    /**
     * Set when the swap animation starts in onResume; with sdcardReturned it switches SD-card
     * clicks from the scan to the booster/store action.
     */
    public boolean animated = false;
    public TextView descText;
    /**
     * Taken from the has_virus intent extra; when true, the new-user ad is placed immediately
     * instead of loading ad slot "2".
     */
    public boolean hasVirus = false;
    /**
     * Mode 0 receiver, built with the fragment so it exists both for registration in onCreateView
     * and unregistration in onDestroy.
     */
    public final ResultBroadcastReceiver resultAdGoneReceiver = new ResultBroadcastReceiver(this, 0);
    public View rootView;
    public RelativeLayout safeRootLayout;
    public View sdcardAdParent;
    /**
     * Mode 1 receiver, replaced on each onCreateView after the previous instance is unregistered.
     */
    public ResultBroadcastReceiver sdcardReturnReceiver;
    public boolean sdcardReturned = false;
    /**
     * Starts as the full-screen SD-card button and is redirected to the title-bar button when no
     * ad view exists; both animations act on whichever it holds at the time.
     */
    public ImageView sdcardButton;
    public PrefsStore prefs;
    public SafeResultNewUserAd newUserAd;
    public RelativeLayout titleSafeLayout;
    public ImageView titleSdcardButton;
    public RelativeLayout topLayout;
    public RelativeLayout topSafeView;

    /**
     * Returns null for an untagged view, otherwise the tag's string form, which callers compare
     * case-insensitively against known ad tags.
     */
    public static String getViewTag(View view) {
        return view.getTag() != null ? view.getTag().toString() : null;
    }

    /**
     * Adds the view only when it has a tag outside the isAdTagSupported set; untagged views and
     * the five listed network tags are not added here.
     */
    public final void addAdView(View view) {
        if (this.adTag != null && !isAdTagSupported()) {
            // A view can have only one parent and addView throws otherwise, so the current parent
            // is emptied first; this removes every child of that parent, not just this view.
            if (view.getParent() != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeAllViews();
                }
            }
            // Index 0 places the ad before any existing children of the container.
            this.adContainer.addView(view, 0);
        }
    }

    /**
     * With no ad view, it shows the plain result layout and title bar and redirects sdcardButton
     * to the title button. With an ad view carrying a supported tag, it decrements a stored
     * first-page counter. When that counter reaches 0, it stores result_user_status = 1 and
     * result_user_hassetStatus = true, which ResultFragmentTask reads to stop offering the first
     * page.
     */
    public final void updateAdFirstPageCount() {
        int i;
        if (this.newUserAd != null) {
            View adView = this.newUserAd.getAdView();
            if (adView == null) {
                this.safeRootLayout.setVisibility(View.VISIBLE);
                this.titleSafeLayout.setVisibility(View.VISIBLE);
                this.sdcardButton = this.titleSdcardButton;
            } else {
                this.adTag = getViewTag(adView);
                NQSPFManager$EnumJallaRen countKey = null;
                if (this.adTag != null && isAdTagSupported()) {
                    // With use_old_fb_id_for_users set, result_firstpage_num_new is used, falling
                    // back to result_firstpage_num when it reads -1. Otherwise
                    // result_firstpage_num_10 is used. countKey records which key was read so the
                    // decrement is written back to that same key.
                    if (this.prefs.getBoolean(NQSPFManager$EnumJallaRen.use_old_fb_id_for_users, Boolean.FALSE)) {
                        countKey = NQSPFManager$EnumJallaRen.result_firstpage_num_new;
                        i = this.prefs.getInt(-1, countKey);
                        if (i == -1) {
                            countKey = NQSPFManager$EnumJallaRen.result_firstpage_num;
                            i = this.prefs.getInt(-1, countKey);
                        }
                    } else {
                        i = this.prefs.getInt(-1, NQSPFManager$EnumJallaRen.result_firstpage_num_10);
                    }
                    // Missing (-1) and zero counters are not written. For example, 3 becomes 2 and
                    // is stored, while 1 becomes 0, is stored and also triggers the flags below.
                    if (i > 0) {
                        i--;
                        if (countKey != null) {
                            this.prefs.putInt(i, countKey);
                        } else {
                            this.prefs.putInt(i, NQSPFManager$EnumJallaRen.result_firstpage_num_10);
                        }
                    }
                    // Reached by a 1 → 0 decrement or by an already-stored 0, so a stored 0
                    // rewrites the flags on every call.
                    if (i == 0) {
                        this.prefs.putInt(1, NQSPFManager$EnumJallaRen.result_user_status);
                        this.prefs.putBoolean(NQSPFManager$EnumJallaRen.result_user_hassetStatus, Boolean.TRUE);
                    }
                }
            }
        }
    }

    /**
     * Same placement sequence as the immediate path in onCreateView, used when ad slot "2" is
     * offline or disabled. It builds the new-user ad into adContainer and, if a view results,
     * swaps the result layout for the ad parent and shows the container. If no view results,
     * nothing changes and the container stays GONE.
     */
    public final void loadAdAndShow() {
        this.newUserAd = new SafeResultNewUserAd((ResultActivity) getActivity(), this.adContainer);
        View adView = this.newUserAd.getAdView();
        if (adView != null) {
            this.adTag = getViewTag(adView);
            if (this.adTag != null && "tag_admob_banner".equalsIgnoreCase(this.adTag)) {
                // Only the admob banner tag gets the layout listener that re-centres topLayout
                // once the banner has a fixed height.
                adView.getViewTreeObserver().addOnGlobalLayoutListener(new CenterViewOnLayoutListener(this, adView));
            }
            // Runs before the visibility changes below and fetches the ad view again from
            // newUserAd.
            updateAdFirstPageCount();
            checkSelfAdTag(adView);
            this.sdcardAdParent.setVisibility(View.VISIBLE);
            this.safeRootLayout.setVisibility(View.GONE);
            this.adTag = getViewTag(adView);
            addAdView(adView);
            Log.e("GA_AD", "getAdDataAndShow:111 ");
            this.adContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches five network tags case-insensitively; a null adTag matches none and yields false.
     */
    public final boolean isAdTagSupported() {
        return "tag_fb".equalsIgnoreCase(this.adTag) || "tag_admob".equalsIgnoreCase(this.adTag) || "tag_xp".equalsIgnoreCase(this.adTag) || "tag_alv".equalsIgnoreCase(this.adTag) || "tag_admob_banner".equalsIgnoreCase(this.adTag);
    }

    /**
     * Refreshes adTag from the view's tag; nothing else is stored.
     */
    public final void checkSelfAdTag(View view) {
        this.adTag = getViewTag(view);
        if (this.adTag != null && !"self_ad_tag_stk".equalsIgnoreCase(this.adTag)) {
            if (!"self_ad_tag_booster".equalsIgnoreCase(this.adTag)) {
                if (!"self_ad_tag_vault".equalsIgnoreCase(this.adTag)) {
                    "self_ad_tag_wifi".equalsIgnoreCase(this.adTag);
                }
            }
        }
    }

    /**
     * Both back buttons call activity.goBack. The SD-card buttons open SdCardScanActivity with
     * call_type 4 until the return broadcast and the animation have both happened. After that, a
     * click launches the booster's TaskList if the optimization package is installed. Otherwise it
     * opens the store page when the stk package is missing, and does nothing when only stk is
     * installed.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.root_title_full_screen_back && id != R.id.full_screen_back) {
            if ((id == R.id.root_title_full_screen_sdcard || id == R.id.full_screen_sdcard) && this.activity != null) {
                if (this.sdcardReturned && this.animated) {
                    boolean boosterInstalled = com.bumptech.glide.PackageAndTimeHelpers.isPackageInstalled(this.activity, "com.lxyd.optimization");
                    boolean stkInstalled = com.bumptech.glide.PackageAndTimeHelpers.isPackageInstalled(this.activity, "com.lxyd.stk");
                    if (boosterInstalled) {
                        try {
                            ComponentName componentName = new ComponentName("com.lxyd.optimization", "com.lxyd.optimization.taskmanager.TaskList");
                            Intent intent = new Intent();
                            intent.putExtra("call_type", 1);
                            intent.setComponent(componentName);
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this.activity, intent);
                        } catch (Exception unused) {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.atf_booster_failed), 0).show();
                        }
                    } else if (!stkInstalled) {
                        com.bumptech.glide.PackageAndTimeHelpers.openStorePage(this.activity, "com.lxyd.stk", "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
                    }
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(this.activity, SdCardScanActivity.class);
                    intent2.putExtra("call_type", 4);
                    intent2.putExtra("", "Scan Result Scan SD Card");
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this, intent2);
                }
            }
        } else if (this.activity != null) {
            this.activity.goBack();
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.activity = (ResultActivity) getActivity();
        // Unregistering any receiver left by an earlier view creation keeps just one sdcard-return
        // receiver registered.
        if (this.sdcardReturnReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.sdcardReturnReceiver);
        }
        this.sdcardReturnReceiver = new ResultBroadcastReceiver(this, 1);
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.sdcardReturnReceiver, new IntentFilter("com.ralretia.antivirus.sdcardreturn"));
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.resultAdGoneReceiver, new IntentFilter("action_result_ad_gone"));
        this.prefs = (PrefsStore) ComponentHub.getInstance(this.activity).dependencyGroups;
        this.rootView = layoutInflater.inflate(R.layout.appscan_result_first_safe_fragment, viewGroup, false);
        this.safeRootLayout = this.rootView.findViewById(R.id.safe_root_view);
        this.topLayout = this.rootView.findViewById(R.id.safe_rl_top);
        ImageView imageView = this.rootView.findViewById(R.id.ic_go_up);
        this.topSafeView = this.rootView.findViewById(R.id.top_safe_view);
        imageView.setImageResource(R.drawable.result_back);
        this.sdcardAdParent = this.rootView.findViewById(R.id.sdcard_ad_otherview_parent);
        this.adContainer = this.rootView.findViewById(R.id.adview_show);
        // Kept hidden until an ad view is actually placed.
        this.adContainer.setVisibility(View.GONE);
        Intent intent = this.activity.getIntent();
        if (intent != null) {
            this.hasVirus = intent.getBooleanExtra("has_virus", false);
        }
        LinearLayout linearLayout = this.rootView.findViewById(R.id.full_screen_back);
        this.sdcardButton = this.rootView.findViewById(R.id.full_screen_sdcard);
        linearLayout.setOnClickListener(this);
        this.sdcardButton.setOnClickListener(this);
        this.titleSafeLayout = this.rootView.findViewById(R.id.root_title_top_safe_view);
        LinearLayout linearLayout2 = this.rootView.findViewById(R.id.root_title_full_screen_back);
        this.titleSdcardButton = this.rootView.findViewById(R.id.root_title_full_screen_sdcard);
        this.descText = this.rootView.findViewById(R.id.ad_safe_text_desc_noremain);
        linearLayout2.setOnClickListener(this);
        this.titleSdcardButton.setOnClickListener(this);
        View view = this.rootView;
        TextView textView = view.findViewById(R.id.ad_count2_top_text);
        TextView textView2 = view.findViewById(R.id.ad_count3_top_text);
        if (intent != null) {
            // Missing extras show 0. The int is turned into text so setText takes the CharSequence
            // overload rather than treating the number as a resource id.
            textView2.setText(new StringBuilder().append(intent.getIntExtra("scan_safe_cloud_count", 0)).toString());
            textView.setText(new StringBuilder().append(intent.getIntExtra("scan_safe_local_count", 0)).toString());
            this.descText.setText(R.string.scanresult_safe_cloudingfailed_desc);
        }
        this.activity.updateTitleBar(true);
        if (getArguments() != null) {
            getArguments().getBoolean("from_virus_fragmet");
        }
        // If ad slot "2" is disabled or the scan found a virus, the new-user ad is placed at once.
        // Otherwise AdLoader2 loads slot "2" asynchronously, with its events routed through
        // AdEventForwarder mode 8.
        if (!AdLoader2.isEnabled("2") || this.hasVirus) {
            this.newUserAd = new SafeResultNewUserAd((ResultActivity) getActivity(), this.adContainer);
            View adView = this.newUserAd.getAdView();
            if (adView != null) {
                this.adTag = getViewTag(adView);
                if (this.adTag != null && "tag_admob_banner".equalsIgnoreCase(this.adTag)) {
                    adView.getViewTreeObserver().addOnGlobalLayoutListener(new CenterViewOnLayoutListener(this, adView));
                }
                updateAdFirstPageCount();
                checkSelfAdTag(adView);
                this.sdcardAdParent.setVisibility(View.VISIBLE);
                this.safeRootLayout.setVisibility(View.GONE);
                this.adTag = getViewTag(adView);
                addAdView(adView);
                this.adContainer.setVisibility(View.VISIBLE);
            }
        } else {
            this.adLoader = new AdLoader2("2");
            AdLoader2.isEnabled("2");
            // When offline or disabled, this falls back to the immediate loadAdAndShow path.
            if (com.google.firebase.NetworkHelper.isAppConnected() && AdLoader2.isEnabled("2")) {
                if (AdLoader2.isEnabled("2")) {
                    this.adLoader.listener = new AdEventForwarder(this, 8);
                    this.adLoader.load(null);
                }
            } else {
                com.google.firebase.NetworkHelper.isAppConnected();
                loadAdAndShow();
            }
        }
        // The reward dialog is skipped when ScanController.type is 1, and is only shown while the
        // host activity is alive, since showing a dialog on a finishing or destroyed activity
        // fails.
        if (ScanController.type != 1 && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_for_break_in_reward, null);
            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.Reward_Main).create();
            dialog.show();
            // Set after show() because an AlertDialog installs its own content when first shown,
            // which would replace a view set earlier.
            dialog.setContentView(dialogView);
            View yesButton = dialogView.findViewById(R.id.btn_yes);
            View noButton = dialogView.findViewById(R.id.btn_no);
            yesButton.setOnClickListener(new ActionClickListener(this, dialog, 4));
            noButton.setOnClickListener(new ClickActionHandler(dialog, 4));
            // Back presses and outside taps do not dismiss the dialog.
            dialog.setCancelable(false);
        }
        return this.rootView;
    }

    /**
     * Clears the loader's listener so a late ad result does not reach this fragment, then
     * unregisters both receivers through the activity captured in onCreateView.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.adLoader != null) {
            this.adLoader.listener = null;
        }
        if (this.sdcardReturnReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.sdcardReturnReceiver);
        }
        if (this.resultAdGoneReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.resultAdGoneReceiver);
        }
    }

    /**
     * Runs the swap animation at most once, after the return broadcast, when sdcardButton exists.
     * It also requires that AppStateChecker is disabled, or that it is enabled and the
     * optimization package is installed. The button slides right by its own width over 500 ms, and
     * BoostResultAnimationListener then swaps the image and slides it back.
     */
    public void onResume() {
        if (this.sdcardReturned && !this.animated && this.sdcardButton != null && (!AppStateChecker.isEnabled(this.activity) || (AppStateChecker.isEnabled(this.activity) && AppUtils.isPackageInstalled(this.activity, "com.lxyd.optimization")))) {
            // Set before starting so later resumes do not replay the animation; it also switches
            // onClick to the booster/store action.
            this.animated = true;
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) this.sdcardButton.getWidth(), 0.0f, 0.0f);
            translateAnimation.setDuration(500);
            // fillAfter holds the button off to the right until the listener's return animation
            // begins.
            translateAnimation.setFillAfter(true);
            this.sdcardButton.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new BoostResultAnimationListener(this));
        }
        super.onResume();
    }

    /**
     * Logs the call, then starts the activity only for a non-null intent; a null intent is
     * ignored.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Same as the Context variant but starts through the fragment, so the launch goes through the
     * fragment's host.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
