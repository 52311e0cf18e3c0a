/*
 * Launches the app as the launcher would and walks through each screen it starts, up to the main
 * screen. Each screen's visible texts are printed and the screen is saved as a numbered PNG. Every
 * run follows the same loop: build the activity from the intent, record it, then run the looper in
 * 500 ms ticks, clicking start_btn when it is shown and dismissing any dialog that is showing,
 * until a new activity is started. Both runs use the same application, so the second run begins
 * with whatever preferences the first run left.
 */
package com.jallaren.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ralretia.antivirus.R$id;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app as Android does, from the manifest's Application and
 * MAIN/LAUNCHER activity, follows each started activity up to the main screen, prints each screen's
 * visible texts and writes it as a PNG under target/screens/. A first run, then a later run.
 * Kept out of the normal test run; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Class name of the screen at which a run stops.
     */
    private static final String MAIN = "com.jallaren.antivirus.atf.AtfMainActivity";
    /**
     * Counter shared by both runs, so the later run's files are numbered after the first run's.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        run(app, "first-run");
        run(app, "later-run");
    }

    private void run(Application app, String name) throws Exception {
        System.out.println("== " + name);
        // The launch intent comes from the manifest's MAIN/LAUNCHER entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most 60 screens; if the main screen is not reached by then, the run fails.
        for (int step = 0; step < 60 && intent != null; step++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            show(activity, name);
            if (cls.getName().equals(MAIN)) {
                return;
            }
            intent = null;
            // Up to 30 ticks of 500 ms, which is 15 s of looper time, for each screen to start the
            // next one.
            for (int tick = 0; tick < 30 && intent == null; tick++) {
                View start = activity.findViewById(R$id.start_btn);
                if (start != null && start.isShown()) {
                    System.out.println("click start_btn");
                    start.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    show(activity, name);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // The latest dialog is dismissed directly rather than through its close button.
                android.app.Dialog ad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (ad != null && ad.isShowing()) {
                    System.out.println("close the open ad");
                    ad.dismiss();
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        // Reached when a screen starts nothing within its ticks, or after 60 screens.
        throw new AssertionError(name + ": the main screen was not reached");
    }

    private void show(Activity activity, String run) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("-- screen " + activity.getClass().getSimpleName());
        texts(root);
        // Width and height are at least 1 because createBitmap rejects a size of zero, which an
        // unlaid-out view has.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third screenshot of the first run taken on a StartPageActivity is
        // "first-run-03-StartPageActivity.png".
        File file = new File(dir, String.format("%s-%02d-%s.png", run, ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void texts(View view) {
        // Hidden views are skipped with all their children, and empty texts are not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
