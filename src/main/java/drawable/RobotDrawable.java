package drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.ralretia.antivirus.R$drawable;

/**
 * The Wi-Fi robot on the main screen, drawn from its picture. shakeAnimator swings it from side
 * to side, tiltAnimator lifts it a little and fadeAnimator fades it back in; their updaters only
 * store the value and redraw.
 */
public final class RobotDrawable extends Drawable {
    public final Context context;
    public final int width;
    public final int height;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** 1 swings left first, any other value right first. */
    public int direction = 1;
    public Bitmap bitmap;
    public float shake;
    public float tilt;
    public float fade = 1.0f;
    private int alpha = 255;
    public ValueAnimator shakeAnimator;
    public ValueAnimator tiltAnimator;
    public ValueAnimator fadeAnimator;

    public final ValueAnimator.AnimatorUpdateListener shakeUpdater = animation -> {
        shake = (Float) animation.getAnimatedValue();
        if (tiltAnimator != null) {
            tilt = (Float) tiltAnimator.getAnimatedValue();
        }
        invalidateSelf();
    };

    public final ValueAnimator.AnimatorUpdateListener fadeUpdater = animation -> {
        fade = (Float) animation.getAnimatedValue();
        invalidateSelf();
    };

    public RobotDrawable(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /** Loads the picture and resets the motion. */
    public final void prepare() {
        bitmap = BitmapFactory.decodeResource(context.getResources(), R$drawable.wifi_home);
        shake = 0.0f;
        tilt = 0.0f;
        fade = 1.0f;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        canvas.save();
        // Up to 15 degrees of swing and a lift of a tenth of the height.
        canvas.rotate(15.0f * shake, bounds.exactCenterX(), bounds.bottom);
        canvas.translate(0.0f, -0.1f * bounds.height() * tilt);
        paint.setAlpha((int) (alpha * fade));
        canvas.drawBitmap(bitmap, null, bounds, paint);
        canvas.restore();
    }

    @Override
    public final int getIntrinsicWidth() {
        return width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return height;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
