/*
 * Relative layout that spawns circular ripples that grow and fade from its center. Each playRipple
 * call adds a new circle child sized to the button's height and records it in ripples. It scales
 * the circle from 0 to rippleScale while alpha falls from 0.5 to 0, and attaches a listener bound
 * to the button. onAttachedToWindow posts a task back to this button 1.5 seconds after attachment.
 */
package com.jallaren.antivirus.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.ralretia.antivirus.R$color;
import com.ralretia.antivirus.R$styleable;
import com.jallaren.antivirus.module.detect.DispatchAnimatorListener;

import app.task.DispatchTask;

import java.util.ArrayList;
import java.util.List;

import widget.RippleView;

public class RippleButton extends RelativeLayout {

    public final float rippleScale;

    public RippleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R$styleable.RippleButton);
        // How far the ripple grows relative to its base size, which is the button height; without
        // rb_scale it reaches 10 times that height.
        rippleScale = ta.getFloat(R$styleable.RippleButton_rb_scale, 10.0f);
        ta.recycle();
    }

    public final ArrayList ripples = new ArrayList();
    public int rippleCount = 0;

    public static void playRipple(final RippleButton rb, final boolean delay) {
        final List<Animator> list = new ArrayList<Animator>();
        final RippleView ripple = new RippleView(rb.getContext());
        ripple.setVisibility(View.INVISIBLE);
        final int color = ripple.getResources().getColor(R$color.nq_ffffff);
        ripple.paint = new Paint();
        ripple.paint.setAntiAlias(true);
        ripple.paint.setStyle(Paint.Style.FILL);
        ripple.paint.setColor(color);

        // The height is read at call time, so a call before the button is laid out gives a
        // zero-size ripple.
        final int d = rb.getHeight();
        final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(d, d);
        p.addRule(CENTER_IN_PARENT, -1);
        rb.addView(ripple, p);
        rb.ripples.add(ripple);

        ObjectAnimator animator;
        final float scale = rb.rippleScale;
        final long startDelay = 0L;

        animator = ObjectAnimator.ofFloat(ripple, "ScaleX", 0f, scale);
        // One repeat in RESTART mode plays each pass twice, so a ripple lasts 2 x 800 ms = 1.6 s
        // after any start delay.
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(startDelay);
        list.add(animator);

        animator = ObjectAnimator.ofFloat(ripple, "ScaleY", 0f, scale);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(startDelay);
        list.add(animator);

        animator = ObjectAnimator.ofFloat(ripple, "Alpha", 0.5f, 0.0f);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(startDelay);
        list.add(animator);

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(list);
        set.setDuration(800);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        // With delay the whole set waits 1000 ms; the start delays on the individual animators
        // stay zero.
        if (delay) set.setStartDelay(1000);
        set.addListener(new DispatchAnimatorListener(rb, 5));
        set.start();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(new DispatchTask(this, 15), 1500);
    }
}
