/*
 * Layout animation controller that gives every child index 0 when its order is 7 and the delegate
 * field is set, so all children start with the same delay; otherwise it uses the base class
 * ordering.
 */
package com.jallaren.antivirus.atf.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;

import com.google.android.gms.measurement.internal.w_2;

// Custom animation controller to vary the starting index for the transformations
// specified by the getOrder function
public class CustomLayoutAnimationController extends LayoutAnimationController{
    public w_2 delegate;

    public CustomLayoutAnimationController(Animation animation) {
        super(animation);
    }

    public CustomLayoutAnimationController(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    @Override
    public final int getTransformedIndex(AnimationParameters animationParameters){
        final int order = getOrder();
        // Order 7 lies outside the base class's normal, reverse and random orders; if the delegate
        // is null, the code falls through to the base index.
        if (order == 7 && delegate != null) {
            final int count = animationParameters.count;
            return 0;
        }
        super.getTransformedIndex(animationParameters);
        return super.getTransformedIndex(animationParameters);
    }
}
