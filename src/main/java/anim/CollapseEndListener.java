package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import fiamwindow.AnimatedViewHolder;

/**
 * End of a swipe-dismiss collapse: once the view has shrunk away it is put back as it was (full
 * alpha, no offset, its original height) so it can be shown again later.
 */
public final class CollapseEndListener extends AnimatorListenerAdapter {
    public final AnimatedViewHolder holder;
    public final ViewGroup.LayoutParams layoutParams;
    public final int originalHeight;

    public CollapseEndListener(AnimatedViewHolder holder, ViewGroup.LayoutParams layoutParams, int originalHeight) {
        this.holder = holder;
        this.layoutParams = layoutParams;
        this.originalHeight = originalHeight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View view = holder.view;
        view.setAlpha(1f);
        view.setTranslationX(0f);
        layoutParams.height = originalHeight;
        view.setLayoutParams(layoutParams);
    }
}
