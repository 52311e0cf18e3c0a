package listener;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that reacts to nothing.
 */
public final class PlainAnimatorListener extends AnimatorListenerAdapter {
}
