package com.iwhys.library.animator;

/**
 * The update listener of the app scan screen's ring (kind 6 of {@link d_2}).
 */
public final class AnimatorUpdateDispatcher extends d_2 {
    public AnimatorUpdateDispatcher(Object target, int kind) {
        super(target, kind);
    }
}
