/*
 * Animator listener that chains the stages of a LoadingView animation. When the animation it
 * watches ends, stage 0 calls the view's a() method; any other stage builds and starts a 500 ms
 * AnimatorSet on the view's fields that moves the shape up, widens the b view and rotates the
 * shape, and attaches a new stage 0 listener to it. The cancel, repeat and start callbacks take no
 * action.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.mingle.widget.LoadingView;
import com.mingle.widget.ShapeLoadingView;

public final class LoadingAnimationListener implements Animator.AnimatorListener {
    /**
     * Selects the end action: 0 calls a(), any other value runs the rebound animation.
     */
    public final int stage;
    public final LoadingView loadingView;

    public LoadingAnimationListener(LoadingView loadingview, int i) {
        this.stage = i;
        this.loadingView = loadingview;
    }

    private final void onUpCancel(Animator animation) {
    }

    private final void onUpRepeat(Animator animation) {
    }

    private final void onUpStart(Animator animation) {
    }

    private final void onFallCancel(Animator animation) {
    }

    private final void onFallRepeat(Animator animation) {
    }

    private final void onFallStart(Animator animation) {
    }

    /**
     * Android calls onAnimationEnd after cancel as well, so a cancelled animation still runs the
     * end action for its stage.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.stage;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final LoadingView loadingview = this.loadingView;
        switch (this.stage) {
            case 0:
                loadingview.a();
                return;
            default:
                ShapeLoadingView shapeView = loadingview.a;
                // The g flag is set and a redraw requested before the animators are built.
                shapeView.g = true;
                shapeView.invalidate();
                // Moves the shape from LoadingView.j back to a translationY of 0.
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(loadingview.a, "translationY", new float[]{LoadingView.j, 0.0f});
                ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(loadingview.b, "scaleX", new float[]{0.2f, 1.0f});
                ObjectAnimator objectAnimatorOfFloat3 = null;
                // Rectangles rotate -120 degrees; circles and triangles rotate 180 degrees.
                switch (loadingview.a.getShape()) {
                    case SHAPE_RECT:
                        objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(loadingview.a, "rotation", new float[]{0.0f, -120.0f});
                        break;
                    case SHAPE_CIRCLE:
                        objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(loadingview.a, "rotation", new float[]{0.0f, 180.0f});
                        break;
                    case SHAPE_TRIANGLE:
                        objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(loadingview.a, "rotation", new float[]{0.0f, 180.0f});
                        break;
                }
                objectAnimatorOfFloat.setDuration(500L);
                objectAnimatorOfFloat3.setDuration(500L);
                // Only the translation and rotation get the decelerate curve with factor i; the
                // scaleX animator keeps the default interpolator.
                objectAnimatorOfFloat.setInterpolator(new DecelerateInterpolator(loadingview.i));
                objectAnimatorOfFloat3.setInterpolator(new DecelerateInterpolator(loadingview.i));
                loadingview.f = new AnimatorSet();
                // The set's 500 ms duration overrides each child's own duration, including the
                // scaleX animator, which sets none.
                loadingview.f.setDuration(500L);
                loadingview.f.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat3, objectAnimatorOfFloat2);
                // A stage 0 listener is attached, so when this set ends the view's a() runs.
                loadingview.f.addListener(new LoadingAnimationListener(loadingview, 0));
                loadingview.f.start();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int i = this.stage;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.stage;
    }
}
