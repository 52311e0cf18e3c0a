package com.iwhys.library.animator;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jallaren.antivirus.atf.custom.ProgressBackgroundView;
import com.jallaren.antivirus.module.detect.FadeInRotateDrawable;
import com.jallaren.antivirus.module.detect.ScanningDrawable;

import app.antivirus.ui.ScanAnimationListener2;
import app.scan.ScanAnimatorUpdateListener;

/**
 * One animator update listener for several views; the kind fixes the type of target.
 * 1 redraws a drawable, 2 tints an activity's window, 3 and 4 turn a scanning ring, 5 fades a
 * Wi-Fi check row in, 6 and 9 grow a scan screen's result ring, 8 grows a progress background.
 */
public class TargetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public TargetUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        switch (kind) {
            case 1:
                ((Drawable) target).invalidateSelf();
                return;
            case 2:
                ((Activity) target).getWindow().getDecorView().setBackgroundColor((Integer) value);
                return;
            case 3:
                FadeInRotateDrawable ring = (FadeInRotateDrawable) target;
                // The ticker repeats 0..1; every frame turns the ring by 6 degrees.
                ring.rotation = (ring.rotation + 6) % 360;
                ring.invalidateSelf();
                return;
            case 4:
                ScanningDrawable icon = (ScanningDrawable) target;
                if (icon.spinning) {
                    icon.rotation = (icon.rotation + 10) % 360;
                }
                icon.invalidateSelf();
                return;
            case 5:
                ((View) target).setAlpha((Float) value);
                return;
            case 6:
                grow(((ScanAnimationListener2) target).activity.roundAnimationImage, (Float) value);
                return;
            case 8:
                ProgressBackgroundView background = (ProgressBackgroundView) target;
                background.radius = (Float) value;
                background.invalidate();
                return;
            case 9:
                grow((View) ((ScanAnimatorUpdateListener) target).activity.viewCount, (Float) value);
                return;
            default:
        }
    }

    private static void grow(View view, float fraction) {
        if (view == null) {
            return;
        }
        view.setAlpha(fraction);
        view.setScaleX(fraction);
        view.setScaleY(fraction);
    }
}
