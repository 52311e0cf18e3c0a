/*
 * Draws a filled white circle whose radius is either set directly to a dimension or driven by an
 * 800ms ValueAnimator. Every constructor calls init. Field initialisers run before the constructor
 * body, so at that point animated is true and useBigRadius is false, and init always takes the
 * animated branch with R.dimen.radius. Changing those two fields after construction has no effect
 * unless init runs again. onDraw reads only the radius field.
 */
package com.jallaren.antivirus.atf.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralretia.antivirus.R;
import com.iwhys.library.animator.TargetUpdateListener;

import app.cache.disk.DecelerateInterpolatorFactory;

public class ProgressBackgroundView extends View{
    public Paint paint;
    public boolean useBigRadius = false;
    public boolean animated = true;

    public float radius = 1;

    public ProgressBackgroundView(Context context) {
        super(context);
        init();
    }

    public ProgressBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ProgressBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init(){
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        if (!animated) {
            radius = getResources().getDimension(useBigRadius ? R.dimen.radius_big : R.dimen.radius);
        }else{
            ValueAnimator animator = ValueAnimator.ofFloat(0, getResources().getDimension(useBigRadius ? R.dimen.radius_big : R.dimen.radius));
            animator.setDuration(800);
            animator.setInterpolator(new DecelerateInterpolatorFactory(2));
            // Uses a decelerating interpolator, so the value starts fast and slows as it nears the
            // full dimension.
            animator.addUpdateListener(new TargetUpdateListener(this, 8));
            animator.start();
        }
    }

    @Override
    public final void onDraw(Canvas canvas){
        // Both centre coordinates come from the width, so the circle is centred only when the view
        // is square; a 200px width puts the centre at (100, 100).
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, radius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int width;
        int height;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode  = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight  = MeasureSpec.getMode(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            width = size;
        }else{
            // Outside EXACTLY mode the previous measured width is reused, which is 0 on the first
            // pass.
            width = getMeasuredWidth();
        }

        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        }else{
            // Height falls back to the previous measured width rather than the height, so the view
            // stays square when only the width is exact.
            height =  getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }
}
