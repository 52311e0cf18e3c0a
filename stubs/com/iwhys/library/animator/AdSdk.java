// Stand-in for the iwhys AnimatorView library's animation item base: holds its size, duration and interpolator and reports its progress from the engine's clock.
package com.iwhys.library.animator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.Interpolator;

public abstract class AdSdk {
    protected int mWidth;
    protected int mHeight;
    /** Where the item starts, and where it is drawn on this frame. */
    protected final RectF mOriginRect = new RectF();
    protected final RectF mCurrentRect = new RectF();
    long duration = 300L;
    Interpolator interpolator;
    float inputValue;

    /** Called once when the item is added to an engine. */
    public void onAttached() {
    }

    public abstract void onDraw(Canvas canvas, Paint paint);

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Elapsed fraction of the duration, 0 to 1. */
    public float getInputValue() {
        return inputValue;
    }

    /** The elapsed fraction passed through the interpolator. */
    public float getProgress() {
        return interpolator == null ? inputValue : interpolator.getInterpolation(inputValue);
    }
}
