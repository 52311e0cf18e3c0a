// Stand-in for com.mingle.widget.ShapeLoadingView: draws a circle, square or triangle and moves to the next shape each time g is set.
package com.mingle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class ShapeLoadingView extends View {
    public enum Shape { SHAPE_TRIANGLE, SHAPE_RECT, SHAPE_CIRCLE }

    public boolean g;
    public Shape shape = Shape.SHAPE_CIRCLE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeLoadingView(Context context) {
        super(context);
    }

    public Shape getShape() {
        return shape;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (g) {
            shape = Shape.values()[(shape.ordinal() + 1) % Shape.values().length];
            g = false;
        }
        float w = getWidth(), h = getHeight();
        switch (shape) {
            case SHAPE_CIRCLE:
                paint.setColor(Color.rgb(0xe8, 0x4e, 0x40));
                canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, paint);
                break;
            case SHAPE_RECT:
                paint.setColor(Color.rgb(0x5f, 0x7b, 0xb7));
                canvas.drawRect(0, 0, w, h, paint);
                break;
            default:
                paint.setColor(Color.rgb(0x39, 0xa8, 0x32));
                Path path = new Path();
                path.moveTo(w / 2, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
                path.close();
                canvas.drawPath(path, paint);
                break;
        }
    }
}
