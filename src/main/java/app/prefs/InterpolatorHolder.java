/*
 * Exposes a constant 0 and, once when the class loads, creates four Android interpolators that are
 * never stored.
 */
package app.prefs;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public abstract class InterpolatorHolder {

  public static final int DEFAULT_INTERPOLATOR;

  static {
    DEFAULT_INTERPOLATOR = 0;
    new OvershootInterpolator();
    new OvershootInterpolator(1F);
    new DecelerateInterpolator();
    new AccelerateInterpolator();
  }
}
