package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.security.AVLA;
import com.jallaren.antivirus.ui.TextProgressBar;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import prefs.AppStateChecker;
import stand.UpdateServer;

/**
 * Signature updates from the main screen's update card and from the More menu, through the engine
 * against the loopback update server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureUpdateTest {
    private static final String OLD_VERSION = "20261201.1";
    private static final String NEW_VERSION = "20261215.1";

    /** One server for the class: the engine keeps the update URL it read first. */
    private static UpdateServer server;
    private static File serverLibrary;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private File threat;

    @Before
    public void setUp() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        app = RuntimeEnvironment.getApplication();
        threat = tmp.newFile("new.apk");
        write(threat, "a threat listed only by the newer library");
        if (server == null) {
            serverLibrary = File.createTempFile("server-siglib", ".txt");
            server = UpdateServer.start(serverLibrary);
        }
        write(serverLibrary, library(NEW_VERSION));

        // The app's service sets the engine up at start; the settings point it at the server.
        File settings = new File(engineDir(), AVLA.SETTINGS);
        write(settings, "av.channel=test\nav.cloudScan.available=0\n");
        server.pointSettingsAt(settings);
        assertEquals(0, AVLEngine.init(app));
        ModuleRegistry.getModule("av").getPolicy().update(2, null);
        File installed = tmp.newFile("siglib.txt");
        write(installed, "version=" + OLD_VERSION + "\n");
        assertEquals(1, AVLA.getInstance().installPackage(installed.getAbsolutePath(), 1, OLD_VERSION, "total"));
    }

    @Test
    public void mainScreenUpdateCardInstallsNewerLibrary() {
        assertNull(AVLEngine.scan(threat.getAbsolutePath()).getVirusName());
        AtfMainActivity activity = openMain();
        View card = activity.findViewById(R$id.scan_sdcard_layout);
        waitUntil(() -> card.getVisibility() == View.VISIBLE);

        // A free user watches the rewarded ad first: confirm, close the ad, then take the update button.
        card.performClick();
        Dialog confirm = clickDialogButton(null);
        waitUntil(() -> ad() != null);
        ad().onBackPressed();
        clickDialogButton(confirm);
        TextProgressBar bar = activity.findViewById(R$id.pb_update);
        // The bar shows the download and ends full, then hides.
        waitUntil(() -> bar.progress == 100 && bar.getVisibility() == View.GONE);

        assertEquals(View.GONE, card.getVisibility());
        assertEquals(NEW_VERSION, AVLA.getInstance().getSigLibVersion());
        assertEquals("Trojan/Android.Dropper.c[dl]", AVLEngine.scan(threat.getAbsolutePath()).getVirusName());
    }

    @Test
    public void mainScreenUpdateFailsWhenServerIsDownAndOffersItAgain() throws Exception {
        AppStateChecker.setPurchased(app, true);
        AtfMainActivity activity = openMain();
        View card = activity.findViewById(R$id.scan_sdcard_layout);
        waitUntil(() -> card.getVisibility() == View.VISIBLE);

        int port = server.port();
        server.stop();
        try {
            // A premium user goes straight to the update button. The bar holds a leftover value
            // that the update resets when it starts and when it fails.
            TextProgressBar bar = activity.findViewById(R$id.pb_update);
            bar.setProgress(50);
            card.performClick();
            clickDialogButton(null);
            // The failed update hides the bar and shows the card again for a retry.
            waitUntil(() -> bar.progress == 0 && bar.getVisibility() == View.GONE && card.getVisibility() == View.VISIBLE);

            assertEquals(OLD_VERSION, AVLA.getInstance().getSigLibVersion());
            assertNull(AVLEngine.scan(threat.getAbsolutePath()).getVirusName());
        } finally {
            server = UpdateServer.start(serverLibrary, port);
        }
    }

    @Test
    public void menuUpdateInstallsNewerLibrary() {
        MenuMoreActivity activity = openMenu();
        activity.findViewById(R$id.setting_up).performClick();
        assertTrue(activity.waitingDialog.isShowing());
        waitUntil(() -> NEW_VERSION.equals(AVLA.getInstance().getSigLibVersion())
                && activity.updateProgressBar.getVisibility() == View.GONE);

        assertFalse(activity.waitingDialog.isShowing());
        assertEquals(100, activity.updateProgressBar.progress);
        assertEquals("Trojan/Android.Dropper.c[dl]", AVLEngine.scan(threat.getAbsolutePath()).getVirusName());
    }

    @Test
    public void menuSaysUpToDateWhenServerHasNoNewerLibrary() throws Exception {
        write(serverLibrary, library(OLD_VERSION));
        MenuMoreActivity activity = openMenu();
        activity.findViewById(R$id.setting_up).performClick();
        assertTrue(activity.waitingDialog.isShowing());
        waitUntil(() -> !activity.waitingDialog.isShowing());

        assertEquals(app.getString(R$string.avl_not_update_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.updateProgressBar.getVisibility());
        assertEquals(OLD_VERSION, AVLA.getInstance().getSigLibVersion());
    }

    private AtfMainActivity openMain() {
        AtfMainActivity activity = Robolectric.buildActivity(AtfMainActivity.class,
                new Intent().putExtra("caller", 3)).setup().get();
        idle();
        return activity;
    }

    private MenuMoreActivity openMenu() {
        MenuMoreActivity activity = Robolectric.buildActivity(MenuMoreActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Waits for a dialog other than previous with the ad/update button, and clicks that button. */
    private static Dialog clickDialogButton(Dialog previous) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != previous && d.isShowing() && d.findViewById(R$id.show_video_rip) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R$id.show_video_rip).performClick();
        return dialog;
    }

    /** The full-screen ad showing over the screen (the app's own dialogs are AlertDialogs), or null. */
    private static Dialog ad() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof AlertDialog) && d.isShowing()) return d;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper (and its clock, for animations) until the condition holds, at most 20 s. */
    private static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private File engineDir() {
        SdkContext engine = SdkContext.getInstance();
        return new File((engine != null ? engine : app).getDir("avlsdk", 0), "av/avl");
    }

    /** The server's library: the given version, listing the test threat. */
    private String library(String version) {
        return "version=" + version + "\n" + Md5Util.fileMd5Stream(threat.getAbsolutePath()) + ",Trojan/Android.Dropper.c[dl]\n";
    }

    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
