/*
 * Posted work that acts only for kind 11: target is then an SdCardResultFragment, and run moves
 * view into that fragment's adViewShow container and shows it.
 */
package app.runner;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import app.permission.SdCardResultFragment;

/**
 * Posted work on a view. Kind 11 puts the promotion view into the SD result page's ad container,
 * fading it in when animate is true.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final View view;
    public final boolean animate;

    public IndexedRunnable(Object target, int kind, View view, boolean animate) {
        this.target = target;
        this.kind = kind;
        this.view = view;
        this.animate = animate;
    }

    @Override
    public void run() {
        if (kind != 11) {
            return;
        }
        SdCardResultFragment fragment = (SdCardResultFragment) target;
        // Does nothing when the fragment has left its activity, its container is not set yet, or
        // there is no view to place.
        if (fragment.getActivity() == null || fragment.adViewShow == null || view == null) {
            return;
        }
        // A view may have only one parent, so it is first detached from any earlier container;
        // addView would fail otherwise.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.adViewShow.removeAllViews();
        fragment.adViewShow.addView(view);
        fragment.adViewShow.setVisibility(View.VISIBLE);
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(500L);
            view.startAnimation(fadeIn);
        }
    }
}
