/*
 * Horizontal rounded progress bar with a percentage label above its filled end. The constructor
 * reads colors, text size and maximum from XML attributes and builds three paints. onMeasure
 * stores the width and picks the height. onDraw puts a text strip textSize pixels tall on top,
 * with the bar below it, filled in proportion to progress over maxProgress. setProgress stores the
 * value and requests a redraw.
 */
package com.jallaren.antivirus.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.prefs.DisplayUtils;

import com.ralretia.antivirus.R$color;
import com.ralretia.antivirus.R$string;
import com.ralretia.antivirus.R$styleable;

/**
 * 文本进度条
 */
public class TextProgressBar extends View {
    public int width;
    public int height;
    public int progress;
    public int maxProgress = 100;
    public final float cornerRadius;
    public final int defaultHeight;
    public final int textSize;

    public final Paint progressPaint;
    public final Paint backgroundPaint;
    public final Paint textPaint;
    public final RectF barRect = new RectF();

    public TextProgressBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.TextProgressBar);
        int progressColor = typedArray.getColor(R$styleable.TextProgressBar_forground_color, getResources().getColor(R$color.nq_39a832));
        int progressBgColor = typedArray.getColor(R$styleable.TextProgressBar_bg_color, getResources().getColor(R$color.nq_8d8d8d));
        int progressTextColor = typedArray.getColor(R$styleable.TextProgressBar_text_color, getResources().getColor(R$color.nq_ffffff));
        // The value is read in pixels. The default 15 is taken as sp, so at scaledDensity 2 it
        // becomes 30 px.
        int progressTextSize = typedArray.getDimensionPixelSize(R$styleable.TextProgressBar_text_size,
                (int) (15 * context.getResources().getDisplayMetrics().scaledDensity + 0.5F));
        // Without progress_max the bar treats 100 as full.
        maxProgress = typedArray.getInt(R$styleable.TextProgressBar_progress_max, 100);
        typedArray.recycle();

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(progressBgColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(progressTextColor);

        // the text size is already in pixels
        textSize = progressTextSize;

        textPaint.setTextSize(textSize);

        final int cornerSize = DisplayUtils.dpToPixels(8);

        cornerRadius = cornerSize / 2f;
        // The default height leaves exactly cornerSize below the text strip, so the bar is twice
        // its corner radius tall and its ends come out fully rounded.
        defaultHeight = textSize + cornerSize;
    }

    public void setProgress(int p) {
        progress = p;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        barRect.set(0, textSize, width, height);
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, backgroundPaint);
        // Width 300, maxProgress 100 and progress 40 put the filled end at 120 px.
        final float pr = (float) width / maxProgress * progress;
        barRect.set(0, textSize, pr, height);
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, progressPaint);

        String text = getResources().getString(R$string.updating, String.valueOf(progress));
        // The label is right-aligned to the filled end, so an 80 px label at pr 120 starts at 40.
        // At pr 30 it would start at -50, so it is clamped to 0.
        float offsetWidth = pr - textPaint.measureText(text);
        float tx = offsetWidth < 0 ? 0 : offsetWidth;
        // The baseline sits one descent above textSize, so descenders end at the bar's top edge.
        canvas.drawText(text, tx, textSize - textPaint.descent(), textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec size whatever the mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        // Wrap-content and unbounded heights get defaultHeight; only an exact height is used as
        // given.
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                height = defaultHeight;
                break;
            case MeasureSpec.EXACTLY:
                height = size;
                break;
        }

        setMeasuredDimension(widthMeasureSpec, height);
    }
}
