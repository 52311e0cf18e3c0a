/*
 * Handles one global-layout pass for a target chosen by kind, and each branch first unregisters
 * itself so its work runs only once. Kind 0 centers the result block between the title and the ad
 * container. Kind 1 installs a slide-up layout animation on the ad container. Kind 2 posts an
 * action after a delay, and the remaining kinds only detach.
 */
package com.jallaren.antivirus.module.detect;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import ad.update.AdEventForwarder;
import app.panels.ContentPanel;
import app.panels.MeasuredPanel;
import app.ui.ActionRunnable;
import com.jallaren.antivirus.atf.AtfBaseMainActivity;

public final class DetectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final Object target;
    public final int kind;
    
    public DetectLayoutListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onGlobalLayout()
    {
        switch(kind)
        {
            case 0:
            {
                AdEventForwarder callback = (AdEventForwarder) target;
                DetectResultActivity ctx = (DetectResultActivity) callback.target;
                ctx.adContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                
                // Center in empty space.
                int h = (ctx.adContainer.getTop() - ctx.titleLayout3.getBottom() - ctx.resultContainer.getHeight()) / 2;
                ctx.resultContainer.setTranslationY(h);
                break;
            }
            
            case 1:
            {
                DetectResultActivity ctx = (DetectResultActivity)target;
                ctx.adContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                
                int h = ctx.adContainer.getHeight();
                // Children start one container height below their place and slide up into it over
                // 500 ms.
                Animation anim = new TranslateAnimation(0f, 0f, h, 0f);
                anim.setDuration(500);
                LayoutAnimationController ctr = new LayoutAnimationController(anim);
                ctr.setOrder(LayoutAnimationController.ORDER_NORMAL);
                ctx.adContainer.setLayoutAnimation(ctr);
                break;
            }
            
            case 2:
            {
                AtfBaseMainActivity ctx = (AtfBaseMainActivity) target;
                ctx.titleLayout2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Runs ActionRunnable with code 23 half a second after layout settles.
                ctx.titleLayout2.postDelayed(new ActionRunnable(this, 23), 500);
                break;
            }
            
            case 3:
                ((MeasuredPanel)target).rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
            
            default:
                ((ContentPanel)target).rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
