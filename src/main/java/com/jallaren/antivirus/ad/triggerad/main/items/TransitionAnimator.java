/*
 * Fills the whole host canvas with a tint whose alpha rises with progress. It extends AdSdk
 * directly, so no centering shift is applied.
 */
package com.jallaren.antivirus.ad.triggerad.main.items;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.iwhys.library.animator.AdSdk;

public class TransitionAnimator extends AdSdk {

    private static final int ALPHA_MIN = 5;

    /**
     * 背景色
     */
    private final int mBackgroundColor;

    public TransitionAnimator() {
        final String color = "#00000000";    ///透明度 + RGB
        // Only the RGB channels of this color are used; onDraw supplies the alpha.
        mBackgroundColor = Color.parseColor(color);
    }

    @Override
    public void onAttached() {
        setDuration(400);
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        // Example: progress 0.5 gives 5 + 125 = 130. From about 0.58 on the value passes 150 and
        // is capped.
        final int alpha = (int) (ALPHA_MIN + ((50 * 5f) * getProgress()));   /// 透明度随进度增加, 最大为150
        paint.setColor(Color.argb(Math.min(alpha, 150),
                Color.red(mBackgroundColor), Color.green(mBackgroundColor),
                Color.blue(mBackgroundColor)));

        /// 将背景色画至整个view
        canvas.drawPaint(paint);
    }
}
