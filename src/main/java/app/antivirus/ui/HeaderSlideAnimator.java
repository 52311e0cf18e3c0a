/*
 * Chains follow-up motion onto the end of an animation, with kind set by the constructor used. The
 * activity-and-ImageView constructor gives kind 0, which slides the image toward a top corner over
 * one second and attaches a DispatchAnimatorListener for the next step. The
 * ViewGroup-and-Application constructor gives kind 1, which eases the group back to zero
 * translation and full opacity. The context field holds either the activity or the application,
 * and each branch casts it back to the type its constructor stored.
 */
package app.antivirus.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import app.prefs.DisplayUtils;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.module.detect.DispatchAnimatorListener;

public final class HeaderSlideAnimator extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;
    public final ContextWrapper context;

    public HeaderSlideAnimator(AtfMainActivity activity, ImageView imageView) {
        kind         = 0;
        this.context = activity;
        view         = imageView;
    }

    public HeaderSlideAnimator(ViewGroup view, Application application) {
        kind         = 1;
        this.view    = view;
        context      = application;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ContextWrapper activity = context;
        View         view      = this.view;

        switch (kind) {
            case 0:
                View imageView = view;

                ValueAnimator animator1, animator2;

                // Slide direction depends on the layout variant
                if (kotlin.collections.ExecutorAndChannelHelpers.getChannelId().equals("37")) {
                    animator1 = ObjectAnimator.ofFloat(imageView, "translationX",
                            0.0F, -(float) (imageView.getLeft() - DisplayUtils.dpToPx(((AtfMainActivity) activity).context, 38.0F)));
                } else {
                    animator1 = ObjectAnimator.ofFloat(imageView, "translationX",
                            0.0F, (float) imageView.getRight() - DisplayUtils.dpToPx(((AtfMainActivity) activity).context, 22.0F));
                }

                // The upward move equals the top edge minus 10 dp, so the image's top ends 10 dp
                // below the parent's top.
                animator2 = ObjectAnimator.ofFloat(imageView, "translationY",
                        0.0F, -(float) (imageView.getTop() - DisplayUtils.dpToPx(((AtfMainActivity) activity).context, 10.0F)));

                animator1.setRepeatCount(0);
                animator2.setRepeatCount(0);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(animator1, animator2);
                set.setDuration(1000);
                set.start();
                // The listener is added after start(), but with a one-second duration it still
                // receives the end of this run and carries the sequence on.
                set.addListener(new DispatchAnimatorListener(this, 2));
                break;

            case 1:
                // Kind 1 returns the group to its resting place. The duration comes from the
                // platform's config_longAnimTime, read through the application's resources.
                super.onAnimationEnd(animator);
                ViewPropertyAnimator propertyAnimator = ((ViewGroup) view).animate()
                        .translationX(0.0F)
                        .translationY(0.0F)
                        .alpha(1.0F)
                        .setDuration((long) (((Application)activity).
                                getResources().
                                getInteger(android.R.integer.config_longAnimTime)));

                // A view's ViewPropertyAnimator is shared, so clearing the listener stops one set
                // by an earlier animate() call from firing when this return ends.
                propertyAnimator.setListener(null);
                break;
        }
    }
}
