// Stand-in for com.mingle.widget.LoadingView (ShapeLoadingView library): a shape that jumps and falls above its shadow while the view is attached.
package com.mingle.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.LoadingAnimationListener;

public class LoadingView extends LinearLayout {
    /** Jump height in pixels (upwards). */
    public static float j = -60.0f;
    public final ShapeLoadingView a;
    public final ImageView b;
    public AnimatorSet f;
    public float i = 1.2f;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        a = new ShapeLoadingView(context);
        addView(a, new LayoutParams(48, 48));
        b = new ImageView(context);
        GradientDrawable shadow = new GradientDrawable();
        shadow.setShape(GradientDrawable.OVAL);
        shadow.setColor(Color.LTGRAY);
        b.setImageDrawable(shadow);
        LayoutParams shadowParams = new LayoutParams(48, 8);
        shadowParams.topMargin = 4;
        LayoutParams shapeParams = (LayoutParams) a.getLayoutParams();
        shapeParams.topMargin = (int) -j;
        addView(b, shadowParams);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(this::a, 200L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (f != null) {
            f.removeAllListeners();
            f.cancel();
        }
    }

    /** Throws the shape up; LoadingAnimationListener stage 1 lets it fall and calls this again. */
    public void a() {
        if (!isAttachedToWindow() || getVisibility() != VISIBLE) {
            return;
        }
        a.g = false;
        ObjectAnimator up = ObjectAnimator.ofFloat(a, "translationY", 0.0f, j);
        ObjectAnimator shadow = ObjectAnimator.ofFloat(b, "scaleX", 1.0f, 0.2f);
        up.setInterpolator(new DecelerateInterpolator(i));
        f = new AnimatorSet();
        f.setDuration(500L);
        f.playTogether(up, shadow);
        f.addListener(new LoadingAnimationListener(this, 1));
        f.start();
    }
}
