/*
 * Reacts to animator lifecycle events on the SD-card scan screen, with the mode given at
 * construction choosing the behaviour. In mode 0, the start of the animation hides viewCount and
 * starts a long linear spin of scanResults. In any non-zero mode, the end of the animation
 * replaces the activity's timer and timer task, schedules a ScanTimerTask every second, starts a
 * DispatchTask thread and shows countText. Cancel and repeat events do nothing in any mode. The
 * listener reads and writes the activity's timer, timerTask and rotationAnimator fields directly,
 * so that state is shared with the activity and its other listeners.
 */
package app.scan;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jallaren.antivirus.sdcard.SdCardScanActivity;

import app.task.DispatchTask;

import java.util.Timer;
import java.util.TimerTask;

public final class ScanAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final SdCardScanActivity activity;

    public ScanAnimatorListener(SdCardScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onAnimationPrepare(Animator animator) {
    }

    private final void onAnimationReset(Animator animator) {
    }

    private final void onAnimationFinishStep(Animator animator) {
    }

    private final void onAnimationHold(Animator animator) {
    }

    private final void onAnimationPause(Animator animator) {
    }

    private final void onAnimationResume(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // Any earlier timer is cancelled and cleared first, so repeated end events never
                // leave two timers posting to the handler at once.
                Timer timer = this.activity.timer;
                if (timer != null) {
                    timer.cancel();
                    activity.timer = null;
                }
                // Both branches end with a new ScanTimerTask of mode 1, because a cancelled
                // TimerTask cannot be scheduled again.
                TimerTask timerTask = this.activity.timerTask;
                if (timerTask == null) {
                    SdCardScanActivity scanActivity = this.activity;
                    scanActivity.timerTask = new ScanTimerTask(scanActivity, 1);
                } else {
                    timerTask.cancel();
                    this.activity.timerTask = null;
                    SdCardScanActivity scanActivity = this.activity;
                    scanActivity.timerTask = new ScanTimerTask(scanActivity, 1);
                }
                SdCardScanActivity owner = this.activity;
                owner.timer = new Timer();
                // The first run comes after 10 ms and then every 1000 ms. Each run of
                // ScanTimerTask mode 1 sends message 7 to the activity's handler unless the
                // activity is finishing.
                owner.timer.scheduleAtFixedRate(this.activity.timerTask, 10L, 1000L);
                new Thread(new DispatchTask(this, 12)).start();
                owner = this.activity;
                owner.countText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                SdCardScanActivity activity = this.activity;
                activity.viewCount.setVisibility(View.GONE);

                // The rotator is built only once and reused on later starts.
                if (activity.rotationAnimator == null) {
                    activity.rotationAnimator = ObjectAnimator.ofFloat(this.activity.scanResults, "rotation", 0.0F, 3600.0F * 250);
                }

                // The target of 3600 × 250 = 900000 degrees is 2500 full turns. Spread linearly
                // over 3600000 ms, that comes to 250 degrees per second.
                this.activity.rotationAnimator.setDuration(3600000L);
                this.activity.rotationAnimator.setInterpolator(new LinearInterpolator());
                this.activity.rotationAnimator.start();
            default:
        }
    }
}
