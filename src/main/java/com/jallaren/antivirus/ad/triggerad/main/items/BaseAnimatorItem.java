/*
 * Subclasses lay out their shapes inside a square of side mSize, a fixed share of the screen
 * width. Each onDraw centers that square in the host area, then hands the shifted canvas to
 * performDraw.
 */
package com.jallaren.antivirus.ad.triggerad.main.items;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.iwhys.library.animator.AdSdk;
import com.jallaren.antivirus.CrashApplication;

/**
 * 抽象类，用于添加进AdView中动画的基类，子类需实现{@link #performDraw(Canvas, Paint)};
 */
public abstract class BaseAnimatorItem extends AdSdk {

    public static final float SIZE_FACTOR = 0.56f;

    /**
     * 主要用于绘制矩形时，可指定矩形缩放大小，只构造一次;
     */
    protected static final int mSize;

    static {
        final float factor = SIZE_FACTOR; // 整个动画显示大小为屏幕宽度的{factor}倍;
        // Runs once, when the class loads, so CrashApplication.instance must already exist at that
        // point. For example, a width of 1080 gives (int) 604.8 = 604.
        mSize = (int) (CrashApplication.instance.getResources().getDisplayMetrics().widthPixels * factor);
    }

    /**
     * 在该方法中实现想要确定动画, Canvas已经过位移,
     * 所以不用考虑translate带来的位移
     *
     * @param canvas Canvas
     */
    public abstract void performDraw(Canvas canvas, Paint mPaint);

    /**
     * 此方法为final，不可重写, 内部进行了固定位移， 全部放置至
     * {@link #performDraw(Canvas, Paint)}绘制
     *
     * @param canvas Canvas
     */
    @Override
    @Deprecated
    public final void onDraw(Canvas canvas, Paint paint) {
        final int save = canvas.save();   /// 内部控制了位移
        // Shifts by half the spare space on each axis; e.g. a 1080x1920 area with mSize 604 shifts
        // by (238, 658). restoreToCount then removes the shift so later items are unaffected.
        canvas.translate((mWidth - mSize) >> 1, (mHeight - mSize) >> 1);
        performDraw(canvas, paint);
        canvas.restoreToCount(save);
    }
}
