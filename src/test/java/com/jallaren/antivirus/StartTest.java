/*
 * Drives the app's start path under Robolectric, beginning from whatever activity the manifest
 * resolves for the launcher intent rather than from a fixed class. The first test relies on the
 * fresh preferences of a new test, so the guide flag is unset. It checks the guide page, taps its
 * start button, and expects exactly one local start_init broadcast and the guide flag stored as
 * false before the splash layout replaces the guide. The second test stores that flag beforehand,
 * advances the looper until the progress bar reaches 100, dismisses the latest dialog, and looks
 * for the main screen among the started intents.
 */
package com.jallaren.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.atf.StartPageActivity;
import com.ralretia.antivirus.R$id;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path: launcher, guide on the first run, splash with progress, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Robolectric gives each test a fresh application, so preferences written in one test do not
     * reach the other.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the activity the manifest names as launcher, as the home screen does. */
    private Activity launch() throws Exception {
        // Builds the same MAIN/LAUNCHER intent the home screen sends; setPackage limits resolution
        // to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // A null result means the manifest declares no launcher activity for this package, which
        // the next line reports as a named failure.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity", launcher);
        // The class is loaded by the resolved name so the test follows whatever the manifest
        // declares; asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, and the activity receives
        // the launcher intent, as in a real launch.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Runs the tasks the activity posted during start-up so the view checks that follow see
        // their effects.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstRunShowsGuideAndStartButtonOpensSplash() throws Exception {
        // The receiver is registered before launch, so a start_init sent during start-up would
        // also be counted, and the later size check of 1 would fail.
        List<Intent> startInit = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startInit.add(intent);
            }
        }, new IntentFilter("com.ralretia.antivirus.start_init"));

        Activity activity = launch();
        assertTrue(activity instanceof StartPageActivity);
        TextView license = activity.findViewById(R$id.license_link);
        assertEquals(View.VISIBLE, license.getVisibility());
        assertTrue(license.getText().toString().contains("Privacy policy"));
        // While the guide is shown, the splash progress view is not in the hierarchy, so
        // findViewById returns null.
        assertNull(activity.findViewById(R$id.progress_wel));

        activity.findViewById(R$id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, startInit.size());
        // The default passed to getBoolean is true, so this passes only if the click actually
        // stored false.
        assertFalse(app.getSharedPreferences("jallaren", 0).getBoolean("is_show_guide", true));

        // The swap from guide to splash happens only after the looper clock is advanced 300 ms;
        // after that, the start button is gone and the progress view is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(activity.findViewById(R$id.progress_wel));
        assertNull(activity.findViewById(R$id.start_btn));
    }

    @Test
    public void laterRunShowsSplashThenOpensMainScreen() throws Exception {
        // commit() writes synchronously, so the flag is stored before the launcher activity reads
        // it.
        app.getSharedPreferences("jallaren", 0).edit().putBoolean("is_show_guide", false).commit();

        // The cast relies on the launcher being StartPageActivity, which the first test asserts.
        StartPageActivity activity = (StartPageActivity) launch();
        assertNull(activity.findViewById(R$id.start_btn));
        assertNotNull(activity.findViewById(R$id.progress_wel));

        // Ten progress steps of at most 1.2 s each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // progressBar is read from the activity's field directly, so that field must stay visible
        // to this package for the test to compile.
        assertEquals(100, activity.progressBar.getProgress());
        // The open ad shows over the splash; the user closes it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // Runs what the dismissal posted, so the start of the main screen searched for below has
        // already happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = null;
        // Drains every started intent and keeps the last one aimed at AtfMainActivity; intents
        // without a component and other screens are skipped.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && AtfMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main = next;
            }
        }
        assertNotNull("main screen not started", main);
        // The default here is -1, so a missing caller extra fails the check; the main screen must
        // receive 0.
        assertEquals(0, main.getIntExtra("caller", -1));
        // The splash finishes itself once it has handed off to the main screen.
        assertTrue(activity.isFinishing());
    }
}
