/*
 * Segmented ring progress indicator that draws progress as separate short arcs rather than one
 * sweep. The constructor reads colours, stroke width, segment count, max and style from the
 * RoundProgressBarNew styleable, with defaults. onDraw builds a square rectangle from the width
 * and top padding, splits 360 degrees into 2 × roundParts slices, and draws slices up to the
 * progress angle: every lineWidth-th slice as a stroke in style 0, or every second slice as a pie
 * wedge in style 1. setMax and setProgress are synchronized, and setProgress calls postInvalidate.
 */
package com.jallaren.antivirus.atf.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralretia.antivirus.R;

public class RoundProgressBar extends View {

    // 画笔对象
    public final Paint paint;

    // 圆环颜色
    public final int roundColor;

    // 圆环进度颜色
    public final int roundProgressColor;

    // 文字颜色
    public int textColor;

    // 文字大小
    public float textSize;

    // 圆环的宽度
    public final float roundWidth;

    // 圆环分段数的一半
    public final float roundParts;

    // 最大进度
    public int max;

    // 当前进度
    public int progress;



    // 进度的风格，实心或者空心
    public final int style;

    // 是否是圆点
    public final boolean isRoundPoint;


    public RoundProgressBar(Context context, AttributeSet attrs) {
        // Delegates with defStyle 0.
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();

        // 获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarNew);

        roundColor = mTypedArray.getColor(R.styleable.RoundProgressBarNew_roundColor, Color.RED);
        roundProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBarNew_roundProgressColor, Color.GREEN);
        textColor = mTypedArray.getColor(R.styleable.RoundProgressBarNew_roundProgressTextColor, Color.GREEN);
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBarNew_roundProgressTextSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBarNew_roundWidthProgress, 5);
        // Read as an integer but stored as a float; the default of 50 yields 100 slices of 3.6
        // degrees each.
        roundParts = mTypedArray.getInteger(R.styleable.RoundProgressBarNew_roundParts, 50);
        isRoundPoint = mTypedArray.getBoolean(R.styleable.RoundProgressBarNew_isroundpoint, false);
        max = mTypedArray.getInteger(R.styleable.RoundProgressBarNew_maxProgress, 100);
        // onDraw handles only 0 and 1; any other value draws nothing.
        style = mTypedArray.getInt(R.styleable.RoundProgressBarNew_style, 0);

        // The TypedArray must not be used after recycle, so every attribute is read first.
        mTypedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centre = getWidth() / 2; // 获取圆心的x坐标
        // Pulling the radius in by half the stroke keeps the ring inside the view; a width of 200
        // and roundWidth 10 give centre 100 and radius 95.
        int radius = (int) (centre - (roundWidth / 2)); // 圆环的半径

        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        if (isRoundPoint) {
            paint.setStrokeCap(Paint.Cap.ROUND); // 定义线段断电形状为圆头
            // The paint is never reset, so the round cap and path effect stay on for every later
            // draw.
            PathEffect effect = new CornerPathEffect(90);
            paint.setPathEffect(effect);
        }
        int left = centre - radius;
        // The rectangle is shifted down by the top padding only, and left padding is ignored;
        // centre 100, radius 95 and paddingTop 10 give (5, 15, 195, 205).
        int top = getPaddingTop() + left;
        int right = centre + radius;
        int bottom = getPaddingTop() + right;
        RectF oval = new RectF(left, top, right, bottom);
        // With roundParts 50 this is 360 / 100 = 3.6 degrees.
        float splitAngle = (float) 360 / (roundParts * 2);

        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(roundProgressColor); // 设置进度的颜色
        // 根据进度画圆弧
        float sweepAngle = (float) progress * 360 / max;

        // lineWidth is the stride between drawn slices: every 2nd slice normally, or every 15th in
        // round-point mode.
        int lineWidth = 2;
        if(isRoundPoint){
            lineWidth = 15;
        }
        switch (style) {
            case 0: // 空心
                paint.setStyle(Paint.Style.STROKE);
                for(int i = 0; i < sweepAngle / splitAngle; i++){
                    // With a sweep of 92 and slices of 3.6 there are 25.55 slices, so i runs from
                    // 0 to 25; index 25, the partial slice, is skipped, and a stride of 2 then
                    // draws the 13 even indices 0 to 24, starting at 12 o'clock because of the -90
                    // offset.
                    if(i % lineWidth == 0 && i != (int) (sweepAngle / splitAngle))
                        canvas.drawArc(oval, splitAngle * i - 90, splitAngle, false, paint); // 根据进度画圆弧
                }
                break;

            case 1: // 实心
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Progress 0 draws nothing; the wedges have no -90 offset, so this style starts at
                // 3 o'clock.
                if (progress != 0)
                    for(int i = 0; i < sweepAngle / splitAngle; i++){
                        if(i % 2 == 0) {
                            if(i == (int) (sweepAngle / splitAngle)){
                                // The last partial slice is drawn only up to the progress angle,
                                // and only when its index is even.
                                canvas.drawArc(oval, splitAngle * i, sweepAngle - splitAngle * i, true, paint); // 根据进度画圆弧
                            } else {
                                canvas.drawArc(oval, splitAngle * i, splitAngle, true, paint); // 根据进度画圆弧
                            }
                        }
                    }
                break;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode  = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight  = MeasureSpec.getMode(heightMeasureSpec);

        // Same measuring rule as ProgressBackgroundView: exact sizes are used, otherwise the
        // previous measured width is used for both dimensions.
        if (mode == MeasureSpec.EXACTLY) {
            width = size;
        }else{
            width = getMeasuredWidth();
        }

        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        }else{
            height =  getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     * @param max
     */
    public synchronized void setMax(int max) {
        // Zero is accepted; the current progress is neither clamped nor redrawn here.
        if(max < 0){
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        if(progress < 0){
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so 150 with max 100 stores 100; after this clamp the check
        // below always passes.
        if(progress > max){
            progress = max;
        }
        if(progress <= max){
            this.progress = progress;
            postInvalidate();
        }

    }

    /**
     * These accessors are not synchronized and do not trigger a redraw.
     */
    public int getTextColor() {
        return this.textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

}
