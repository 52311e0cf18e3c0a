package com.iwhys.library.animator;

/**
 * The update listener of the Wi-Fi check rows and icons (kinds 4 and 5 of {@link TargetUpdateListener}).
 */
public final class AnimatorUpdateHandler extends TargetUpdateListener {
    public AnimatorUpdateHandler(Object target, int kind) {
        super(target, kind);
    }
}
