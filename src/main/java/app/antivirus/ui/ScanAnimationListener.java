/*
 * Follows the shrink animation started by ActionClickListener action 0. When it ends, it hides the
 * SD card scan layout, runs the progress bar fade for 800 ms and shows the bar. It then starts an
 * engine update whose callback is bound to the main activity. Start and repeat events are ignored.
 */
package app.antivirus.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import com.cyroza.engine.AVLEngine;
import com.jallaren.antivirus.atf.AtfMainActivity;

public final class ScanAnimationListener implements Animation.AnimationListener {
    public final AtfMainActivity activity;
    public final ObjectAnimator animator;

    public ScanAnimationListener(AtfMainActivity atfMainActivity, ObjectAnimator objectAnimator) {
        this.activity = atfMainActivity;
        this.animator = objectAnimator;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.scanSdcardLayout.setVisibility(View.GONE);
        this.animator.setDuration(800L);
        this.animator.start();
        // The bar is made visible after its fade has started, so it appears while its alpha rises
        // from 0.1.
        this.activity.updateProgressBar.setVisibility(View.VISIBLE);
        AVLEngine.update(new com.nostra13.universalimageloader.core.b_2(this.activity, 8));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
