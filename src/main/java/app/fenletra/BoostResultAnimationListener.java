/*
 * Finishes the two-step swap of the SD-card button that SafeResultFragment.onResume starts. When
 * the slide-out animation ends, it picks the button image by whether the optimization package is
 * installed. It then slides the button back in from the right.
 */
package app.fenletra;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.power.AppUtils;

import com.ralretia.antivirus.R;

public final class BoostResultAnimationListener implements Animation.AnimationListener {
    public final SafeResultFragment owner;

    public BoostResultAnimationListener(SafeResultFragment safeResultFragment) {
        this.owner = safeResultFragment;
    }

    public final void onAnimationEnd(Animation animation) {
        AppUtils.isPackageInstalled(this.owner.activity, "com.lxyd.optimization");
        // If the optimization package is installed the boost image is shown, otherwise the
        // alternative image; the button keeps whichever view sdcardButton currently points at.
        if (AppUtils.isPackageInstalled(this.owner.activity, "com.lxyd.optimization")) {
            this.owner.sdcardButton.setImageResource(R.drawable.app_scan_result_boost);
        } else {
            this.owner.sdcardButton.setImageResource(R.drawable.app_scan_result_stk_ad);
        }
        // The start offset equals the button's own width, which is where the outgoing animation in
        // onResume left it, so the button re-enters from the right to 0; fillAfter keeps it at its
        // resting position.
        TranslateAnimation translateAnimation = new TranslateAnimation((float) this.owner.sdcardButton.getWidth(), 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        this.owner.sdcardButton.startAnimation(translateAnimation);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
