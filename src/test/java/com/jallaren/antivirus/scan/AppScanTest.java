/*
 * Runs the app-scan flow end to end under Robolectric. setUp writes two small APK files, registers
 * them as installed packages in the shadow package manager, initialises the engine, and installs a
 * signature library whose one entry is the MD5 of the infected file. Tests start the scan screen
 * and poll the main looper until it launches ResultActivity. They then check that intent's extras,
 * build the page from it, and drive the details dialog, repair and uninstall broadcast. Other
 * tests store threats through AppUtils and check what RiskItemStore, untreatedEventsSolve and the
 * safe page do with them.
 */
package com.jallaren.antivirus.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ListView;

import app.risk.RiskItemStore;

import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.security.AVLA;
import com.jallaren.antivirus.atf.AtfScanActivity;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Scan of the installed apps: the app whose APK the signature library lists is reported on the
 * result page, one-tap repair opens the system uninstall screen for it, and once it is gone the
 * stored threat is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppScanTest {
    private static final String BAD = "com.example.fakegame";
    private static final String GOOD = "com.example.notes";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Only this file's bytes are hashed into the library, so BAD must be the only match and
        // GOOD, whose content differs, is the negative case.
        File infected = write(new File(app.getFilesDir(), "apps/fakegame.apk"), "sample trojan body");
        File clean = write(new File(app.getFilesDir(), "apps/notes.apk"), "an ordinary app");
        install(BAD, infected);
        install(GOOD, clean);
        assertEquals(0, AVLEngine.init(app));
        // The library is a header line followed by one "md5,name" line; the hash is read from the
        // file on disk, so changing the text written above keeps the match.
        File library = write(new File(app.getCacheDir(), "siglib.txt"), "version=20261201.1\n"
                + Md5Util.fileMd5Stream(infected.getAbsolutePath()) + ",Trojan/Android.Fake.a\n");
        // The version string passed here is the same one the library's header line carries.
        assertEquals(1, AVLA.getInstance().installPackage(library.getAbsolutePath(), 1, "20261201.1", "total"));
    }

    @Test
    public void scanReportsThreatAndRepairUninstallsIt() throws Exception {
        // setup() runs create, start and resume, so the scan starts here but finishes on later
        // looper turns, which is why the result screen is awaited rather than read at once.
        Robolectric.buildActivity(AtfScanActivity.class, new Intent().putExtra("call_type", 0)).setup();

        // Only the launch intent is captured at this point, so its extras can be checked before a
        // ResultActivity is built from it.
        Intent result = waitForStart(ResultActivity.class);
        // Exactly one ResultItem, for BAD, shows that GOOD's APK did not match the library.
        ArrayList<?> threats = (ArrayList<?>) result.getSerializableExtra("scan_result_virus_arraylist");
        assertEquals(1, threats.size());
        assertEquals(BAD, ((ResultItem) threats.get(0)).packageName);
        assertEquals(1, result.getIntExtra("scan_result_virus_count", 0));

        Activity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // Idling lets work the page posted during setup finish before the adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R$id.result_list);
        assertNotNull("threat list shown", list);
        assertEquals(1, list.getAdapter().getCount());

        // The row opens the threat's details, whose button offers to uninstall it.
        list.getAdapter().getView(0, null, list).findViewById(R$id.scanresult_list_item).performClick();
        // getLatestDialog returns the dialog the row click opened; the label is compared with the
        // string resource, so a translation does not break the check.
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R$string.more_label_uninstall),
                ((TextView) details.findViewById(R$id.uninstall_button_text)).getText().toString());
        details.cancel();

        page.findViewById(R$id.auto_repair_btn).performClick();
        // For a package threat, repair starts ACTION_DELETE with a "package:" URI; only that
        // intent is checked, and the uninstall itself is simulated below.
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + BAD, uninstall.getDataString());

        // The system uninstalls it: the row leaves the threat list.
        shadowOf(app.getPackageManager()).removePackage(BAD);
        // Removing the package from the shadow manager does not notify the page by itself; this
        // broadcast, followed by the idle, is what brings the count from 1 to 0.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:" + BAD)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void storedThreatIsDroppedOnceItsAppIsGone() {
        ResultItem item = new ResultItem();
        item.type = VirusItem.VIRUS_PACKAGE;
        item.packageName = BAD;
        item.virusName = "Trojan/Android.Fake.a";
        // storeThreat writes to the store that RiskItemStore reads, so one stored item gives a
        // count of 1.
        resultstore.AppUtils.storeThreat(app, item);
        assertEquals(1, RiskItemStore.getRiskItems(app).size());

        // No broadcast is sent here, so both reads below must notice by themselves that the
        // package is gone.
        shadowOf(app.getPackageManager()).removePackage(BAD);
        assertTrue(RiskItemStore.getRiskItems(app).isEmpty());
        assertTrue(resultstore.AppUtils.getStoredThreats(app).isEmpty());
    }

    @Test
    public void storedFileAndPackageThreatsOfOneAppAreBothKept() {
        ResultItem file = new ResultItem();
        file.type = VirusItem.VIRUS_FILE;
        file.packageName = BAD;
        file.fullPath = new File(app.getFilesDir(), "apps/fakegame.apk").getAbsolutePath();
        file.virusName = "Trojan/Android.Fake.a";
        resultstore.AppUtils.storeThreat(app, file);
        ResultItem pkg = new ResultItem();
        pkg.type = VirusItem.VIRUS_PACKAGE;
        pkg.packageName = BAD;
        pkg.virusName = "Trojan/Android.Fake.a";
        resultstore.AppUtils.storeThreat(app, pkg);
        // Both entries share the package and virus name and differ only in type and path, so the
        // store must key on more than the package name for the count to be 2.
        assertEquals(2, resultstore.AppUtils.getStoredThreats(app).size());
    }

    @Test
    public void untreatedThreatsReopenOnResultPage() {
        ResultItem item = new ResultItem();
        item.type = VirusItem.VIRUS_PACKAGE;
        item.packageName = BAD;
        item.programName = BAD;
        item.virusName = "Trojan/Android.Fake.a";
        resultstore.AppUtils.storeThreat(app, item);

        // A bare Activity is enough as the caller; untreatedEventsSolve is expected to start
        // ResultActivity from the stored threats.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCommon.untreatedEventsSolve(app, main);
        Intent reopen = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), reopen.getComponent().getClassName());
        // call_type 2 marks a page reopened from stored threats, unlike the 0 that a fresh scan
        // passes.
        assertEquals(2, reopen.getIntExtra("call_type", 0));

        Activity page = Robolectric.buildActivity(ResultActivity.class, reopen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R$id.result_list);
        assertNotNull("threat list shown", list);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void threatDetailsMarkTheCategoryRightToLeftInArabic() {
        ResultItem item = new ResultItem();
        item.type = VirusItem.VIRUS_PACKAGE;
        item.packageName = BAD;
        item.programName = BAD;
        item.virusName = "Trojan/Android.Fake.a";
        item.category = "Trojan";
        resultstore.AppUtils.storeThreat(app, item);
        ScanCommon.untreatedEventsSolve(app, Robolectric.buildActivity(Activity.class).setup().get());
        Activity page = Robolectric.buildActivity(ResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R$id.result_list);
        // The default locale is switched only around the click and restored in finally, so later
        // tests keep their locale; the dialog must read it when it formats the category.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            list.getAdapter().getView(0, null, list).findViewById(R$id.scanresult_list_item).performClick();
            String category = ((TextView) ShadowDialog.getLatestDialog().findViewById(R$id.virus_category_text)).getText().toString();
            // U+200F is the Unicode right-to-left mark, which must wrap the category text on both
            // sides.
            assertTrue(category, category.startsWith("\u200f") && category.endsWith("\u200f"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void safePageOffersSystemAppScan() {
        // ScanController.type is static and shared across tests, so it is set before the page
        // reads it.
        ScanController.type = 0;
        // With no threat list extra the page shows the safe view; the offer to scan system apps is
        // expected as a dialog.
        Intent safe = new Intent(app, ResultActivity.class).putExtra("call_type", 0).putExtra("running_App_Count", 2);
        Activity page = Robolectric.buildActivity(ResultActivity.class, safe).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("system-app scan offered", ask);
        ask.findViewById(R$id.btn_yes).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AtfScanActivity.class.getName(), next.getComponent().getClassName());
        // Accepting starts AtfScanActivity with scantp 1 and finishes the result page.
        assertEquals(1, next.getIntExtra("scantp", 0));
        assertTrue(page.isFinishing());
    }

    /**
     * Both source paths point at the written file, so the scanner reads that file as the package's
     * APK; the label is the package name.
     */
    private void install(String packageName, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Runs the main looper (and its clock) until the given screen is started (at most 30 s). */
    private Intent waitForStart(Class<?> type) throws InterruptedException {
        // The deadline is wall-clock, while each round also moves the looper clock by 100 ms so
        // delayed posts run. Each poll removes an intent from the started queue, so a started
        // screen of another type is dropped, not kept for later.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            // The short real sleep gives background scan threads time to post their results.
            Thread.sleep(20);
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
