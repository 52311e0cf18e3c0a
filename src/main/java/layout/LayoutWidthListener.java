/*
 * On each layout change, copies the new width (for example 340 − 20 = 320) into the ImageView in
 * holder.extra, then has holder set the height from its ratio.
 */
package layout;

import android.view.View;
import android.widget.ImageView;

import app.provider.ImageSource;

public final class LayoutWidthListener implements View.OnLayoutChangeListener {
    public final ImageSource holder;

    public LayoutWidthListener(ImageSource holder) {
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ImageSource source = this.holder;
        int width = right - left;
        ((ImageView) source.extra).getLayoutParams().width = width;
        source.adjustHeightToRatio();
    }
}
