/*
 * Applies one of three per-frame animation effects, chosen by mode. Modes 0 and 1 slide start-page
 * images up into place. Any other mode grows a result fragment's root view while fading in its
 * image and scan layout; offset is a distance whose use depends on the mode.
 */
package app.antivirus.ui;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import app.permission.SdCardResultFragment;

import com.jallaren.antivirus.atf.StartPageActivity;

public final class PageTranslateUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final int offset;

    public PageTranslateUpdater(Object target, int offset, int mode) {
        this.mode = mode;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                ((StartPageActivity) this.target).appNameImage.setTranslationY((1.0f - valueAnimator.getAnimatedFraction()) * (this.offset * 5));
                return;
            case 1:
                ((StartPageActivity) this.target).appPraiseImage.setTranslationY((1.0f - valueAnimator.getAnimatedFraction()) * (this.offset * 6));
                return;
            default:
                // The animator must produce Float values. Below 0.6 both views stay invisible, and
                // after that their alpha is half the value, so at 1.0 they reach only 0.5.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                if (floatValue < 0.6d) {
                    ViewCompat.setAlpha(((SdCardResultFragment) this.target).safeImage, 0.0f);
                    ViewCompat.setAlpha(((SdCardResultFragment) this.target).scanLayout, 0.0f);
                } else {
                    ViewCompat.setAlpha(((SdCardResultFragment) this.target).safeImage, floatValue / 2.0f);
                    ViewCompat.setAlpha(((SdCardResultFragment) this.target).scanLayout, floatValue / 2.0f);
                }
                ((SdCardResultFragment) this.target).safeRootView.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) (this.offset * floatValue)));
                return;
        }
    }
}
