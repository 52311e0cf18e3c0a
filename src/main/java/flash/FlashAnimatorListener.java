/*
 * Animator listener given the two dots of one sweep; it detaches both once the animation ends.
 */
package flash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Removes both flash dots from the button once the sweep ends.
 */
public class FlashAnimatorListener extends AnimatorListenerAdapter {
    public final FlashDot first;
    public final FlashDot second;
    public final RelativeLayout.LayoutParams secondParams;

    public FlashAnimatorListener(FlashDot first, FlashDot second, RelativeLayout.LayoutParams secondParams) {
        this.first = first;
        this.second = second;
        this.secondParams = secondParams;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (FlashDot dot : new FlashDot[] {first, second}) {
            // A dot that is already detached, or was never added, has no ViewGroup parent and is
            // skipped, so a second end call does nothing.
            if (dot.getParent() instanceof ViewGroup) {
                ((ViewGroup) dot.getParent()).removeView(dot);
            }
        }
    }
}
