/*
 * Draws the shared scan-ring bitmap from ScanRingResources, rotated by rotation degrees about the
 * centre of bounds while it fades and scales in over 600 ms. Nothing is drawn unless animator is
 * running and the shared resources are flagged dirty with a bitmap. fadeClock starts on the first
 * draw that passes these checks.
 */
package com.jallaren.antivirus.module.detect;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.AnimationUtils;

import drawable.BasePaintDrawable;
import app.prefs.InterpolatorHolder;

public final class FadeInRotateDrawable extends BasePaintDrawable {
    public final Rect bounds = new Rect();
    public final StartTimeHolder fadeClock = new StartTimeHolder();
    public final com.iwhys.library.animator.TargetUpdateListener invalidateCallback = new com.iwhys.library.animator.TargetUpdateListener(this, 3);
    public ValueAnimator animator;
    public int rotation;

    @Override // drawable.BasePaintDrawable, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Bitmap scanCopy;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            return;
        }
        ScanRingResources scanRingResources = ScanRingResources.instance;
        if (scanRingResources.dirty) {
            scanCopy = scanRingResources.bitmap;
        } else {
            scanCopy = null;
        }
        if (scanCopy == null) {
            return;
        }
        StartTimeHolder fadeClock = this.fadeClock;
        // A start time of 0 or less means not started, so the fade begins at the first visible
        // frame rather than when the animator started.
        if (fadeClock.startTime <= 0) {
            fadeClock.startTime = AnimationUtils.currentAnimationTimeMillis();
        }
        canvas.save();
        long time = fadeClock.startTime;
        int ignored = InterpolatorHolder.DEFAULT_INTERPOLATOR;
        // Fades and scales in over 600 ms
        float alphaFactor = 0.0f;
        // For example, 300 ms after the start the factor is 0.5, giving alpha 127 and half scale;
        // from 600 ms on it stays at 1.
        if (time != 0) {
            alphaFactor = Math.max(Math.min(1.0f, ((AnimationUtils.currentAnimationTimeMillis() - time) * 1.0f) / 600), 0.0f);
        }
        int alpha = (int) (255.0f * alphaFactor);
        Paint paint = this.paint;
        paint.setAlpha(alpha);
        canvas.rotate(this.rotation, this.bounds.centerX(), this.bounds.centerY());
        canvas.scale(alphaFactor, alphaFactor, this.bounds.centerX(), this.bounds.centerY());
        canvas.drawBitmap(scanCopy, (Rect) null, this.bounds, paint);
        canvas.restore();
    }
}
