package com.google.android.gms.measurement.internal;

/**
 * Runnable posted by the Wi-Fi detect screens: kind 2 one second after the detect screen shows
 * its ad, kind 3 as the detect view's background preload. Neither kind has work left in this
 * build, so run() only marks that it ran.
 */
public final class DetectNoOpTask implements Runnable {
    public final int kind;
    public volatile boolean ran;

    public DetectNoOpTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ran = true;
    }
}
