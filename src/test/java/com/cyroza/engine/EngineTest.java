/*
 * Runs the virus engine end to end against signature-library files on disk and the loopback update
 * server. setUp writes the sample files, has the server offer the newer library and writes the
 * engine settings with cloud lookups off. It then initialises the engine, makes it reload its
 * settings and installs the older library, so every test starts from the older library. The
 * library entries are keyed by each sample file's MD5, so a scan finds a threat only for files
 * whose hash is listed. Update and update-check results arrive through callbacks, which waitFor
 * collects by running the main looper.
 */
package com.cyroza.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyroza.engine.callback.info.UpdateInfoImpl;
import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.security.AVLA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stand.UpdateServer;

/**
 * The virus engine as the app drives it: AVLEngine.init, scan, checkUpdate and update, against
 * the signature library on disk and the loopback update server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineTest {
    private static final String OLD_VERSION = "20261201.1";
    /**
     * The older version is installed in setUp; the newer one is what the server offers.
     */
    private static final String NEW_VERSION = "20261215.1";

    /** One server for the class: the engine keeps the update URL it read first. */
    private static UpdateServer server;
    /**
     * The file the server serves; setUp rewrites it before each test, and
     * updateWithCurrentLibrarySucceeds replaces it with an older-version copy.
     */
    private static File serverLibrary;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File infected;
    private File adware;
    private File clean;
    private File newThreat;
    /**
     * Collects every percent reported through updateProgress during runUpdate, in the order
     * reported.
     */
    private final List<Integer> progress = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // New temp files for every test; their contents only serve to give each file a distinct
        // MD5 for the library entries.
        infected = file("infected.apk", "sample trojan body");
        adware = file("adware.apk", "sample adware body");
        clean = file("clean.apk", "an ordinary app");
        newThreat = file("new.apk", "a threat listed only by the newer library");
        // The server and its library file are created once and kept in static fields for the whole
        // class.
        if (server == null) {
            serverLibrary = File.createTempFile("server-siglib", ".txt");
            server = UpdateServer.start(serverLibrary);
        }
        // The server's library lists newThreat as well; the installed one does not.
        write(serverLibrary, library(NEW_VERSION, infected, "Trojan/Android.Fake.a[rmt]", adware, "AdWare/Android.Popup.b[ads]",
                newThreat, "Trojan/Android.Dropper.c[dl]"));

        Application app = RuntimeEnvironment.getApplication();
        // The settings must exist before init reads them.
        useCloud(false);
        assertEquals(0, AVLEngine.init(app));
        reloadSettings();
        // Every test starts from the older library, which lacks the newest threat.
        File installed = tmp.newFile("siglib.txt");
        // The Trojan entry carries a description after the comma; the adware entry has none.
        write(installed, library(OLD_VERSION, infected, "Trojan/Android.Fake.a[rmt],Shows fake system alerts.",
                adware, "AdWare/Android.Popup.b[ads]"));
        assertEquals(1, AVLA.getInstance().installPackage(installed.getAbsolutePath(), 1, OLD_VERSION, "total"));
    }

    @Test
    public void scanReportsListedFileAndPassesCleanOne() {
        AVLAppInfo bad = AVLEngine.scan(infected.getAbsolutePath());
        assertEquals("Trojan/Android.Fake.a[rmt]", bad.getVirusName());
        assertTrue(bad.getDangerLevel() > 0);
        assertEquals("Shows fake system alerts.", bad.getVirusDescription());

        AVLAppInfo good = AVLEngine.scan(clean.getAbsolutePath());
        assertNull(good.getVirusName());
        assertEquals(0, good.getDangerLevel());
    }

    @Test
    public void dangerLevelFollowsVirusClass() {
        // The Trojan class gives danger level 3 and the AdWare class gives 1.
        assertEquals(3, AVLEngine.scan(infected.getAbsolutePath()).getDangerLevel());
        assertEquals(1, AVLEngine.scan(adware.getAbsolutePath()).getDangerLevel());
    }

    @Test
    public void updateInstallsNewerLibraryAndScanFindsItsThreat() throws Exception {
        // The older library does not know newThreat yet.
        assertNull(AVLEngine.scan(newThreat.getAbsolutePath()).getVirusName());

        AtomicReference<UpdateInfoImpl> check = new AtomicReference<>();
        assertEquals(0, AVLEngine.checkUpdate(new AVLUpdateCheckCallBack() {
            @Override
            public void updateCheckStart() {
            }

            @Override
            public void updateCheckEnd(UpdateInfoImpl info) {
                check.set(info);
            }
        }));
        waitFor(check);
        // needUpdate 1 means the server's version is newer than the installed one.
        assertEquals(1, check.get().needUpdate);

        AtomicReference<Integer> end = runUpdate();
        // A positive result means a newer library was installed.
        assertTrue("update result " + end.get(), end.get() > 0);
        // The reported percentages never go down.
        for (int i = 1; i < progress.size(); i++) {
            assertTrue("progress " + progress, progress.get(i) >= progress.get(i - 1));
        }
        assertEquals(NEW_VERSION, AVLA.getInstance().getSigLibVersion());
        assertEquals("Trojan/Android.Dropper.c[dl]", AVLEngine.scan(newThreat.getAbsolutePath()).getVirusName());
    }

    @Test
    public void cloudLookupReportsFileWhenSettingsSwitchItOn() throws Exception {
        // With cloud lookups off, the file is unknown; once the settings turn them on and are
        // reloaded, the scan names the threat.
        assertNull(AVLEngine.scan(newThreat.getAbsolutePath()).getVirusName());
        useCloud(true);
        reloadSettings();
        assertEquals("Trojan/Android.Dropper.c[dl]", AVLEngine.scan(newThreat.getAbsolutePath()).getVirusName());
    }

    @Test
    public void updateWithCurrentLibrarySucceeds() throws Exception {
        // The server now offers the same version as the one installed: the update ends with a
        // result of 0 or more and the version does not change.
        write(serverLibrary, library(OLD_VERSION, infected, "Trojan/Android.Fake.a[rmt]"));
        AtomicReference<Integer> end = runUpdate();
        assertTrue("update result " + end.get(), end.get() >= 0);
        assertEquals(OLD_VERSION, AVLA.getInstance().getSigLibVersion());
    }

    @Test
    public void updateFailsWhenServerIsDown() throws Exception {
        // The port is kept so that the restart in finally serves the same URL, because the engine
        // keeps the first URL it read.
        int port = server.port();
        server.stop();
        try {
            AtomicReference<Integer> end = runUpdate();
            // The update fails with -1, and the older library stays in use.
            assertEquals(-1, (int) end.get());
            assertEquals(OLD_VERSION, AVLA.getInstance().getSigLibVersion());
            assertNull(AVLEngine.scan(newThreat.getAbsolutePath()).getVirusName());
        } finally {
            server = UpdateServer.start(serverLibrary, port);
        }
    }

    /** Writes the engine settings: the loopback server's URLs, cloud lookups on or off. */
    private static void useCloud(boolean on) throws IOException {
        File settings = new File(engineDir(RuntimeEnvironment.getApplication()), AVLA.SETTINGS);
        // The settings give a test channel, the cloud flag as 1 or 0, and a test credential;
        // pointSettingsAt then adds the server's URLs to them.
        write(settings, "av.channel=test\nav.cloudScan.available=" + (on ? 1 : 0) + "\nav.cloudScan.request.credential=test\n");
        server.pointSettingsAt(settings);
    }

    /** Makes the engine read its settings again, as it does after an update. */
    private static void reloadSettings() {
        ModuleRegistry.getModule("av").getPolicy().update(2, null);
    }

    private AtomicReference<Integer> runUpdate() throws InterruptedException {
        AtomicReference<Integer> end = new AtomicReference<>();
        assertEquals(0, AVLEngine.update(new AVLUpdateCallback() {
            @Override
            public void updateStart() {
            }

            @Override
            public void updateProgress(int percent) {
                progress.add(percent);
            }

            @Override
            public void updateEnd(int result) {
                end.set(result);
            }
        }));
        waitFor(end);
        return end;
    }

    /** Runs the main looper until the callback delivered its value (at most 20 s). */
    private static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        // Unlike AdLogTest, each pass runs every task on the looper and then sleeps 20 ms,
        // stopping after 20 s or as soon as a value arrives.
        while (ref.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no callback", ref.get());
    }

    private static File engineDir(Application app) {
        SdkContext engine = SdkContext.getInstance();
        // The same location that AdPlacementTest writes its settings to.
        return new File((engine != null ? engine : app).getDir("avlsdk", 0), "av/avl");
    }

    private File file(String name, String content) throws IOException {
        File f = tmp.newFile(name);
        write(f, content);
        return f;
    }

    /** A library file: each entry is a file and "virus name[,description]". */
    private static String library(String version, Object... entries) {
        // The first line is "version=<v>", then one line per entry, "<md5 of the file>,<text>";
        // library("v", f, "X") gives "version=v\n" + md5(f) + ",X\n".
        StringBuilder sb = new StringBuilder("version=").append(version).append('\n');
        // Entries come in file and text pairs; an odd count throws ArrayIndexOutOfBoundsException
        // when i + 1 is read.
        for (int i = 0; i < entries.length; i += 2) {
            sb.append(Md5Util.fileMd5Stream(((File) entries[i]).getAbsolutePath())).append(',').append(entries[i + 1]).append('\n');
        }
        return sb.toString();
    }

    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
