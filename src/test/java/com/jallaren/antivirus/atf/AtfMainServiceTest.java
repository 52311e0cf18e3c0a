package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.jallaren.antivirus.scan.VirusItem;
import com.jallaren.antivirus.scan.ui.MonitorVirusTip;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;

import java.time.Duration;

import appsize.AppSizeRecorder;
import kotlin.io.path.f;
import prefs.AppStateChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The background jobs: package broadcasts handed to AtfMainService, the uninstall reminder, the
 * new-virus alert, the scheduled scan reminder, the ongoing notification and the overlay prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class AtfMainServiceTest {
    private Application app;

    @Before
    public void pastFirstRun() {
        app = RuntimeEnvironment.getApplication();
        AppStateChecker.putBoolean(app, NQSPFManager$EnumJallaRen.isFirstRun, false);
        AppStateChecker.putBoolean(app, NQSPFManager$EnumJallaRen.is_show_guide, false);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private Intent runService(Intent command) {
        Robolectric.buildService(AtfMainService.class, command).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void installedAppIsHandedToTheServiceForScanAndSize() {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh"));
        new GeneralReceiver().onReceive(app, added);
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(2, scan.getIntExtra("command", -1));
        assertEquals("com.example.fresh", scan.getStringExtra("packageName"));
        assertEquals(10, shadowOf(app).getNextStartedService().getIntExtra("command", -1));
    }

    @Test
    public void uninstallShowsTheReminderWithTheFreedSpace() {
        AppSizeRecorder.save("com.example.gone", "12.50MB");
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone"));
        new GeneralReceiver().onReceive(app, removed);
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(9, command.getIntExtra("command", -1));

        Intent reminder = runService(command);
        assertEquals(UninstallActivity.class.getName(), reminder.getComponent().getClassName());
        UninstallActivity screen = Robolectric.buildActivity(UninstallActivity.class, reminder).setup().get();
        assertTrue(((TextView) screen.findViewById(R$id.space_release)).getText().toString().contains("12.50MB"));
    }

    @Test
    public void virusAlertOffersUninstall() {
        PackageInfo bad = new PackageInfo();
        bad.packageName = "com.example.bad";
        shadowOf(app.getPackageManager()).installPackage(bad);
        VirusItem item = new VirusItem();
        item.type = VirusItem.VIRUS_PACKAGE;
        item.packageName = "com.example.bad";
        item.fileName = "com.example.bad";
        item.programName = "Bad App";
        item.virusName = "Trojan.Test";
        AtfMainService.virusItems.clear();
        AtfMainService.virusItems.add(item);

        Intent alert = runService(new Intent(app, AtfMainService.class).putExtra("command", 5));
        assertEquals(MonitorVirusTip.class.getName(), alert.getComponent().getClassName());
        Robolectric.buildActivity(MonitorVirusTip.class, alert).setup();
        ShadowDialog.getLatestDialog().findViewById(R$id.right_button).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.bad", uninstall.getDataString());
    }

    @Test
    public void alarmPostsTheScanReminder() {
        AppStateChecker.store(app, NQSPFManager$EnumIMConfig.atf_first_init_time)
                .putLong(NQSPFManager$EnumIMConfig.atf_first_init_time, System.currentTimeMillis() - 3L * 86400000L);
        new MyAlarmReceiver().onReceive(app, new Intent(app, MyAlarmReceiver.class));
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(26);
        assertNotNull(reminder);
        assertEquals(f.g("SCHEDULED_SCAN"), reminder.getChannelId());
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("3"));
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(8, tap.getIntExtra("command", -1));
    }

    @Test
    public void ongoingNotificationCarriesTheShortcuts() {
        runService(new Intent(app, AtfMainService.class).putExtra("command", 15));
        Notification ongoing = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2006);
        assertNotNull(ongoing);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R$layout.permanent_notification_normal, ongoing.contentView.getLayoutId());
    }

    @Test
    public void overlayCommandAsksForThePermission() {
        ShadowSettings.setCanDrawOverlays(false);
        Intent ask = runService(new Intent(app, AtfMainService.class).putExtra("command", 11));
        assertEquals(AlertWindowPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(AlertWindowPermissionActivity.class, ask).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
