/*
 * Shows the result screen after an SD card scan and, unless the app is ad-free, can swap the plain
 * safe view for a self-promotion card. onCreateView inflates the layout and caches its views in
 * public fields. It then asks SelfAdManager for a level, maps that level to a tag string, and has
 * SelfAdManager build a card view, passing this fragment along; the card goes to an
 * IndexedRunnable posted 500 ms later. onClick matches the clicked view's tag against the same tag
 * strings to choose which store page to open, so the tags in onCreateView and the branches in
 * onClick must be kept in step.
 */
package app.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.promo.PromoConfig;
import app.runner.IndexedRunnable;
import prefs.AppStateChecker;
import app.task.DispatchTask;
import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R;
import com.jallaren.antivirus.ad.SelfAdManager;
import com.jallaren.antivirus.sdcard.SdCardResultActivity;
import com.jallaren.antivirus.util.NQSPFManager;

public class SdCardResultFragment extends Fragment implements View.OnClickListener {

    /**
     * Container emptied by the close button in onClick; it is assigned in onCreateView, so clicks
     * rely on the view having been created first.
     */
    public LinearLayout adViewShow;
    /**
     * Host activity, cast in onCreateView; attaching this fragment to any other activity type
     * throws ClassCastException there.
     */
    public SdCardResultActivity activity;
    /**
     * Same object as this, kept so it can be handed to SelfAdManager when the card is built.
     */
    public SdCardResultFragment self;
    /**
     * Card area: hidden on creation and made visible only after a card view has been built.
     */
    public View otherAdParent;
    public ImageView safeImage;
    /**
     * Set to INVISIBLE rather than GONE when the card shows, so it still takes its layout space.
     */
    public RelativeLayout safeRootView;
    public LinearLayout scanLayout;
    public View rootView;
    /**
     * Taken from the "from_virus_fragmet" argument key, spelled exactly as callers must send it;
     * stays false when no arguments were set.
     */
    public boolean fromVirusFragment = false;

