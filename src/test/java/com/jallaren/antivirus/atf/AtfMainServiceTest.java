/*
 * Exercises AtfMainService commands and the receivers and alarm that feed it, checking which
 * screen or notification each one produces. A command is an int extra named command on a service
 * intent. runService builds the service, delivers one start, advances the main looper six seconds
 * and returns the first started activity. waitForActivity instead polls in real time for results
 * that need it. The @Before method marks first run and the guide as done and grants overlay
 * drawing, so every test starts past onboarding. uninstallFromAlert and assertShortcut open the
 * started screen and press its control.
 */
package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.antivirus.ui.ScanAlarmPermissionHelper;

import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.security.AVLA;
import com.jallaren.antivirus.module.detect.DetectActivity;
import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;

import com.jallaren.antivirus.scan.VirusItem;
import com.jallaren.antivirus.scan.ui.MonitorVirusTip;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appsize.AppSizeRecorder;
import kotlin.io.path.NotificationHelper;
import prefs.AppStateChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;

/**
 * The background jobs: a newly installed threat scanned and offered for uninstall, the uninstall
 * reminder, the new-virus alert, the scheduled scan reminder, the ongoing notification's shortcuts
 * and the overlay prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class AtfMainServiceTest {
    private Application app;

    @Before
    public void pastFirstRun() {
        app = RuntimeEnvironment.getApplication();
        // With both flags false, the app is past the first-run and guide paths; the overlay grant
        // is undone only in overlayCommandAsksForThePermission.
        AppStateChecker.putBoolean(app, NQSPFManager$EnumJallaRen.isFirstRun, false);
        AppStateChecker.putBoolean(app, NQSPFManager$EnumJallaRen.is_show_guide, false);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private Intent runService(Intent command) {
        // create() and then a single startCommand with flags 0 and start id 1, as one delivery
        // from the system.
        Robolectric.buildService(AtfMainService.class, command).create().startCommand(0, 1);
        // Advances the looper clock six seconds so that tasks the command posts with a delay also
        // run; work on other threads is not waited for here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Only the first queued activity start is returned, and a null means none was started; any
        // later starts stay in the queue.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void installedThreatIsScannedAndTheAlertUninstallsIt() throws Exception {
        // The apk is plain text, and only its MD5 matters, because the signature line below is
        // built from that hash.
        File apk = write(new File(app.getFilesDir(), "apps/fakegame.apk"), "sample trojan body");
        assertEquals(0, AVLEngine.init(app));
        // A text signature library holding a version line and then one line that pairs the apk's
        // MD5 with a threat name; the alert later shows that name as virusName.
        File library = write(new File(app.getCacheDir(), "siglib.txt"), "version=20261201.1\n"
                + Md5Util.fileMd5Stream(apk.getAbsolutePath()) + ",Trojan/Android.Fake.a\n");
        // The install is expected to return 1, and the version argument matches the file's version
        // line.
        assertEquals(1, AVLA.getInstance().installPackage(library.getAbsolutePath(), 1, "20261201.1", "total"));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.fakegame";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Both source paths point at the written apk, so whichever one the scan reads, it hashes
        // that file.
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        info.applicationInfo.nonLocalizedLabel = "Fake Game";
        // Registers the package with the shadow package manager so lookups of its label and source
        // path succeed.
        shadowOf(app.getPackageManager()).installPackage(info);

        // The manifest's receivers for the broadcast (Robolectric drops their data scheme, so
        // sendBroadcast would not match a package: URI).
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fakegame"));
        // Each matching receiver is called directly with the same intent.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(added)) {
            receiver.onReceive(app, added);
        }
        // The receivers must queue two service starts, read here in order: command 2 for the named
        // package first, then command 10.
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(2, scan.getIntExtra("command", -1));
        assertEquals("com.example.fakegame", scan.getStringExtra("packageName"));
        Intent size = shadowOf(app).getNextStartedService();
        assertEquals(10, size.getIntExtra("command", -1));

        // Both queued commands are run, then the test polls in real time for up to 30 s;
        // runService's fixed looper time is not enough here.
        Intent alert = waitForActivity(scan, size);
        assertEquals(MonitorVirusTip.class.getName(), alert.getComponent().getClassName());
        assertEquals("Fake Game", alert.getStringExtra("vappname"));
        assertEquals("Trojan/Android.Fake.a", alert.getStringExtra("virusName"));
        uninstallFromAlert(alert, "com.example.fakegame");
    }

    @Test
    public void uninstallShowsTheReminderWithTheFreedSpace() {
        // Records 12.50MB for the package; the reminder screen is expected to show it as released
        // space.
        AppSizeRecorder.save("com.example.gone", "12.50MB");
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone"));
        // The receiver is called directly and must turn the removal into a start of command 9.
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
        // virusItems is a static list that outlives a single test, so it is cleared before the one
        // threat is added for command 5 to report.
        AtfMainService.virusItems.clear();
        AtfMainService.virusItems.add(item);

        Intent alert = runService(new Intent(app, AtfMainService.class).putExtra("command", 5));
        uninstallFromAlert(alert, "com.example.bad");
    }

    /** The alert names the app; its Uninstall button opens the system uninstall screen for it. */
    private void uninstallFromAlert(Intent alert, String packageName) {
        assertEquals(MonitorVirusTip.class.getName(), alert.getComponent().getClassName());
        // The controller is not kept; the alert's content is a dialog, which is read back through
        // ShadowDialog.
        Robolectric.buildActivity(MonitorVirusTip.class, alert).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(alert.getStringExtra("vappname"), ((TextView) dialog.findViewById(R$id.text_appname)).getText().toString());
        // right_button must start ACTION_DELETE with a package: URI for exactly the package named
        // in the alert.
        dialog.findViewById(R$id.right_button).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + packageName, uninstall.getDataString());
    }

    @Test
    public void scanReminderAlarmPostsTheReminderAndItsTapOpensTheScan() throws Exception {
        // The user has seen the main page once; the alarm is scheduled as at start-up.
        Robolectric.buildActivity(AtfMainActivity.class).setup().pause().stop().destroy();
        // Opening the main page queues starts of its own, so both queues are cleared; the reads
        // below then see only what the alarm produces.
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
        ScanAlarmPermissionHelper.scheduleScanAlarm(app);
        // The first-init time is set three days back (3 × 86,400,000 ms), which is why the
        // reminder title is expected to contain 3.
        AppStateChecker.store(app, NQSPFManager$EnumIMConfig.atf_first_init_time)
                .putLong(NQSPFManager$EnumIMConfig.atf_first_init_time, System.currentTimeMillis() - 3L * 86400000L);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Fires the alarm that scheduleScanAlarm registered, as the alarm manager would at its
        // time.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        // The reminder is looked up by id 26; if it were posted under any other id, this would
        // return null.
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(26);
        assertNotNull(reminder);
        assertEquals(NotificationHelper.getChannelId("SCHEDULED_SCAN"), reminder.getChannelId());
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("3"));
        // send() fires the notification's PendingIntent, which must start the service with command
        // 8 rather than open a screen directly.
        reminder.contentIntent.send();
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(8, command.getIntExtra("command", -1));

        Intent main = runService(command);
        assertEquals(AtfMainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(AtfMainActivity.class, main).setup();
        // One second of looper time lets the main screen's delayed start of the scan run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent scan = nextStarted(AtfScanActivity.class);
        assertEquals(3, scan.getIntExtra("call_type", -1));
    }

    @Test
    public void ongoingNotificationCarriesTheShortcuts() {
        runService(new Intent(app, AtfMainService.class).putExtra("command", 15));
        Notification ongoing = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2006);
        assertNotNull(ongoing);
        // The check allows a one-minute window rather than an exact value, since time passes
        // between posting and checking.
        assertTrue("shown with the wall-clock time", Math.abs(ongoing.when - System.currentTimeMillis()) < 60000);
        // Tests the ongoing bit within the flags mask; other flags may also be set.
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R$layout.permanent_notification_normal, ongoing.contentView.getLayoutId());

        // apply() inflates the RemoteViews into real views with their click intents, so
        // performClick fires those intents.
        View shade = ongoing.contentView.apply(app, new FrameLayout(app));
        assertShortcut(shade, R$id.iv_main, AtfMainActivity.class);
        assertShortcut(shade, R$id.ll_scan, AtfScanActivity.class);
        assertShortcut(shade, R$id.tv_sdcard, SdCardScanActivity.class);
        // On Wi-Fi, the Wi-Fi shortcut goes straight on to one check screen.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Only this shortcut runs with an active Wi-Fi network; the list holds what the Wi-Fi home
        // screen starts on its own, and it must be exactly one DetectActivity.
        List<Intent> next = assertShortcut(shade, R$id.tv_wifi, WiFiDetectHomeActivity.class);
        assertEquals(1, next.size());
        assertEquals(DetectActivity.class.getName(), next.get(0).getComponent().getClassName());
    }

    /** Tapping the view in the notification opens the named screen, which starts; returns the screens it starts. */
    private List<Intent> assertShortcut(View shade, int id, Class<? extends Activity> screen) {
        shade.findViewById(id).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(screen, opened).setup();
        // Runs work the opened screen posts, so the starts it makes are queued before draining.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        // Drains every further start, so the list holds only what the opened screen started after
        // its own intent was read.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    @Test
    public void overlayCommandAsksForThePermission() {
        // Overrides the @Before grant so that the command finds overlay drawing denied.
        ShadowSettings.setCanDrawOverlays(false);
        Intent ask = runService(new Intent(app, AtfMainService.class).putExtra("command", 11));
        assertEquals(AlertWindowPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(AlertWindowPermissionActivity.class, ask).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the started services as the system would, then waits until a screen is started. */
    private Intent waitForActivity(Intent... commands) throws InterruptedException {
        // A wall-clock deadline of 30 s. Each round advances the looper 100 ms and then sleeps 20
        // ms of real time so work on other threads can progress.
        long deadline = System.currentTimeMillis() + 30000;
        for (Intent command : commands) {
            // Every command is started before any polling, each on a new service instance.
            Robolectric.buildService(AtfMainService.class, command).create().startCommand(0, 1);
        }
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen started");
    }

    /** The next started screen of the given type, skipping others started on the way. */
    private Intent nextStarted(Class<?> type) {
        Intent next;
        // Intents with no component or of another type are consumed and dropped; reaching the end
        // of the queue fails with the type's name.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static File write(File f, String text) throws IOException {
        // Creates missing parent folders such as apps/. The result is ignored, so a failure
        // surfaces at the stream open.
        f.getParentFile().mkdirs();
        // try-with-resources closes the stream even if the write throws; the text is written as
        // UTF-8 and replaces any earlier content.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }
}
