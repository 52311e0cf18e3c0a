/*
 * Shows one detect message as a dimmed white label with a ScanningDrawable on its left, and fades
 * it toward full opacity through animateIn. A running fade is torn down before a new one starts.
 * The warning flag it carries is read by listeners to pick the text color.
 */
package com.jallaren.antivirus.module.detect;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.DisplayUtils;
import com.iwhys.library.animator.AnimatorUpdateHandler;

public final class DetectItemText extends AppCompatTextView
{
    public final DetectTextView parent;
    public final ScanningDrawable icon = new ScanningDrawable();
    
    public ValueAnimator animator;
    public boolean warning;
    public final AnimatorUpdateHandler updateListener = new AnimatorUpdateHandler(this, 5);
    
    public DetectItemText(DetectTextView parent, Context context)
    {
        super(context);
        
        this.parent = parent;
        
        setTextColor(0xFFFFFFFF);
        setTextSize(16f);
        setGravity(16);
        setAlpha(0.4f);
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        setCompoundDrawablePadding(DisplayUtils.dpToPx(12));
    }
    
    /**
     * Animates from 0.4 to 1 through updateListener, or from 1 back to 0.4 when reverse is true.
     * The old animator's listeners are removed before cancel, so cancelling it does not fire the
     * previous listener's end callback.
     */
    public final void animateIn(boolean reverse, AnimatorListenerAdapter listener)
    {
        if (animator != null && animator.isRunning())
        {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        
        setTextColor(0xFFFFFFFF);
        setAlpha(0.4f);
        
        animator = ValueAnimator.ofFloat(0.4f, 1);
        animator.addUpdateListener(updateListener);
        animator.addListener(listener);
        
        if (reverse)
        {
            animator.reverse();
        }
        else
        {
            animator.start();
        }
    }
}
