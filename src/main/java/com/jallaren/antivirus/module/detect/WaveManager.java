/*
 * Holds the wave list, running flag and next-round runnable that CircleWaveDrawable reads in draw
 * and stopAnimation. A new manager starts with running false, so no waves draw until something
 * sets it.
 */
package com.jallaren.antivirus.module.detect;

import app.ui.ActionRunnable;

import java.util.ArrayList;

public final class WaveManager {
    public final CircleWaveDrawable owner;
    public final ArrayList waves;
    public final ActionRunnable stepRunnable;
    public boolean running;

    public WaveManager(CircleWaveDrawable owner) {
        this.owner = owner;
        this.running = false;
        this.waves = new CircleAnimatorDrawable$WaveManager$1(this, 2);
        this.stepRunnable = new ActionRunnable(this, 15);
    }
}