    @Override
    public void onClick(View view) {
        // Only these two view ids count as promotion clicks, and a view with no tag is ignored,
        // because the tag alone picks the target.
        int id = view.getId();
        if (id == R.id.download_parent || id == R.id.big_layout) {
            if ((view.getTag() == null)) {
                return;
            }

            // Tags are compared ignoring case; a tag that matches no branch falls through and
            // nothing opens. Each branch opens the store page of one fixed package with the same
            // referrer suffix.
            String adTag = view.getTag().toString();
            if ("self_ad_tag_vault".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.jallaren.ps",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_wifi".equalsIgnoreCase(adTag)) {
                String promoSource = PromoConfig.source;
                PackageAndTimeHelpers.openStorePage(activity, "com.ralretia.wifi",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_stk".equalsIgnoreCase(adTag)) {
                String promoSource = PromoConfig.source;
                PackageAndTimeHelpers.openStorePage(activity, "com.lxyd.stk",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_booster".equalsIgnoreCase(adTag)) {
                String promoSource = PromoConfig.source;
                PackageAndTimeHelpers.openStorePage(activity, "com.lxyd.optimization",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_novel".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.scone.reading",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_applock".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.lexing.applock",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_drem".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.lexing.dream.interpretation",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_chat".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.lxyd.ai",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_sy".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.lexing.style.ai",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_ly".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.picoo.newlynx",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_aff".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.puff.antivirus",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_pm".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.lexing.ai.imagetopoem",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_nqms".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.nqmobile.antivirus20",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            } else if ("self_ad_tag_cb".equalsIgnoreCase(adTag)) {
                PackageAndTimeHelpers.openStorePage(activity, "com.jallaren.mm",
                        "&referrer=utm_source%3DATF%26utm_medium%3DATFPromo%26utm_campaign%3DResultPage");
            }

        } else if (id == R.id.ad_close) {
            // Removes every child of the ad container but leaves otherAdParent itself visible.
            adViewShow.removeAllViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All fields are set here, so onClick and the tasks posted below depend on this method
        // having run first.
        activity = (SdCardResultActivity) getActivity();
        self = this;
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.sdcard_result_safe_fragment, container, false);
        safeImage = rootView.findViewById(R.id.scanend_ok_image);
        scanLayout = rootView.findViewById(R.id.scanlayout);
        safeRootView = rootView.findViewById(R.id.safe_root_view);
        otherAdParent = rootView.findViewById(R.id.sdcard_ad_otherview_parent);
        adViewShow = rootView.findViewById(R.id.adview_show);

        // The card area starts hidden so the safe view shows whenever no card is built below.
        otherAdParent.setVisibility(View.GONE);
        activity.applyTitleStyle(false);

        int callType = activity.callType;
        RelativeLayout topSafeView = rootView.findViewById(R.id.top_safe_view);
        // The top safe banner is hidden on every path through this method.
        topSafeView.setVisibility(View.GONE);

        // Arguments are optional; with none, fromVirusFragment keeps its default of false.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            fromVirusFragment = mBundle
                    .getBoolean("from_virus_fragmet");
        }

        // Ad-free users get no card lookup; instead DispatchTask with index 13 is posted after
        // 1000 ms.
        if (!AppStateChecker.isAdFree(activity)) {
            // A return of -1 means no card: the safe view stays as laid out and no task is posted.
            int currentLevel = SelfAdManager.initLocalAdList(activity, NQSPFManager.EnumJallaRen.localadlevelsdcard);
            View otherAdView = null;
            if (currentLevel != -1) {
                // Each level constant maps to exactly one tag; a level matching none leaves
                // otherAdView null. Example: WIFI_LEVEL builds a card tagged "self_ad_tag_wifi",
                // which onClick later sends to its own store page.
                if ((currentLevel == SelfAdManager.Vault_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_vault");
                } else if ((currentLevel == SelfAdManager.WIFI_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_wifi");
                } else  if ((currentLevel == SelfAdManager.STK_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_stk");
                } else  if ((currentLevel == SelfAdManager.BOOST_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_booster");
                } else if ((currentLevel == SelfAdManager.NOVEL_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_novel");
                } else if ((currentLevel == SelfAdManager.APPLOCK_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_applock");
                } else if ((currentLevel == SelfAdManager.DREAM_LEVEL)) {
                otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_drem");
                 }else if ((currentLevel == SelfAdManager.CHAT_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_chat");
                } else if ((currentLevel == SelfAdManager.CB_LEVEL)) {
                otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_cb");
                 }else if ((currentLevel == SelfAdManager.STYLE_LEVEL)) {
                        otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_sy");
                  }else if ((currentLevel == SelfAdManager.POEM_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_pm");
                 }else if ((currentLevel == SelfAdManager.LYNX_LEVEL)) {
                        otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_ly");
                 }else if ((currentLevel == SelfAdManager.AFF_LEVEL)) {
                        otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_aff");
                 }else if ((currentLevel == SelfAdManager.MS_LEVEL)) {
                    otherAdView = (View) SelfAdManager.initViewWithScanLayout(activity, self, "self_ad_tag_nqms");
               }
                // A null card, from an unmatched level or from SelfAdManager, leaves the safe
                // layout as it is and posts nothing.
                if (otherAdView != null) {
                    if ((otherAdView.getTag() != null)) {
                        String adTag = otherAdView.getTag().toString();
                        if ("self_ad_tag_vault".equalsIgnoreCase(adTag)) {
                        } else if ("self_ad_tag_booster".equalsIgnoreCase(adTag)) {
                        } else if ("self_ad_tag_wifi".equalsIgnoreCase(adTag)) {
                        } else if ("self_ad_tag_stk".equalsIgnoreCase(adTag)) {
                        } else if ("self_ad_tag_novel".equalsIgnoreCase(adTag)) {
                        } else if ("self_ad_tag_applock".equalsIgnoreCase(adTag)) {
                        }
                    }

                    // Safe view and card area trade places.
                    safeRootView.setVisibility(View.INVISIBLE);
                    otherAdParent.setVisibility(View.VISIBLE);
                    TextView textDesc = (TextView) otherAdParent
                            .findViewById(R.id.ad_safe_text_desc_noremain);
                    // The layout's default description stays unless the scan was reached from the
                    // virus fragment.
                    if (fromVirusFragment) {
                        textDesc.setText(getString(R.string.sdcard_safe_desc_novirus_remain));
                    }
                    // Hands the card to IndexedRunnable with index 11 after 500 ms; postDelayed on
                    // rootView runs it on the main thread.
                    rootView.postDelayed(new IndexedRunnable(this, 11, otherAdView, false), 500);
                }
            }
        } else {
            rootView.postDelayed(new DispatchTask(this,13), 1000);
        }
        return rootView;
    }

    /**
     * The overlay permission arrived (get_alert_window_permission_action): the charging boost
     * screen is switched on.
     */
    public void enableChargingBoost() {
        // With no attached context the flag write is skipped and nothing else happens.
        if (getContext() != null) {
            kotlin.reflect.AppHelpers.putBoolean(getContext(), NQSPFManager.EnumIMConfig.atf_charging_boost_switch, true);
        }
    }
}
