/*
 * Reacts to the end or cancel of a main-screen animation by storing true for the red point and SD
 * card animation flags in the IM config preferences. Only a normal end also hides the scan layout,
 * restarts the given animator and shows the given image view. After a cancel the layout and views
 * stay as they were.
 */
package app.antivirus.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;

public final class RedPointAnimatorListener implements Animator.AnimatorListener {
    public final AtfMainActivity activity;
    /**
     * A second animator supplied by the caller; its target and values are set there, and this
     * listener only changes its duration and repeat mode before restarting it.
     */
    public final ObjectAnimator animator;
    public final ImageView view;

    public RedPointAnimatorListener(AtfMainActivity atfMainActivity, ObjectAnimator objectAnimator, ImageView imageView) {
        this.activity = atfMainActivity;
        this.animator = objectAnimator;
        this.view = imageView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Both flags are written on cancel as well as on end, so the shown state is recorded
        // however the animation stops.
        kotlin.reflect.AppHelpers.putBoolean(this.activity.context, NQSPFManager$EnumIMConfig.isMainRedPoint, true);
        kotlin.reflect.AppHelpers.putBoolean(this.activity.context, NQSPFManager$EnumIMConfig.isShowSdCardAnimitor, true);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // On a normal end the layout is hidden (GONE). The given animator restarts at 800 ms
        // with repeat mode 1 (RESTART), and then the view is shown.
        this.activity.scanSdcardLayout.setVisibility(View.GONE);
        kotlin.reflect.AppHelpers.putBoolean(this.activity.context, NQSPFManager$EnumIMConfig.isMainRedPoint, true);
        kotlin.reflect.AppHelpers.putBoolean(this.activity.context, NQSPFManager$EnumIMConfig.isShowSdCardAnimitor, true);
        this.animator.setDuration(800L);
        this.animator.setRepeatMode(1);
        this.animator.start();
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
