/*
 * Centres a single line of text together with its left or right compound drawable as one group, by
 * shifting the canvas before TextView draws. The shift is half of the width left over after the
 * text, the drawable and the drawable padding.
 */
package com.jallaren.antivirus.ui.slidinguppanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 居中图文
 *
 */
public class DrawableTextCenterView extends TextView {
    public DrawableTextCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawableTextCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                String text = getText().toString();
                Paint paint = getPaint();
                float textWidth = paint.measureText(text);
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawablePadding + drawableWidth;

                // For example, a view 300 wide with text 100, padding 10 and a drawable 40 gives a
                // group 150 wide, so the canvas moves 75 to the right.
                float left =
                        (getWidth() - bodyWidth) / 2;
                canvas.translate(left, 0);
            }
        }

        if (drawables != null) {
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                String text = getText().toString();
                Paint paint = getPaint();
                float textWidth = paint.measureText(text);
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // A right drawable sits at the right padding edge, so a right padding of the view
                // width minus the group width (150 in the example) pulls it next to the text.
                // setPadding also sets left, top and bottom padding to zero.
                int right =
                        (int) (getWidth() - bodyWidth);
                setPadding(0, 0, right, 0);

                float left =
                        (getWidth() - bodyWidth) / 2;
                // When both side drawables are set, this shift adds to the one above.
                canvas.translate(left, 0);
            }
        }

        super.onDraw(canvas);
    }
}
