/*
 * Draws a filled circle that grows from the center of the mSize square. A robot bitmap appears
 * only in the second half of the input and grows from its own center to full size.
 */
package com.jallaren.antivirus.ad.triggerad.main.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.CrashApplication;

public class CircleAndRobot extends BaseAnimatorItem {

    /**
     * Decoded once per instance, at construction, not on each attach.
     */
    final Bitmap mBitmap = BitmapFactory.decodeResource(CrashApplication.instance.getResources(), R.drawable.triggerad_robot);

    private static final int COLOR;

    static {
        COLOR = Color.argb(255, 173, 75, 157);
    }

    private void setRect() {
        mCurrentRect.set(mOriginRect);
        final float inputValue = getInputValue();
        float progress;
        if (inputValue < 0.5f) {
            progress = 0;
        } else {
            // Maps input 0.5..1 onto 0..1. For example, 0.75 gives 0.5, which insets a quarter of
            // the width on each side and draws the robot at half size. Below 0.5 the rect
            // collapses to its center point.
            progress = (inputValue - 0.5f)/ 0.5f;
        }
        mCurrentRect.inset(mOriginRect.width() * (1 - progress)/2, mOriginRect.height() * (1 - progress)/2);
    }

    @Override
    public void onAttached() {
        setDuration(400);
        setInterpolator(new AccelerateInterpolator(2f));    //变化率;

        final int width = mBitmap.getWidth();
        final int height = mBitmap.getHeight();

        // The robot's top-left sits at the square's horizontal middle, 70% of the way down.
        final int left = mSize >> 1 ;
        final int top = (int) (mSize * 0.7f);
        mOriginRect.set(left, top, left + width, top + height);     ///左上点, 右下点;

        setRect();
    }

    @Override
    public void performDraw(Canvas canvas, Paint mPaint) {
        final int radio = mSize >> 1;  /// 半径
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR);
        float radius = getProgress() * radio;
        // The clamp keeps the circle inside the square if getProgress() goes past 1.
        radius = Math.min(radius, radio);
        canvas.drawCircle(radio, radio, radius, mPaint);

        setRect();
        // The paint still carries the circle's opaque color and fill style, so the bitmap draws at
        // alpha 255.
        canvas.drawBitmap(mBitmap, null, mCurrentRect, mPaint);
    }
}
