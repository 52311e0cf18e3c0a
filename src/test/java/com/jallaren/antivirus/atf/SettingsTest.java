/*
 * Tests open the settings activity, click its rows and read the matching checkboxes. The first
 * test turns each of the four switches from on to off. It then opens a new instance to show that
 * the off state was stored. The second test watches the alarm manager as the scan-notice switch is
 * toggled. The third reads the screens started by the subscription and about rows.
 */
package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.ralretia.antivirus.R$id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: the four switches persist and act; manage subscription and about open their pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ATFSettingsActivity open() {
        ATFSettingsActivity activity = Robolectric.buildActivity(ATFSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private boolean checked(ATFSettingsActivity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesStartOnAndStayOffAfterReopening() {
        ATFSettingsActivity activity = open();
        // rows and boxes are parallel arrays: clicking rows[i] toggles boxes[i], so both arrays
        // must stay in the same order.
        int[] rows = {R$id.setting_monitoring, R$id.setting_scan_notice, R$id.setting_uninstall_reminder, R$id.setting_wifi_reminder};
        int[] boxes = {R$id.monitoring_image, R$id.scan_notice_image, R$id.uninstall_reminder_image, R$id.wifi_reminder_image};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(checked(activity, boxes[i]));
            activity.findViewById(rows[i]).performClick();
            assertFalse(checked(activity, boxes[i]));
        }
        // Once every switch is off, "enabled" in the "av_free" preferences is false. The true
        // default makes a missing key fail.
        assertFalse(activity.getSharedPreferences("av_free", Context.MODE_PRIVATE).getBoolean("enabled", true));

        // A fresh instance reads the stored state back, so every box must start unchecked.
        ATFSettingsActivity again = open();
        for (int box : boxes) {
            assertFalse(checked(again, box));
        }
    }

    @Test
    public void scanNoticeSwitchCancelsAndSchedulesTheDailyAlarm() {
        ATFSettingsActivity activity = open();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        activity.findViewById(R$id.setting_scan_notice).performClick();
        // The first click turns the scan notice off and leaves no alarm scheduled. The second
        // click turns it back on and schedules one again.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        activity.findViewById(R$id.setting_scan_notice).performClick();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void manageSubscriptionAndAboutOpenTheirPages() {
        ATFSettingsActivity activity = open();
        activity.findViewById(R$id.setting_manager).performClick();
        Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // startsWith lets the subscriptions page carry extra query parameters.
        assertTrue(view.getDataString().startsWith("https://play.google.com/store/account/subscriptions"));

        activity.findViewById(R$id.setting_license).performClick();
        assertEquals(AtfAboutActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
