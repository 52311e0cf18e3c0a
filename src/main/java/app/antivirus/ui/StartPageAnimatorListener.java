/*
 * Drives the start page's intro sequence, where each listener's kind names the view it manages.
 * Kinds 1 to 4 make one shield image visible but transparent when their animation starts, then
 * hide it when it ends. When kind 0 ends, it calls animateShield. When kind 4 ends, it counts
 * passes in loadAttempts: the first pass triggers another animateShield, and the second starts
 * fading in the app name and praise images. Those fades use kinds 5 and 6, which make their images
 * visible as each fade starts.
 */
package app.antivirus.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import ad.update.AppState;
import com.jallaren.antivirus.atf.StartPageActivity;

public final class StartPageAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final StartPageActivity activity;

    public StartPageAnimatorListener(StartPageActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 1:
                activity.shieldLeftTop.setVisibility(View.VISIBLE);
                // The shield is made visible at alpha 0, so it is laid out but not yet seen when
                // its animation begins.
                activity.shieldLeftTop.setAlpha(0.0f);
                super.onAnimationStart(animator);
                break;

            case 2:
                activity.shieldRightTop.setVisibility(View.VISIBLE);
                activity.shieldRightTop.setAlpha(0.0f);
                super.onAnimationStart(animator);
                break;

            case 3:
                activity.shieldRightBottom.setVisibility(View.VISIBLE);
                activity.shieldRightBottom.setAlpha(0.0f);
                super.onAnimationStart(animator);
                break;

            case 4:
                activity.shieldLeftBottom.setVisibility(View.VISIBLE);
                activity.shieldLeftBottom.setAlpha(0.0f);
                super.onAnimationStart(animator);
                break;

            case 5:
                // Kinds 5 and 6 only reveal their image. The alpha fade that owns the listener
                // then brings it up from 0.
                activity.appNameImage.setVisibility(View.VISIBLE);
                super.onAnimationStart(animator);
                break;

            case 6:
                activity.appPraiseImage.setVisibility(View.VISIBLE);
                super.onAnimationStart(animator);
                break;

            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                // Kind 0's end starts the shield animation on the activity.
                activity.animateShield();
                super.onAnimationEnd(animator);
                break;

            case 4:
                activity.shieldLeftBottom.setVisibility(View.GONE);
                // loadAttempts counts finished shield passes. Going from 0 to 1 repeats the
                // shields; going from 1 to 2 moves on to the text fades.
                activity.loadAttempts += 1;

                // Repeat the shield animation once, then fade in the name and praise images
                if (activity.loadAttempts < 2) {
                    activity.animateShield();
                } else {
                    AppState.activity = activity;

                    ValueAnimator appNameAnimator = ObjectAnimator.ofFloat(activity.appNameImage,
                            "alpha", 0.0f, 1.0f);

                    // The name image fades in over 840 ms after 390 ms. The praise image uses the
                    // same duration after 1500 ms, so it starts about 1.1 s after the name.
                    appNameAnimator.setDuration(840L);
                    appNameAnimator.setStartDelay(390L);

                    // The measured height, read before the fade starts, goes to a
                    // PageTranslateUpdater with index 0 for the name image and 1 for the praise
                    // image.
                    int offset = activity.appNameImage.getMeasuredHeight();

                    appNameAnimator.addListener(new StartPageAnimatorListener(activity, 5));
                    appNameAnimator.addUpdateListener(new PageTranslateUpdater(activity, offset, 0));
                    appNameAnimator.start();

                    ValueAnimator appPraiseAnimator = ObjectAnimator.ofFloat(activity.appPraiseImage,
                            "alpha", 0.0f, 1.0f);
                    appPraiseAnimator.setDuration(840L);
                    appPraiseAnimator.setStartDelay(1500L);

                    int praiseHeight = activity.appPraiseImage.getMeasuredHeight();

                    appPraiseAnimator.addListener(new StartPageAnimatorListener(activity, 6));
                    appPraiseAnimator.addUpdateListener(new PageTranslateUpdater(activity, praiseHeight, 1));
                    appPraiseAnimator.start();
                }

                super.onAnimationEnd(animator);
                break;

            case 1:
                activity.shieldLeftTop.setVisibility(View.GONE);
                super.onAnimationEnd(animator);
                break;

            case 2:
                activity.shieldRightTop.setVisibility(View.GONE);
                super.onAnimationEnd(animator);
                break;

            case 3:
                activity.shieldRightBottom.setVisibility(View.GONE);
                super.onAnimationEnd(animator);
                break;

            // Kinds 5 and 6, and any other kind without a case, need no work when their animation
            // ends.
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
}
