package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One ripple circle: fills the largest circle that fits the view with paint, which the owner
 * sets. The owner animates its scale and alpha.
 */
public class RippleView extends View {
    public Paint paint;

    public RippleView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
