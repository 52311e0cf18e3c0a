package flash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A translucent white dot of radius size (px), drawn at the left middle of the view.
 */
public class FlashDot extends View {
    public int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlashDot(Context context) {
        super(context);
        paint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(size, getHeight() / 2f, size, paint);
    }
}
