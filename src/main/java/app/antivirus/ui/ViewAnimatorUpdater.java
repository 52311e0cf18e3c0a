/*
 * Update listener with two behaviours chosen by kind. Kind 0 starts a second ValueAnimator once
 * the first animator's value passes 0.9. Any other kind copies the animated int into a view's
 * layout height. target and payload are typed as Object and cast per kind. Callers must pass an
 * AtfMainActivity with a ValueAnimator for kind 0, or an AnimatedViewHolder with LayoutParams for
 * other kinds.
 */
package app.antivirus.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import fiamwindow.AnimatedViewHolder;
import com.jallaren.antivirus.atf.AtfMainActivity;

public final class ViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ViewAnimatorUpdater(int kind, Object target, Object payload) {
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                AtfMainActivity activity = (AtfMainActivity) target;
                // Start the follow-up animation once, near the end of this one
                if (!activity.animationStarted && (float) animator.getAnimatedValue() > 0.9f) {
                    activity.scanSdcardHint.setVisibility(View.VISIBLE);
                    ((ValueAnimator) payload).start();
                    activity.animationStarted = true;
                }
                break;

            case 1:
            default:
                // The animator must produce Integer values. The same params object is changed and
                // set again on each frame, so the view's height follows the animation, for example
                // from 0 to 300 px.
                int height = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) payload;

                params.height = height;

                ((AnimatedViewHolder) target).view.setLayoutParams(params);
                break;
        }
    }
}
