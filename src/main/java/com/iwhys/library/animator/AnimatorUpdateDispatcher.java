package com.iwhys.library.animator;

/**
 * The update listener of the app scan screen's ring (kind 6 of {@link TargetUpdateListener}).
 */
public final class AnimatorUpdateDispatcher extends TargetUpdateListener {
    public AnimatorUpdateDispatcher(Object target, int kind) {
        super(target, kind);
    }
}
