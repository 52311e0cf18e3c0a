/*
 * Draws a ring progress indicator: a full background circle in roundOutColor and, over it, an arc
 * in roundColor that starts at the top and sweeps clockwise by progress divided by max. The
 * two-argument constructor, used when inflating from XML, reads the stroke width and both colours
 * from the RoundProgress attributes. Progress and max both start at 1, so a new view shows a full
 * arc.
 */
package com.jallaren.antivirus.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralretia.antivirus.R;

public class RoundProgressView extends View {
    public final Paint paint;
    public int roundWidth;
    public int roundOutColor;
    public int roundColor;
    public float max;

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public float progress;
    public int diameter;

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        roundWidth = 2;
        roundOutColor = Color.argb(40, 0, 0, 0);
        roundColor = Color.argb(0, 246, 102, 46);
        progress = 1;
        max = 1;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
        // getDimension returns pixels, and the cast truncates them to int; the default is 5.
        roundWidth = ((int) typedArray.getDimension(R.styleable.RoundProgress_roundWidth,
                5.0F));
        roundColor = typedArray.getColor(R.styleable.RoundProgress_roundcolor, Color.argb(255, 255, 255,
                255));
        roundOutColor = typedArray.getColor(R.styleable.RoundProgress_roundoutcolor, Color.argb(40, 0, 0, 0));
        typedArray.recycle();
    }

    /**
     * Reads no styled attributes, so roundColor stays fully transparent and the arc is invisible
     * until roundColor is set.
     */
    public RoundProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        roundWidth = 2;
        roundOutColor = Color.argb(40, 0, 0, 0);
        roundColor = Color.argb(0, 246, 102, 46);
        progress = 1;
        max = 1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the shorter side and is anchored at the top-left corner. For example, 100
        // by 80 gives a diameter of 80 and a center of 40; with roundWidth 6 the radius is 37, so
        // the stroke spans 34 to 40 from the center and just touches the edge.
        diameter = this.getWidth();
        int height = this.getHeight();
        if (diameter > height) {
            diameter = height;
        }

        int center = diameter / 2;
        int radius = center - this.roundWidth / 2;
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.roundOutColor);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        RectF oval = new RectF((float) (center - radius), (float) (center - radius),
                (float) (center + radius), (float) (center + radius));
        this.paint.setStrokeWidth((float) this.roundWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((float) center, (float) center, (float) radius, this.paint);
        this.paint.setColor(this.roundColor);
        // 270 degrees is twelve o'clock, so a progress of 0.25 with max 1 sweeps 90 degrees to
        // three o'clock.
        canvas.drawArc(oval, 270, 360f * this.progress / this.max, false, this.paint);
    }

    /**
     * Unlike setProgress, this does not redraw, so call it before setProgress.
     */
    public void setMax(float max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        this.invalidate();
    }
}
