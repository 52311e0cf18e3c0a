/*
 * Turns animator ticks into progress visuals on the scan screen. In mode 0 it watches the intro
 * animation. The first time that animation's value passes 0.3, it starts a 1.5-second progress
 * animator, shows viewCount, starts an 800 ms 0-to-1 animator and adds a ProgressBackgroundView
 * centred in scanResults. The progress animator's ticks come back to this class in mode 1, and its
 * end goes to ScanAnimatorListener mode 1. Any other mode writes the animated float into
 * progressBar as an int.
 */
package app.scan;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.jallaren.antivirus.atf.custom.ProgressBackgroundView;
import com.jallaren.antivirus.module.detect.ChargingAnimListener;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;

import app.cache.disk.DecelerateInterpolatorFactory;

public final class ScanAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SdCardScanActivity activity;
    public final int mode;

    public ScanAnimatorUpdateListener(SdCardScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SdCardScanActivity activity;
        switch (this.mode) {
            case 0:
                activity = this.activity;
                // Start the follow-up animations once, after 30% of the intro animation.
                if ((Float) valueAnimator.getAnimatedValue() > 0.3 && !activity.animationStarted) {
                    // The flag is set before anything else, so later ticks from the still-running
                    // intro animator skip this block.
                    activity.animationStarted = true;

                    if (activity.progressAnimator == null) {
                        // The animator runs from 0 to 120, so the ticks in the non-zero mode give
                        // progressBar values from 0 to 120.
                        activity.progressAnimator = ValueAnimator.ofFloat(0.0F, 120.0F);
                    }

                    activity.progressAnimator.setDuration(1500L);
                    activity.progressAnimator.setInterpolator(new DecelerateInterpolatorFactory(1));
                    // These listeners are added each time the block runs, and animationStarted
                    // keeps that to once while it stays true.
                    activity.progressAnimator.addUpdateListener(new ScanAnimatorUpdateListener(activity, 1));
                    activity.progressAnimator.addListener(new ScanAnimatorListener(activity, 1));
                    activity.progressAnimator.start();

                    activity.viewCount.setVisibility(View.VISIBLE);

                    valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    valueAnimator.setDuration(800L);
                    valueAnimator.setInterpolator(new DecelerateInterpolatorFactory(2));
                    valueAnimator.addUpdateListener(new com.iwhys.library.animator.TargetUpdateListener(this, 9));
                    valueAnimator.addListener(new ChargingAnimListener(this, 4));
                    valueAnimator.start();

                    ProgressBackgroundView progressBackgroundView = new ProgressBackgroundView(activity);
                    progressBackgroundView.animated = true;
                    progressBackgroundView.radius = 1.0F;
                    progressBackgroundView.useBigRadius = true;
                    progressBackgroundView.init();

                    // Size 0 with mode 0 (UNSPECIFIED) lets scanResults report its natural size.
                    activity.scanResults.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    int width = activity.scanResults.getMeasuredWidth();

                    activity.scanResults.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    // The height is also read from getMeasuredWidth, so the box is width × width.
                    int height = activity.scanResults.getMeasuredWidth();

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1), which
                    // centres the view in its parent.
                    params.gravity = 17;

                    progressBackgroundView.setLayoutParams(params);

                    activity.scanResults.addView(progressBackgroundView);
                }
                return;

            default:
                activity = this.activity;
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                // The cast truncates, so 87.9 becomes 87.
                activity.progressBar.setProgress((int) floatValue);

        }
    }
}
