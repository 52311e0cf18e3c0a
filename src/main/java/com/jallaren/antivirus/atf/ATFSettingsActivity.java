/*
 * Settings screen for the protection options. onCreate binds the views, restores each switch from
 * storage, makes this activity the single click listener and, for non-VIP users, shows or loads an
 * ad. onClick dispatches by view id, so a row and its check box share one branch. Each switch
 * branch writes the new value and updates its check box, while the store, about, shortcut and
 * subscription rows launch other screens. Real-time monitoring lives in the "av_free" preferences;
 * the other switches go through AppHelpers with a default of true.
 */
package com.jallaren.antivirus.atf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.ObjectWrapper;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import ad.update.AppState;
import ad.update.AdLoader2;

import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.util.NQSPFManager;

import java.util.Locale;

import kotlin.reflect.AppHelpers;
import kotlin.sequences.WifiHelper;

import app.billing.PurchaseManager;

import prefs.AppStateChecker;

import app.power.AppUtils;
import app.antivirus.ui.ScanAlarmPermissionHelper;

public class ATFSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Opened in onCreate, which must run before any click reaches onClick.
     */
    public SharedPreferences prefs;
    public CheckBox monitoringCheckBox;
    /**
     * In-memory copy of the "enabled" preference, loaded in onCreate and flipped on each
     * monitoring click.
     */
    public boolean monitoringEnabled;
    public TextView monitoringText;
    public PurchaseManager adController;
    public LinearLayout adContainer;

    public String subscriptionSku = "";

    /**
     * Concatenated once at construction, while subscriptionSku is still empty; later changes to
     * subscriptionSku do not reach this string.
     */
    public final String subscriptionUrl = "https://play.google.com/store/account/subscriptions?sku="
            + subscriptionSku
            + "&package=com.puff.antivirus";
    public CheckBox scanNoticeCheckBox;
    public CheckBox uninstallReminderCheckBox;
    public CheckBox wifiReminderCheckBox;
    public CheckBox licenseCheckBox;

    /**
     * Opens the link with ACTION_VIEW; any failure to parse or launch, such as no app handling the
     * intent, is printed and swallowed.
     */
    public final void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.setData(uri);
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The row and its check box both land here, so a tap on either toggles once.
        if (id == R.id.monitoring_image || id == R.id.setting_monitoring) {
            // Toggle monitoring
            monitoringEnabled = !monitoringEnabled;

            // Both branches set the same label text; only the check box state differs.
            if (monitoringEnabled) {
                monitoringCheckBox.setChecked(true);
                monitoringText.setText(R.string.scan_real_time_protection);
            } else {
                monitoringCheckBox.setChecked(false);
                monitoringText.setText(R.string.scan_real_time_protection);
            }

            // The stored flag is inverted from its own stored value (default true) rather than
            // written from monitoringEnabled. The two stay equal only because onCreate loads the
            // field from the same key. commit writes synchronously.
            if (prefs.getBoolean("enabled", true)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("enabled", false);
                editor.commit();
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("enabled", true);
                editor.commit();
            }

            monitoringCheckBox.setChecked(monitoringEnabled);
        } else if (id == R.id.setting_update) {
            String optionalParams = "";
            // Pro-version users get an extra campaign parameter appended to the referrer.
            if(AppStateChecker.getBoolean(context, NQSPFManager.EnumJallaRen.isProVersion, false)){
                // VIP user
                optionalParams += "%26utm_campaign%3DVIP_1m";
            }
            // The referrer value is percent-encoded (%26 for &, %3D for =), so its inner pairs
            // stay inside the single referrer parameter.
            PackageAndTimeHelpers.openStorePage(context, "com.ralretia.antivirus",
                    "&referrer=utm_source%3DATF%26utm_medium%3Dbutton" + optionalParams
            );

        } else if (id == R.id.setting_license) {
            Intent intent = new Intent(this, AtfAboutActivity.class);
            startActivity(intent);
        } else if (id == R.id.setting_wifi_shortcut) {
            // The toast is shown as soon as the request call returns, without checking its
            // outcome.
            WifiHelper.requestWifiShortcut(this);
            Toast.makeText(this, getString(R.string.wifi_shortcut_created_toast), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.setting_manager) {
            // VIP users get the subscription page filtered by SKU and package, and with
            // subscriptionSku still empty the sku parameter is blank. Everyone else gets the
            // general subscriptions page.
            if (AppStateChecker.isVip(this)) {
                openUrl("https://play.google.com/store/account/subscriptions?sku="
                        + subscriptionSku
                        + "&package=com.puff.antivirus");
            } else {
                openUrl("https://play.google.com/store/account/subscriptions");
            }
        } else if (id == R.id.scan_notice_image || id == R.id.setting_scan_notice) {
            com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig config = NQSPFManager.EnumIMConfig.atf_scan_notice_switch;
            // Reads with default true, so a switch never written counts as on and the first tap
            // turns it off.
            if (AppHelpers.getBoolean(context,
                    config, true)) {
                AppHelpers.putBoolean(context, config, false);
                scanNoticeCheckBox.setChecked(false);
                // Turning the notice off also cancels the scan alarm, and turning it on schedules
                // it again, keeping the alarm in step with the stored switch.
                ScanAlarmPermissionHelper.cancelScanAlarm(context);
            } else {
                AppHelpers.putBoolean(context, config, true);
                scanNoticeCheckBox.setChecked(true);
                ScanAlarmPermissionHelper.scheduleScanAlarm(context);
            }

        } else if (id == R.id.uninstall_reminder_image || id == R.id.setting_uninstall_reminder) {

            com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig config = NQSPFManager.EnumIMConfig.atf_uninstall_remind_switch;
            // Same toggle pattern as the scan notice, without any alarm side effect.
            if (AppHelpers.getBoolean(context,
                    config, true)) {
                AppHelpers.putBoolean(context, config, false);
                uninstallReminderCheckBox.setChecked(false);
            } else {
                AppHelpers.putBoolean(context, config, true);
                uninstallReminderCheckBox.setChecked(true);
            }

        } else if (id == R.id.setting_rate) {
            String optionalParams = "";
            // Rating opens the same store page with the same referrer as the update row.
            if(AppStateChecker.getBoolean(context, NQSPFManager.EnumJallaRen.isProVersion, false)){
                // VIP user
                optionalParams += "%26utm_campaign%3DVIP_1m";
            }
            PackageAndTimeHelpers.openStorePage(context, "com.ralretia.antivirus",
                    "&referrer=utm_source%3DATF%26utm_medium%3Dbutton" + optionalParams
            );
        } else if (id == R.id.wifi_reminder_image || id == R.id.setting_wifi_reminder) {
            com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig config = NQSPFManager.EnumIMConfig.atf_wifi_remind_switch;
            // Same toggle pattern; nothing else is started or stopped here.
            if (AppHelpers.getBoolean(context,
                    config, true)) {
                AppHelpers.putBoolean(context, config, false);
                wifiReminderCheckBox.setChecked(false);
            } else {
                AppHelpers.putBoolean(context, config, true);
                wifiReminderCheckBox.setChecked(true);
            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atf_settings);
        // Publishes this activity through the shared AppState field.
        AppState.activity = this;

        prefs = getSharedPreferences("av_free", MODE_PRIVATE);

        TextView titleTextView1 = findViewById(R.id.activity_name);
        titleTextView1.setText(R.string.label_setting);
        adContainer = findViewById(R.id.ad_container);

        final View title = findViewById(R.id.activity_title);
        title.setBackgroundColor(getResources().getColor(R.color.common_title_bg_color));

        final RelativeLayout monitoring = findViewById(R.id.setting_monitoring);
        monitoringCheckBox = findViewById(R.id.monitoring_image);
        TextView update = findViewById(R.id.setting_update);
        TextView license = findViewById(R.id.setting_license);
        monitoringText = findViewById(R.id.monitoring_text);
        TextView rate = findViewById(R.id.setting_rate);
        TextView manager = findViewById(R.id.setting_manager);

        RelativeLayout scanNotice = findViewById(R.id.setting_scan_notice);
        scanNoticeCheckBox = findViewById(R.id.scan_notice_image);

        RelativeLayout uninstallReminder = findViewById(R.id.setting_uninstall_reminder);
        uninstallReminderCheckBox = findViewById(R.id.uninstall_reminder_image);

        RelativeLayout wifiReminder = findViewById(R.id.setting_wifi_reminder);
        wifiReminderCheckBox = findViewById(R.id.wifi_reminder_image);
        TextView wifiReminderText = findViewById(R.id.wifi_reminder_text);

        RelativeLayout licenseNPrivacy = findViewById(R.id.setting_license_n_privacy);
        licenseCheckBox = findViewById(R.id.cb_license_n_privacy);

        // The license and privacy row appears only in EU countries; there its check box is
        // pre-checked when the is_show_guide flag is false.
        if(AppUtils.isEuCountry(context)) {
            AppStateChecker.getFlag(context, NQSPFManager.EnumJallaRen.is_show_guide);
            if(!AppStateChecker.getFlag(context, NQSPFManager.EnumJallaRen.is_show_guide)){
                licenseCheckBox.setChecked(true);
            }
            licenseNPrivacy.setVisibility(View.VISIBLE);
        }else{
            licenseNPrivacy.setVisibility(View.GONE);
        }

        // A stored flag marks small screens; combined with a Russian locale it shrinks the Wi-Fi
        // reminder label to 14sp.
        boolean isScreenHeight540dp = ((PrefsStore) ComponentHub.getInstance(this).store)
                .getBoolean(NQSPFManager.EnumJallaRen.isDisplayMetricsbelow540, Boolean.FALSE);
        boolean isRussia = "ru".equalsIgnoreCase(Locale.getDefault().getLanguage());
        if(isScreenHeight540dp && isRussia) {
            wifiReminderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        monitoring.setOnClickListener(this);
        update.setOnClickListener(this);
        license.setOnClickListener(this);
        monitoringCheckBox.setOnClickListener(this);
        scanNotice.setOnClickListener(this);
        scanNoticeCheckBox.setOnClickListener(this);
        uninstallReminder.setOnClickListener(this);
        uninstallReminderCheckBox.setOnClickListener(this);
        wifiReminder.setOnClickListener(this);
        wifiReminderCheckBox.setOnClickListener(this);
        rate.setOnClickListener(this);
        manager.setOnClickListener(this);
        // onClick has no branch for the license check box or its row, so a tap only changes the
        // check box's own checked state.
        licenseCheckBox.setOnClickListener(this);

        licenseNPrivacy.setOnClickListener(this);

        findViewById(R.id.setting_wifi_shortcut).setOnClickListener(this);

        // Default true: monitoring counts as enabled until the preference is first written.
        monitoringEnabled = prefs.getBoolean("enabled", true);
        monitoringCheckBox.setChecked(monitoringEnabled);

        if (monitoringEnabled) {
            monitoringCheckBox.setChecked(true);
            monitoringText.setText(R.string.scan_real_time_protection);
        } else {
            monitoringCheckBox.setChecked(false);
            monitoringText.setText(R.string.scan_real_time_protection);
        }

        // Each switch reads the same key with the same default true as its onClick branch, so the
        // screen and later toggles agree.
        boolean scanNoticeEnabled = AppHelpers.getBoolean(context, NQSPFManager.EnumIMConfig.atf_scan_notice_switch, true);
        scanNoticeCheckBox.setChecked(scanNoticeEnabled);

        boolean uninstallReminderSwitchOpened = AppHelpers.getBoolean(context, NQSPFManager.EnumIMConfig.atf_uninstall_remind_switch, true);
        uninstallReminderCheckBox.setChecked(uninstallReminderSwitchOpened);

        boolean wifiReminderOpened = AppHelpers.getBoolean(context, NQSPFManager.EnumIMConfig.atf_wifi_remind_switch, true);
        wifiReminderCheckBox.setChecked(wifiReminderOpened);

        // VIP user does not need ads
        if (!AppStateChecker.isVip(this)) {
            // Ad slot "18" is shown at once if already loaded; otherwise loading starts into the
            // same container.
            if (AdLoader2.isAdReady("18")) {
                new AdLoader2("18").showAd(adContainer);
            } else {
                new AdLoader2("18").loadAd(adContainer);
            }
        }

        adController = new PurchaseManager(this, new ObjectWrapper(this, 7));
    }

}
