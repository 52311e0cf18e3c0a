/*
 * Draws a circular progress ring over the image, with a solid arc for the completed share and a
 * faint arc for the rest, both starting at twelve o'clock. onMeasure fits a square arc area at the
 * horizontal center, onDraw reads progress as a percentage of 100, and setProgress stores a value
 * and requests a redraw.
 */
package com.jallaren.antivirus.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.MainThread;

import app.prefs.DisplayUtils;

public class ImageProgressView extends ImageView {

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();

    public int progress;

    public ImageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ImageProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        progressPaint.setColor(Color.WHITE);

        trackPaint.setColor(Color.WHITE);
        // Alpha 51 of 255 makes the remaining-track arc about 20% as opaque as the progress arc.
        trackPaint.setAlpha(51);

        final int strokeWidth = DisplayUtils.dpToPx(context, 1f);
        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint.setStyle(Style.STROKE);
        trackPaint.setStyle(Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress != 0) {
            // The math is done in int before widening to float, so progress 33 gives 11880 / 100 =
            // 118 degrees rather than 118.8.
            final float sweep = progress * 360 / 100;
            final Paint paint = progressPaint;
            canvas.drawArc(arcBounds, -90, sweep, false, paint);
        }

        // At exactly 100 the track would have zero sweep, so it is skipped; otherwise it starts
        // where the progress arc ends and covers what remains.
        if (progress != 100) {
            final float start = -90 + progress * 360 / 100;
            final float sweep = 360 - progress * 360 / 100;
            final Paint paint = trackPaint;
            canvas.drawArc(arcBounds, start, sweep, false, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        // d centers a square of side h horizontally: with w 200, h 100 and no padding the bounds
        // run from 50,0 to 150,100.
        final int d = (w - h) / 2;
        final float left = getPaddingLeft() + d;
        final float top = getPaddingTop();
        final float right = (w + h) / 2 - getPaddingRight();
        final float bottom = h - getPaddingBottom();
        arcBounds.set(left, top, right, bottom);
    }

    @MainThread
    public void setProgress(int value) {
        progress = value;
        invalidate();
    }
}
