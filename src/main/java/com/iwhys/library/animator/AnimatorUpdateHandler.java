package com.iwhys.library.animator;

/**
 * The update listener of the Wi-Fi check rows and icons (kinds 4 and 5 of {@link d_2}).
 */
public final class AnimatorUpdateHandler extends d_2 {
    public AnimatorUpdateHandler(Object target, int kind) {
        super(target, kind);
    }
}
