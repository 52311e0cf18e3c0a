package widget;

import android.view.View;

/**
 * Sets a drawable resource as a view's background; a null view is ignored.
 */
public abstract class BackgroundHelper {
    public static void setBackground(View view, int drawableRes) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(drawableRes);
    }
}
