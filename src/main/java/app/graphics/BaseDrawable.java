/*
 * Makes alpha and color filter no-ops and reports TRANSLUCENT, so subclasses need only implement
 * draw.
 */
package app.graphics;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Translucent drawable base whose subclasses only draw; kind tells subclasses apart.
 */
public abstract class BaseDrawable extends Drawable {
    public final int kind;

    public BaseDrawable(int kind) {
        this.kind = kind;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT tells views the drawable may let what lies beneath show through.
        return PixelFormat.TRANSLUCENT;
    }
}
