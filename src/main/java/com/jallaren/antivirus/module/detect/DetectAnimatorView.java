/*
 * Square view, five sixths of the screen width, showing a Wi-Fi icon that scales in over a
 * background FadeInRotateDrawable. An endlessly repeating ValueAnimator acts as a frame clock and
 * asks the drawable to invalidate on each update. The constructor builds the icon, sets the
 * drawable bounds and starts the animator. Attaching restarts the animator if it is not running,
 * and detaching cancels it.
 */
package com.jallaren.antivirus.module.detect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.prefs.DisplayUtils;
import app.prefs.PrioritizedFuture;
import app.prefs.SharedPools;

import com.ralretia.antivirus.R;
import com.google.android.gms.measurement.internal.DetectNoOpTask;
import com.jallaren.antivirus.CrashApplication;

public class DetectAnimatorView extends FrameLayout {
    /**
     * Computed once per process in the static block, so every instance shares it and it does not
     * follow later width changes such as rotation.
     */
    public static final int size;

    public final FadeInRotateDrawable animDrawable = new FadeInRotateDrawable();
    public final ImageView iconView;

    static {
        Context appContext = CrashApplication.instance;
        int screenWidth = DisplayUtils.screenWidth;
        // Five sixths of the screen width
        size = appContext.getResources().getDisplayMetrics().widthPixels * 5 / 6;
    }

    public DetectAnimatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ScanRingResources resources = ScanRingResources.instance;
        PrioritizedFuture preloadTask = new PrioritizedFuture(new DetectNoOpTask(3), null);
        SharedPools.pools.pool.submit(preloadTask);

        Bitmap detectIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wifi);
        iconView = new ImageView(context, attributeSet);
        // With size 900, the bitmap is 900 >> 2 = 225 px square and the icon view is 900 >> 1 =
        // 450 px, so the bitmap sits centered in a view twice its size.
        final int iconSize = size >> 2;
        iconView.setImageBitmap(Bitmap.createScaledBitmap(detectIcon, iconSize, iconSize, true));
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setBackgroundResource(R.drawable.bg_detect_icon_wrapper);
        // Starts invisible at scale zero; the animation below grows it to full size after a 300 ms
        // delay.
        iconView.setScaleX(0F);
        iconView.setScaleY(0F);
        addView(iconView, new LayoutParams(size >> 1, size >> 1, Gravity.CENTER));

        // Matches the size forced in onMeasure so the drawable fills the view.
        Rect bounds = new Rect(0, 0, size, size);

        animDrawable.bounds.set(bounds);
        iconView.animate().scaleX(1F).scaleY(1F).setStartDelay(300L).start();

        setBackground(animDrawable);

        ValueAnimator mAnimator = animDrawable.animator;
        // Detaches and cancels an earlier running animator before replacing it, so its update
        // listeners stop invalidating the drawable.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            animDrawable.animator = null;
            animDrawable.invalidateSelf();
        }
        // The values 0 and 1 are not read; only the update callbacks matter. A null interpolator
        // gives linear timing.
        animDrawable.animator = ValueAnimator.ofInt(0, 1);
        animDrawable.animator.setRepeatCount(ValueAnimator.INFINITE);
        animDrawable.animator.setStartDelay(50L);
        animDrawable.animator.addUpdateListener(animDrawable.invalidateCallback);
        animDrawable.animator.setInterpolator(null);
        animDrawable.animator.start();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever size the parent offered; super still measures the children with the
        // original specs.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already started the animator, so this only restarts it after a detach
        // has canceled it.
        if (animDrawable.animator != null && !animDrawable.animator.isStarted()) {
            animDrawable.animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animDrawable.animator != null) {
            animDrawable.animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
