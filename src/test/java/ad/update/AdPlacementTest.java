/*
 * Drives real app screens under Robolectric and finds the ads they show. shownAd picks the showing
 * dialog that contains a "Test ad" text, and close clicks its "Close" text and then runs the
 * looper for 100 ms. started() takes intents off the application's started-activity queue until
 * one matches the class and throws away any others, so later calls see only newer starts. Looper
 * time is advanced explicitly with idle(), sometimes together with real sleeps so that background
 * scan threads can finish. Tests that change shared state (the remote switch default, the ad
 * config) restore it in finally.
 */
package ad.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.security.AVLA;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import com.jallaren.antivirus.ad.SelfAdManager;
import com.jallaren.antivirus.atf.ATFSettingsActivity;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.atf.AtfScanActivity;
import com.jallaren.antivirus.atf.StartPageActivity;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.library.ad.data.bean.PlaceConfig;
import com.library.ad.data.bean.RequestConfig;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stand.UpdateServer;

/**
 * One placement of each kind, driven from the screen that shows it: the open ad on the splash,
 * the exit interstitial on Back, the scan result's native ad, the settings banner, and the
 * rewarded ad before a signature update.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashShowsOpenAdBeforeMainScreen() {
        // Runs the splash with 15 s of looper time, enough for it to reach the point where it
        // shows the open ad.
        startSplash();
        Dialog ad = shownAd();
        assertNotNull("open ad shown", ad);
        // This call drains the queue without finding the main screen, so the check after close
        // sees only starts made after the ad closed.
        assertNull("main screen waits for the ad", started(AtfMainActivity.class));

        close(ad);
        assertNotNull("main screen after the ad", started(AtfMainActivity.class));
    }

    @Test
    public void backOnMainScreenShowsExitInterstitial() {
        // The operator turns the remote exit-ad switch on; unfetched, it reads false.
        com.google.firebase.remoteconfig.e.e().defaults.put("AppExitSwitch", true);
        try {
            startSplash();
            close(shownAd());
            // Builds the main screen from the exact intent the splash started.
            Activity main = Robolectric.buildActivity(AtfMainActivity.class, started(AtfMainActivity.class)).setup().get();
            idle(1000);

            // With the switch on, Back shows the exit ad instead of finishing the screen.
            main.onBackPressed();
            idle(100);
            Dialog ad = shownAd();
            assertNotNull("exit ad shown", ad);
            assertFalse(main.isFinishing());
            // Closing the ad shows the leaving overlay; its two turns end the main screen.
            close(ad);
            assertNotNull(main.getWindow().getDecorView().findViewById(R$id.leaving_img));
            // 3.5 s of looper time lets the leaving overlay run to its end.
            idle(3500);
            assertTrue(main.isFinishing());
        } finally {
            // Removing the default lets other tests read the switch as false again.
            com.google.firebase.remoteconfig.e.e().defaults.remove("AppExitSwitch");
        }
    }

    @Test
    public void scanResultShowsNativeAd() throws Exception {
        Intent result = scanToResult();
        Activity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        idle(1000);
        // A clean result first shows the result interstitial ("2"); once it closes, the native ad.
        Dialog interstitial = shownAd();
        assertNotNull("result interstitial shown", interstitial);
        // While the interstitial is open, the native slot has no ad title yet.
        assertFalse(hasText(page.findViewById(R$id.adview_show), "Test ad"));
        close(interstitial);
        assertTrue("native ad with its title", hasText(page.findViewById(R$id.adview_show), "Test ad"));

        // With placement "1" used, the next result page shows the self-promotion tile after its
        // interstitial, here the first in turn (Vault).
        ((PrefsStore) ComponentHub.getInstance(app).dependencyGroups).putInt(SelfAdManager.topLevel, NQSPFManager$EnumJallaRen.localadlevelresult);
        Activity next = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        idle(1000);
        close(shownAd());
        // The tile is the download_parent view inside the page's ad slot.
        View tile = next.findViewById(R$id.adview_show).findViewById(R$id.download_parent);
        assertTrue(hasText(tile, app.getString(R$string.vault_title_little)));
        tile.performClick();
        // Clicking the tile starts an ACTION_VIEW intent whose "id" query parameter names the
        // promoted package.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.jallaren.ps", store.getData().getQueryParameter("id"));
    }

    @Test
    public void scanResultShowsAppLovinNativeWhenTheConfigHasNoAdMob() throws Exception {
        // Removes every request with source "AM" from placement "1" in the live config, so only
        // the other sources can fill it.
        for (PlaceConfig config : AdConfigManager2.getInstance().configInfo.placeList) {
            if ("1".equals(config.placeId)) {
                config.adList.removeIf(request -> "AM".equals(((RequestConfig) request).source));
            }
        }
        try {
            Activity page = Robolectric.buildActivity(ResultActivity.class, scanToResult()).setup().get();
            idle(1000);
            // Closes the result interstitial first; the native ad appears after it.
            close(shownAd());
            View ad = page.findViewById(R$id.adview_show);
            assertEquals("Test ad", ((TextView) ad.findViewById(R$id.ad_native_title)).getText().toString());
            assertNotNull(ad.findViewById(R$id.ad_native_image_container));
        } finally {
            // Rebuilding the config puts back the requests removed above for later tests.
            AdConfigManager2.getInstance().configInfo = AdConfigManager2.buildConfig();
        }
    }

    /** A full scan of the installed apps, up to the result page it starts. */
    private Intent scanToResult() throws InterruptedException {
        // Starts a scan of the installed apps with call_type 0.
        Robolectric.buildActivity(AtfScanActivity.class, new Intent().putExtra("call_type", 0)).setup();
        Intent result = null;
        // Up to 300 rounds, each of 100 ms looper time and 20 ms real sleep, which is 30 s of
        // looper time for the scan threads to start the result page.
        for (int i = 0; i < 300 && result == null; i++) {
            idle(100);
            result = started(ResultActivity.class);
            Thread.sleep(20);
        }
        assertNotNull("result page started", result);
        return result;
    }

    @Test
    public void settingsShowsBanner() {
        Activity settings = Robolectric.buildActivity(ATFSettingsActivity.class).setup().get();
        // One second of looper time lets the banner load before its visibility and text are
        // checked.
        idle(1000);
        ViewGroup banner = settings.findViewById(R$id.ad_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(hasText(banner, "Test ad"));
    }

    @Test
    public void rewardedAdBeforeSignatureUpdate() throws Exception {
        // The update server has a newer signature library than the installed one.
        UpdateServer server = UpdateServer.start(write(new File(app.getCacheDir(), "server.txt"), "version=20261215.1\n"));
        try {
            // The same engine directory as in EngineTest: under the SDK's context if there is one,
            // else under the application.
            File engineDir = new File((SdkContext.getInstance() != null ? SdkContext.getInstance() : app).getDir("avlsdk", 0), "av/avl");
            // Settings with cloud lookups off, pointed at the update server.
            server.pointSettingsAt(write(new File(engineDir, AVLA.SETTINGS), "av.channel=test\nav.cloudScan.available=0\n"));
            // init returns 0 on success.
            assertEquals(0, AVLEngine.init(app));
            // Makes the engine read the settings just written.
            ModuleRegistry.getModule("av").getPolicy().update(2, null);
            File installed = write(new File(app.getCacheDir(), "siglib.txt"), "version=20261201.1\n");
            // installPackage returns 1 when the older library is installed.
            assertEquals(1, AVLA.getInstance().installPackage(installed.getAbsolutePath(), 1, "20261201.1", "total"));

            // Opens the main screen with caller extra 3, then waits up to 100 rounds of 100 ms for
            // the update card to become visible.
            AtfMainActivity main = Robolectric.buildActivity(AtfMainActivity.class, new Intent().putExtra("caller", 3)).setup().get();
            View card = main.findViewById(R$id.scan_sdcard_layout);
            for (int i = 0; i < 100 && card.getVisibility() != View.VISIBLE; i++) {
                idle(100);
            }
            card.performClick();
            idle(1000);
            // The ad is loaded: the user agrees to watch it, watches and closes it.
            ShadowDialog.getLatestDialog().findViewById(R$id.show_video_rip).performClick();
            idle(100);
            close(shownAd());
            // After the ad closes, the latest dialog must show the earned_update text.
            assertTrue("reward granted", hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    app.getString(R$string.earned_update)));
        } finally {
            server.stop();
        }
    }

    /** A later run: the splash with its progress, up to the point where it hands over. */
    private void startSplash() {
        // is_show_guide false makes this a later run, so the splash goes straight to its progress;
        // commit() writes it before the activity starts.
        app.getSharedPreferences("jallaren", 0).edit().putBoolean("is_show_guide", false).commit();
        Robolectric.buildActivity(StartPageActivity.class).setup();
        idle(15000);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent started(Class<?> type) {
        // Intents that don't match are discarded, not put back.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The showing full-screen test ad, or null. */
    private static Dialog shownAd() {
        // Returns the first shown dialog that is still showing and contains "Test ad" anywhere in
        // its view tree.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && hasText(d.getWindow().getDecorView(), "Test ad")) {
                return d;
            }
        }
        return null;
    }

    private static void close(Dialog ad) {
        // The dialog must be non-null and must contain a "Close" text; if it doesn't, find returns
        // null and the click throws NullPointerException.
        find(ad.getWindow().getDecorView(), "Close").performClick();
        idle(100);
    }

    private static boolean hasText(View view, String text) {
        return find(view, text) != null;
    }

    private static View find(View view, String text) {
        // A depth-first search for an exact text match; contentEquals compares the TextView's
        // CharSequence, and the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static File write(File f, String text) throws IOException {
        // Parent directories are created first; an existing file is overwritten, not appended.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }
}
