/*
 * Tests start the main activity as if it were coming back from a scan, with caller 4 and a danger
 * count. They check the dialog held in the scoreDialog field and the store page its button starts.
 * nextStore drains started intents until it finds the first view intent. The clean-scan test opens
 * the activity twice to show that the offer appears only once.
 */
package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralretia.antivirus.R$id;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** Back from a scan: the rate dialog after threats, the Wi-Fi Doctor offer after a clean scan. */
@RunWith(RobolectricTestRunner.class)
public class RateAndPromoTest {

    @Before
    public void allowOverlay() {
        // Settings.canDrawOverlays reports true for every test in this class.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private AtfMainActivity backFromScan(int dangerCount) {
        Intent intent = new Intent().putExtra("caller", 4).putExtra("atf_scan_result_time", 12)
                .putExtra("atf_scan_result_danger_count", dangerCount);
        AtfMainActivity activity = Robolectric.buildActivity(AtfMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent nextStore(AtfMainActivity activity) {
        Intent intent;
        // Intents that are not ACTION_VIEW are discarded. The method returns null once the queue
        // is empty without a store page.
        while ((intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void threatsFoundAsksForARatingThatOpensTheStore() {
        AtfMainActivity activity = backFromScan(2);
        assertTrue(activity.scoreDialog.isShowing());
        activity.scoreDialog.findViewById(R$id.threats_dialog_ok_sure).performClick();
        // After the OK button, the activity sets its scoreDialog field back to null.
        assertNull(activity.scoreDialog);
        assertTrue(nextStore(activity).getDataString().contains("id=com.ralretia.antivirus"));
    }

    @Test
    public void cleanScanOffersWifiDoctorOnce() {
        // A danger count of -2 is what these tests pass for a scan that found nothing.
        AtfMainActivity activity = backFromScan(-2);
        assertTrue(activity.scoreDialog.isShowing());
        activity.scoreDialog.findViewById(R$id.download_wifi_btn).performClick();
        assertTrue(nextStore(activity).getDataString().contains("id=com.ralretia.wifi"));

        AtfMainActivity again = backFromScan(-2);
        // The second return from a clean scan leaves scoreDialog null, so the offer is not shown
        // again.
        assertEquals(null, again.scoreDialog);
    }
}
