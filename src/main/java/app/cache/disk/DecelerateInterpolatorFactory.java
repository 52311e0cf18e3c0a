package app.cache.disk;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

/**
 * The slowing-down curve of the main and scan screen animations: 1 - (1 - t)^(2 * factor), where
 * the kind picks the factor (0: 1, 1: 1.5, 2: 2, any other: 1).
 */
public final class DecelerateInterpolatorFactory implements Interpolator, TimeInterpolator {
    public final int kind;
    public final float factor;

    public DecelerateInterpolatorFactory(int kind) {
        this.kind = kind;
        this.factor = kind == 1 ? 1.5f : kind == 2 ? 2.0f : 1.0f;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) (1.0 - Math.pow(1.0 - input, 2.0 * factor));
    }
}
