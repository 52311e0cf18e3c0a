/*
 * Opens AtfMainActivity under Robolectric and checks where each control leads by reading the next
 * started intent. open() passes caller 3. Before each test, overlay drawing is granted and a
 * package named com.android.vending is installed in the shadow package manager; the no-ads test
 * expects its image visible under this setup. Some tests change the setup: they seed a stored
 * threat, answer the location request by hand, revoke overlay drawing to reach the permission
 * dialog, or build AtfScanActivity directly to check back navigation. next() removes one intent
 * from the application's started-activity queue, so each call sees a different intent.
 */
package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;
import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.popup.PopupDialog;

/**
 * The main screen: scan button and robot, auto-scan, untreated threats, Wi-Fi image, no-ads image,
 * overlay prompt, back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void allowOverlayWithPlayStore() {
        ShadowSettings.setCanDrawOverlays(true);
        // A package entry with that name and an ApplicationInfo is enough for the shadow package
        // manager to report it installed.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    private AtfMainActivity open() {
        // The caller value 3 is expected to be passed on to the scan screen, as the scan button
        // test checks.
        ActivityController<AtfMainActivity> controller = Robolectric.buildActivity(AtfMainActivity.class,
                new Intent().putExtra("caller", 3)).setup();
        // Runs start-up work posted to the main looper before the test reads or clicks views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private Intent next(android.app.Activity activity) {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void scanButtonAndRobotStartTheScan() {
        AtfMainActivity activity = open();
        activity.findViewById(R$id.scan_text).performClick();
        Intent scan = next(activity);
        assertEquals(AtfScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(3, scan.getIntExtra("caller", -1));
        activity.findViewById(R$id.main_robot_layout).performClick();
        // The robot's tap must queue its own scan intent, since the text's intent was already
        // removed by the earlier next call.
        assertEquals(AtfScanActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void laterOpenFromTheStartPageScansByItself() {
        open();
        // The queue is not cleared between the two opens, so the loop below drains intents from
        // both and passes if any of them is the scan.
        shadowOf(Looper.getMainLooper()).idle();
        AtfMainActivity activity = Robolectric.buildActivity(AtfMainActivity.class,
                new Intent().putExtra("caller", 0)).setup().get();
        // One second of looper time lets a delayed scan start from the caller 0 open run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started;
        boolean scanned = false;
        while ((started = next(activity)) != null) {
            // Once any started intent is the scan screen, |= keeps scanned true.
            scanned |= AtfScanActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(scanned);
    }

    @Test
    public void untreatedThreatsShowAndOpenTheResults() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File bad = new File(context.getFilesDir(), "bad.apk");
        // A small real file is written so that the stored threat's path exists.
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Records one untreated threat, so the main screen's count below is 1.
        resultstore.AppUtils.storeThreat(context, new ResultItem(null, bad.getAbsolutePath(), "Trojan.Test", "trojan",
                "test", "test", "", false, 1, ResultItem.RESULTVIRUS, true, "", "bad.apk", 3L));

        AtfMainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R$id.scanning_danger_text).getVisibility());
        // The expected text is built from the same string resource with "1", so the check follows
        // the resource's wording.
        assertEquals(activity.getString(R$string.scan_untreated_events, "1"),
                ((TextView) activity.findViewById(R$id.text_danger)).getText().toString());
        activity.findViewById(R$id.scanning_danger_text).performClick();
        Intent results = next(activity);
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        // The results screen is expected to get call_type 2 when it is opened from this warning.
        assertEquals(2, results.getIntExtra("call_type", -1));
    }

    @Test
    public void wifiImageAsksForLocationThenOpensWifiCheck() {
        AtfMainActivity activity = open();
        activity.findViewById(R$id.pro_image).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The test delivers the grant itself under request code 1500; after that, the Wi-Fi check
        // screen must open.
        activity.onRequestPermissionsResult(1500, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(WiFiDetectHomeActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void noAdsImageOpensRemoveAdsPopup() {
        AtfMainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R$id.no_ad_image).getVisibility());
        activity.findViewById(R$id.no_ad_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PopupDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withoutOverlayPermissionThePromptOpensOverlaySettings() {
        ShadowSettings.setCanDrawOverlays(false);
        AtfMainActivity activity = open();
        // permissionDialog is read from the activity's field, and it must be showing right after
        // open.
        assertNotNull(activity.permissionDialog);
        assertTrue(activity.permissionDialog.isShowing());
        activity.permissionDialog.findViewById(R$id.permisson_common_dialog_allow).performClick();
        Intent settings = next(activity);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings intent must target only this app, through a package: URI built from its own
        // package name.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void backDuringCleanScanReturnsToMainOnce() {
        // Only create() is run, with call_type 0, so back is pressed before the activity is
        // started or resumed.
        AtfScanActivity scan = Robolectric.buildActivity(AtfScanActivity.class,
                new Intent().putExtra("call_type", 0)).create().get();
        scan.onBackPressed();
        // Three seconds of looper time lets delayed starts also run, so a second start of the main
        // screen would be counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        int mains = 0;
        for (Intent started; (started = next(scan)) != null; ) {
            if (AtfMainActivity.class.getName().equals(started.getComponent().getClassName())) {
                mains++;
            }
        }
        // Exactly one start of the main screen is allowed; zero or a duplicate both fail.
        assertEquals(1, mains);
    }

    @Test
    public void backWithoutExitAdLeaves() {
        AtfMainActivity activity = open();
        // Back is expected to finish the main screen directly here, with no exit ad shown first.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
