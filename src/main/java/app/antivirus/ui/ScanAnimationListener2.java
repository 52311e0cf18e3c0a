/*
 * Drives the scan screen's animations from ValueAnimator frames, with the behavior chosen by mode.
 * Mode 0 waits for its animator to pass 0.3 and then, once, does several things: it starts a 1.5
 * second 0 to 120 animator and an 800 ms 0 to 1 animator, shows the rotating image, and adds a
 * ProgressBackgroundView to turnParent. The 0 to 120 animator gets a mode 1 instance of this
 * class, which copies each value into backgroundProgressBar. Any other mode swaps the round image
 * once the value exceeds 0.95.
 */
package app.antivirus.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import app.cache.disk.DecelerateInterpolatorFactory;

import com.ralretia.antivirus.R;
import com.iwhys.library.animator.AnimatorUpdateDispatcher;
import com.jallaren.antivirus.atf.AtfScanActivity;
import com.jallaren.antivirus.atf.custom.ProgressBackgroundView;
import com.jallaren.antivirus.module.detect.ChargingAnimListener;

public final class ScanAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final AtfScanActivity activity;
    public final int mode;

    public ScanAnimationListener2(AtfScanActivity atfScanActivity, int mode) {
        this.mode = mode;
        this.activity = atfScanActivity;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AtfScanActivity atfScanActivity = this.activity;
        if (mode != 0) {
            if (mode != 1) {
                if (((Float) valueAnimator.getAnimatedValue()).floatValue() > 0.95d) {
                    // This runs on every frame above 0.95, not just the first, so the same
                    // drawable is set again until the animation ends.
                    atfScanActivity.roundAnimationImage.setImageResource(R.drawable.turn_around);
                }
            } else {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The cast truncates toward zero, so a frame value of 57.8 sets progress 57, and
                // the bar reaches 120 only when the animator lands on its end value.
                atfScanActivity.backgroundProgressBar.setProgress((int) floatValue);
            }
        } else if (((Float) valueAnimator.getAnimatedValue()).floatValue() > 0.3d && !atfScanActivity.hasStarted2) {
            // The flag is set first, so this block runs once per activity even though the animator
            // keeps calling back above 0.3, for example at 0.31 and again at 0.35.
            atfScanActivity.hasStarted2 = true;
            // An existing animator is reused rather than replaced, and only its duration,
            // interpolator and listeners are set below.
            if (atfScanActivity.valueAnimator == null) {
                ValueAnimator.ofFloat();
                atfScanActivity.valueAnimator = ValueAnimator.ofFloat(0.0f, 120.0f);
            }
            atfScanActivity.valueAnimator.setDuration(1500);
            atfScanActivity.valueAnimator.setInterpolator(new DecelerateInterpolatorFactory(1));
            atfScanActivity.valueAnimator.addUpdateListener(new ScanAnimationListener2(atfScanActivity, 1));
            atfScanActivity.valueAnimator.addListener(new ScanAnimatorListener(atfScanActivity, 1));
            atfScanActivity.valueAnimator.start();
            atfScanActivity.roundAnimationImage.setVisibility(View.VISIBLE);
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat.setDuration(800);
            ofFloat.setInterpolator(new DecelerateInterpolatorFactory(2));
            ofFloat.addUpdateListener(new AnimatorUpdateDispatcher(this, 6));
            ofFloat.addListener(new ChargingAnimListener(this, 2));
            ofFloat.start();
            ProgressBackgroundView progressBackgroundView = new ProgressBackgroundView(atfScanActivity);
            progressBackgroundView.useBigRadius = false;
            progressBackgroundView.animated = true;
            progressBackgroundView.radius = 1.0f;
            progressBackgroundView.init();
            atfScanActivity.progressBackgroundView = progressBackgroundView;
            View view = atfScanActivity.turnParent;
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            int measuredWidth = view.getMeasuredWidth();
            View view2 = atfScanActivity.turnParent;
            view2.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            // Both sides take turnParent's measured width, which gives a square view as wide as
            // that container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(measuredWidth, view2.getMeasuredWidth());
            layoutParams.gravity = 17;
            atfScanActivity.progressBackgroundView.setLayoutParams(layoutParams);
            atfScanActivity.turnParent.addView(atfScanActivity.progressBackgroundView);
        }
    }
}
