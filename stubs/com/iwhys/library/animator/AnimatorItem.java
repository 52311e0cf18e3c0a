// Stand-in for the iwhys AnimatorView library's item holder: wraps one AdSdk animation with its delay, duration override, fill-after flag and listener.
package com.iwhys.library.animator;

public final class AnimatorItem {
    public final AdSdk animation;
    public long startDelay;
    /** 0 keeps the duration the animation sets in onAttached. */
    public long duration;
    public boolean fillAfter;
    public AnimatorListener listener;
    public int width;
    public int height;
    long startTime;
    boolean filled;

    AnimatorItem(AdSdk animation) {
        this.animation = animation;
    }

    public static AnimatorItem create(Class<? extends AdSdk> type) {
        try {
            return new AnimatorItem(type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }
}
