/*
 * Opens the scan result screen when an animation ends. It marks the stored intent with whether a
 * virus or a scan result was found and starts it. It then applies a fade transition and finishes
 * the scan activity, so back navigation does not return to it.
 */
package app.antivirus.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.atf.AtfScanActivity;
import com.safedk.android.utils.Logger;

public final class ScanResultLauncher implements Animator.AnimatorListener {
    public final AtfScanActivity activity;
    public final Intent intent;

    public ScanResultLauncher(AtfScanActivity atfScanActivity, Intent intent, boolean flag) {
        this.activity = atfScanActivity;
        this.intent = intent;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        AtfScanActivity atfScanActivity = this.activity;
        // This is true if either flag is set, so a run with no virus but with a scan result still
        // reports has_virus as true.
        boolean z = atfScanActivity.hasVirus || atfScanActivity.hasScanResult;
        Intent intent = this.intent;
        intent.putExtra("has_interstitial", false);
        intent.putExtra("has_virus", z);
        safeStartActivity(atfScanActivity, intent);
        atfScanActivity.overridePendingTransition(R.anim.scan_result_fade_in, R.anim.app_scan_hold);
        atfScanActivity.finish();
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped after the log call, so nothing is started.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
