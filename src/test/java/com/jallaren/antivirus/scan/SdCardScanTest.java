/*
 * Runs the SD card scan under Robolectric against files on the shadow external storage. setUp
 * writes an infected APK under Download and a clean text file, initialises the engine, and
 * installs a one-entry signature library keyed by the infected file's MD5. With storage access
 * granted, the scan screen shows its scan view, launches SdCardResultActivity with the threat and
 * finishes, and repair on that page deletes the infected file. With access denied, it shows its
 * no-permission view, leaves started false and only asks for the permission.
 */
package com.jallaren.antivirus.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.security.AVLA;
import com.jallaren.antivirus.sdcard.SdCardResultActivity;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.ralretia.antivirus.R$id;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SD card scan: storage access, the files on external storage scanned by the engine, the result
 * page with the threat file, and one-tap repair deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class SdCardScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File infected;
    private File clean;

    @Before
    public void setUp() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        infected = write(new File(root, "Download/game.apk"), "sample trojan body");
        // The clean file's content differs from the infected one, so its hash matches nothing and
        // it must survive repair.
        clean = write(new File(root, "notes.txt"), "an ordinary file");
        assertEquals(0, AVLEngine.init(app));
        File library = write(new File(app.getCacheDir(), "siglib.txt"), "version=20261201.1\n"
                + Md5Util.fileMd5Stream(infected.getAbsolutePath()) + ",Trojan/Android.Fake.a\n");
        assertEquals(1, AVLA.getInstance().installPackage(library.getAbsolutePath(), 1, "20261201.1", "total"));
    }

    @Test
    public void scanFindsThreatFileAndRepairDeletesIt() throws Exception {
        // Granted before setup() so the screen has storage access from its first lifecycle calls.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SdCardScanActivity scan = Robolectric.buildActivity(SdCardScanActivity.class).setup().get();
        assertEquals(View.VISIBLE, scan.findViewById(R$id.sdcard_scan_view).getVisibility());

        Intent result = waitForStart(SdCardResultActivity.class);
        // The result intent carries from_sdcard 4, and the single threat is identified by
        // fullPath, since it is a loose file rather than an installed package.
        assertEquals(4, result.getIntExtra("from_sdcard", 0));
        ArrayList<?> threats = (ArrayList<?>) result.getSerializableExtra("scan_result_virus_arraylist");
        assertEquals(1, threats.size());
        assertEquals(infected.getAbsolutePath(), ((ResultItem) threats.get(0)).fullPath);
        // The scan screen finishes itself once it has launched the result page.
        assertTrue(scan.isFinishing());

        Activity page = Robolectric.buildActivity(SdCardResultActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R$id.result_list);
        assertNotNull("threat list shown", list);
        assertEquals(1, list.getAdapter().getCount());
        page.findViewById(R$id.auto_repair_btn).performClick();
        // Deletion runs on the looper, so it is idled before the files are checked; the clean file
        // still existing shows that only listed threats are removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(infected.exists());
        assertTrue(clean.exists());
    }

    @Test
    public void withoutStorageAccessNothingIsScanned() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SdCardScanActivity scan = Robolectric.buildActivity(SdCardScanActivity.class).setup().get();
        // Request code 1 with result -1 (PERMISSION_DENIED) stands for the user refusing the
        // request the screen made while being created.
        scan.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(View.VISIBLE, scan.findViewById(R$id.sdcard_nopermission_view).getVisibility());
        assertFalse(scan.started);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        // After the one permission request the started queue is empty, so no result screen was
        // launched.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** Runs the main looper until the given screen is started (at most 30 s). */
    private Intent waitForStart(Class<?> type) throws InterruptedException {
        // Each poll removes an intent from the started queue, so other screens started meanwhile
        // are dropped; each idle also moves the looper clock by 100 ms.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            // The real sleep lets the scan threads run between polls; the 30 s limit is
            // wall-clock.
            Thread.sleep(50);
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /**
     * Creates missing parent folders and overwrites any existing file with the UTF-8 text.
     */
    private static File write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }
}
