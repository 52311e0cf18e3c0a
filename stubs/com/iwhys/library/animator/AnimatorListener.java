// Stand-in for the iwhys AnimatorView library's item listener: every callback does nothing unless overridden.
package com.iwhys.library.animator;

public class AnimatorListener {
    public void onStart() {
    }

    /** The item reached its end and stays drawn at its last frame. */
    public void onFillAfter() {
    }

    public void onFinished() {
    }

    public void onCanceled() {
    }
}
