/*
 * Updates the main screen on each animation frame. Mode 0 moves the icon shadow against the
 * animated value at half its size, and any other mode uses the value directly as the SD card
 * hint's alpha.
 */
package app.antivirus.ui;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.jallaren.antivirus.atf.AtfMainActivity;

public final class TranslateAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AtfMainActivity activity;
    public final int mode;

    public TranslateAlphaUpdater(AtfMainActivity atfMainActivity, int mode) {
        this.mode = mode;
        this.activity = atfMainActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // For example, a value of 40 moves the shadow to -20; the animator must produce
                // Float values or the cast fails.
                this.activity.mainIconShadow.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue() * (-0.5f));
                return;
            default:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The value is set as alpha unchanged, so the animator's range has to stay within
                // 0 to 1.
                ViewCompat.setAlpha(this.activity.scanSdcardHint, floatValue);
                return;
        }
    }
}
