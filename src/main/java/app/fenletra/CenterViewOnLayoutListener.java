/*
 * Vertically centres the result fragment's top layout in the screen height left over by an ad
 * view, once that ad view has been laid out and has a fixed height.
 */
package app.fenletra;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import app.prefs.DisplayUtils;

import com.jallaren.antivirus.CrashApplication;

public final class CenterViewOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SafeResultFragment owner;
    public final View view;

    public CenterViewOnLayoutListener(SafeResultFragment safeResultFragment, View view) {
        this.owner = safeResultFragment;
        this.view = view;
    }

    public final void onGlobalLayout() {
        // Removed before any work so the centring runs only on the first layout pass; otherwise
        // every later layout of the ad view would reapply it.
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Only a positive fixed height is used; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so those views skip centring.
        if (this.view.getLayoutParams() != null && this.view.getLayoutParams().height > 0) {
            int height = this.view.getLayoutParams().height;
            Context context = CrashApplication.appContext;
            int displayState = DisplayUtils.state;
            // Vertically centers the top layout in the screen space left by the ad view
            int remaining = context.getResources().getDisplayMetrics().heightPixels - height;
            // Example: screen 1920 px and ad 250 px give remaining 1670; with topSafeView bottom
            // at 200 and topLayout 470 tall, (1670 - 200 - 470) / 2 = 500 px downward, with
            // integer division truncating.
            this.owner.topLayout.setTranslationY((float) (((remaining - this.owner.topSafeView.getBottom()) - this.owner.topLayout.getHeight()) / 2));
        }
    }
}
