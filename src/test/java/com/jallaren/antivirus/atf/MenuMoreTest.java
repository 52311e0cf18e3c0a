/*
 * Robolectric tests that drive the More menu. Each test builds the activity through open, clicks a
 * row or presses back, and reads the screens the application recorded as started, one at a time
 * through next. When the device is offline the ad slot holds a promotion tile. promoted taps that
 * tile and reads the package from the store page it opens. In the offline test, the two asserts
 * show the promoted package moving on between two openings within one test.
 */
package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.ralretia.antivirus.R$id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The More menu: settings, share, SD-card scan, back, and its self-promotion tile. */
@RunWith(RobolectricTestRunner.class)
public class MenuMoreTest {

    private MenuMoreActivity open() {
        MenuMoreActivity activity = Robolectric.buildActivity(MenuMoreActivity.class).setup().get();
        // Idling the main looper runs the work posted during setup, so the views are filled in
        // before any click.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent next(MenuMoreActivity activity) {
        // getNextStartedActivity removes and returns the oldest unread started intent. Each call
        // right after a click therefore reads that click's screen, so clicks and reads must
        // alternate.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rowsOpenSettingsShareAndSdCardScan() {
        MenuMoreActivity activity = open();
        activity.findViewById(R$id.menu_setttings).performClick();
        assertEquals(ATFSettingsActivity.class.getName(), next(activity).getComponent().getClassName());

        activity.findViewById(R$id.menu_share).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser's EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.ralretia.antivirus"));

        activity.findViewById(R$id.setting_sdcard).performClick();
        assertEquals(SdCardScanActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void backReturnsToMainScreen() {
        MenuMoreActivity activity = open();
        activity.onBackPressed();
        Intent main = next(activity);
        assertEquals(AtfMainActivity.class.getName(), main.getComponent().getClassName());
        // The -1 default makes a missing caller extra fail the check instead of matching.
        assertEquals(6, main.getIntExtra("caller", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineMenuPromotesNextUninstalledAppInTurn() {
        // A null active network makes the device look offline, which is the case in which the ad
        // slot holds the promotion tile.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("com.jallaren.ps", promoted(open()));
        // The app itself (next in turn) is installed, so the following promotion skips it.
        assertEquals("com.ralretia.wifi", promoted(open()));
    }

    /** Taps the tile in the ad slot and returns the package of the store page it opens. */
    private String promoted(MenuMoreActivity activity) {
        ViewGroup slot = activity.findViewById(R$id.menu_more_adview_parent);
        // The slot must hold exactly one child, the tile whose download_parent is tapped below.
        assertEquals(1, slot.getChildCount());
        slot.getChildAt(0).findViewById(R$id.download_parent).performClick();
        Intent store = next(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page's URI carries the package name in its id query parameter.
        return store.getData().getQueryParameter("id");
    }
}
