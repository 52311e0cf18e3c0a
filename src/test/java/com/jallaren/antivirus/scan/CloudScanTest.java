/*
 * Checks the cloud phase of the app scan against a local ReportServer. setUp installs one package
 * backed by a small file, initialises the engine and points DeviceInfo.scanUrl at the server. Each
 * test sets the active network type, then scan() starts the scan screen and waits for the
 * ResultActivity intent. It then checks the safe-page cloud count extra, what the server received
 * and the contents of upload_info.txt. unreachableCloudEndsOnLocalResults stops the server early,
 * and tearDown stops it again.
 */
package com.jallaren.antivirus.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.power.DeviceInfo;

import com.cyroza.engine.AVLEngine;
import com.jallaren.antivirus.atf.AtfScanActivity;
import com.jallaren.antivirus.scan.ui.ResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stand.ReportServer;

/**
 * The cloud part of the app scan: after the local phase the installed apps are reported to the
 * cloud server; its reply counts the apps as cloud-checked on the safe page and names the files it
 * wants, which are uploaded over Wi-Fi and otherwise kept in upload_info.txt for later.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudScanTest {
    private static final String APP = "com.example.notes";

    private final Application app = RuntimeEnvironment.getApplication();
    private ReportServer server;
    private File apk;

    @Before
    public void setUp() throws Exception {
        apk = new File(app.getFilesDir(), "apps/notes.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("an ordinary app".getBytes(StandardCharsets.UTF_8));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = APP;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = APP;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        info.applicationInfo.nonLocalizedLabel = APP;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals(0, AVLEngine.init(app));
        server = ReportServer.start();
        // scanUrl is a static field, so it is set in every setUp to follow the server just
        // started.
        DeviceInfo.scanUrl = server.baseUrl() + "/scan";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cloudReplyCountsAppsAndWantedFileIsUploadedOnWifi() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Intent result = scan();
        // The extra is expected only when a cloud reply arrived, as the unreachable case below
        // checks.
        assertTrue("cloud count on the safe page", result.hasExtra("scan_safe_cloud_count"));

        // The package report reaches the server after the result screen starts, so it is polled
        // rather than asserted once.
        waitFor(() -> server.receivedPackages().contains(APP));
        // File.length() is also 0 for a missing file, so this passes whether the pending list is
        // emptied or deleted.
        waitFor(() -> new File(app.getFilesDir(), "upload_info.txt").length() == 0);
    }

    @Test
    public void wantedFileWaitsForWifi() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        Intent result = scan();
        assertTrue(result.hasExtra("scan_safe_cloud_count"));

        File pending = new File(app.getFilesDir(), "upload_info.txt");
        // readAllBytes throws if the file is missing, so the request must have been written before
        // the result screen started.
        String lines = new String(Files.readAllBytes(pending.toPath()), StandardCharsets.UTF_8);
        // Each pending line is package###path###size###; for the 15-byte "an ordinary app" this is
        // "com.example.notes###<path>###15###".
        assertTrue(lines, lines.contains(APP + "###" + apk.getAbsolutePath() + "###" + apk.length() + "###"));
        assertFalse(server.receivedPackages().contains(APP));
    }

    @Test
    public void unreachableCloudEndsOnLocalResults() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // With the server down before the scan, the scan must still end on ResultActivity using
        // only local results.
        server.stop();
        Intent result = scan();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse("no cloud count without a reply", result.hasExtra("scan_safe_cloud_count"));
    }

    private void network(int type) {
        // Builds a connected, available network of the given type with subtype 0 and makes it the
        // active one.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    /** Scans from the scan screen and returns the result screen's intent. */
    private Intent scan() throws InterruptedException {
        Robolectric.buildActivity(AtfScanActivity.class, new Intent().putExtra("call_type", 0)).setup();
        // A one-element array lets the lambda hand the matching intent back to this method.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each poll removes an intent from the started queue, so any non-result screen started
            // meanwhile is dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && ResultActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Runs the main looper (and its clock) until the condition holds (at most 30 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 30 s deadline is wall-clock, while each 100 ms idle also moves the looper clock so
        // delayed posts run.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // The real sleep gives background upload and report threads time to act between
            // checks.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
