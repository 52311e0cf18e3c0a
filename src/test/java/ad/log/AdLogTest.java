/*
 * Runs the ad-log code under Robolectric against a report server on the loopback address. Each
 * test starts with no screens counted, no uploader and a last-upload time of 0, and sends uploads
 * to that server's /adlog path. The tests cover three cases: closing the start page uploads its
 * entry and empties the log file; an entry stays in the file while the last upload is recent; and
 * a failed upload leaves both the entry and the stored time unchanged. waitFor pumps the main
 * looper until a condition holds, so work queued by the log code can finish.
 */
package ad.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.monitor.PrefStore;

import com.jallaren.antivirus.atf.StartPageActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.reflect.AppHelpers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stand.ReportServer;

/**
 * The ad log: entries recorded while the app runs are written to files/ad_log.txt when the app's
 * last screen closes, and the log goes to the ad-log server once an hour (or when it grows large).
 */
@RunWith(RobolectricTestRunner.class)
public class AdLogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file that the log code writes and the tests read back through text().
     */
    private final File log = new File(app.getFilesDir(), "ad_log.txt");
    private ReportServer server;

    @Before
    public void setUp() throws Exception {
        // A new process: no screens open yet (other tests may leave some counted) and no uploader.
        ad.update.AdCallbackHolder.activityCount = 0;
        // The uploader is cleared so that each test creates its own; failedUploadKeepsLog reads
        // that new uploader's state.
        AppHelpers.logUploader = null;
        // A last-upload time of 0 makes an upload due at once; logStaysOnDeviceUntilDue overrides
        // it with the current time.
        PrefStore.get("ad_sdk").putLong(0, "key_upload_time");
        server = ReportServer.start();
        // tearDown resets this static URL to empty and stops the server, so no test posts to a
        // server that is already gone.
        LogUploader.uploadUrl = server.baseUrl() + "/adlog";
    }

    @After
    public void tearDown() {
        server.stop();
        LogUploader.uploadUrl = "";
    }

    @Test
    public void exitUploadsLaunchEntry() throws Exception {
        // Building and destroying the start page is the last screen of a new process closing.
        Robolectric.buildActivity(StartPageActivity.class).setup().destroy();

        // The server must first receive the launch entry, then the file must be emptied, and the
        // stored upload time must turn nonzero.
        waitFor(() -> server.adLog().contains("$100:0:"));
        waitFor(() -> log.length() == 0);
        assertTrue(PrefStore.get("ad_sdk").getLong("key_upload_time") > 0);
    }

    @Test
    public void logStaysOnDeviceUntilDue() throws Exception {
        // Recording an upload as just done means no upload is due, so the flushed entry should
        // stay only in the file.
        PrefStore.get("ad_sdk").putLong(System.currentTimeMillis(), "key_upload_time");
        AppHelpers.addLogEntry(new AdLogEntry(null, 102, ""));
        AppHelpers.flushLog();

        waitFor(() -> text().contains("$102:"));
        // This gives an upload 300 ms of real time plus a looper run to happen; the server must
        // still have received nothing.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", server.adLog());
    }

    @Test
    public void failedUploadKeepsLog() throws Exception {
        // With the server stopped, the upload fails.
        server.stop();
        AppHelpers.addLogEntry(new AdLogEntry(null, 103, "20304"));
        AppHelpers.flushLog();

        waitFor(() -> text().contains("$103:20304:"));
        // Waits until the uploader reports it is no longer uploading; the cast expects its state
        // to be an UploadState.
        waitFor(() -> !((UploadState) AppHelpers.logUploader.state).uploading);
        assertTrue(text().contains("$103:20304:"));
        assertEquals(0, PrefStore.get("ad_sdk").getLong("key_upload_time"));
    }

    /**
     * Returns "" if the file is missing or unreadable, so a condition that depends on the text
     * stays false until the file is written.
     */
    private String text() {
        try {
            return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 20 s of real time. Each pass advances the looper clock by 100 ms and then sleeps 20 ms,
        // so background threads can progress; on timeout it throws AssertionError.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
