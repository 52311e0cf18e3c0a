/*
 * Reacts to animation lifecycle events for one DetectItemText, with kind picking the behavior:
 * kind 1 sets the row's text color when its animation starts, and kind 0 starts the row icon's
 * endless spin when its animation ends. Other kinds fall back to the no-op adapter.
 */
package com.jallaren.antivirus.module.detect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class DetectAnimatorListener extends AnimatorListenerAdapter
{
    public final int kind;
    public final DetectItemText view;
    
    public DetectAnimatorListener(DetectItemText view, int kind)
    {
        this.kind = kind;
        this.view = view;
    }
    
    @Override
    public void onAnimationStart(Animator animation)
    {
        switch(kind)
        {
            case 1:
                view.setTextColor(view.warning ? 0xFFFCD94B : 0xFFFFFFFF);
                return;
            
            default:
                super.onAnimationStart(animation);
        }
    }
    
    @Override
    public void onAnimationEnd(Animator animation)
    {
        switch(kind)
        {
            case 0:
                ScanningDrawable icon = view.icon;
                icon.stopped = false;
                icon.spinning = true;
                // The flags are set first so the invalidate inside stopAnimation redraws the
                // spinning bitmap. The call must also come before the new animator is assigned, or
                // it would cancel that one instead of the old one.
                icon.stopAnimation();
                icon.animator = ValueAnimator.ofInt(0, 1);
                icon.animator.addUpdateListener(icon.updateListener);
                // Repeats until cancelled, for example by stopAnimation.
                icon.animator.setRepeatCount(ValueAnimator.INFINITE);
                icon.animator.start();
                return;
            
            default:
                super.onAnimationEnd(animation);
        }
    }
}
