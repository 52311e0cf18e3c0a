package com.jallaren.antivirus.module.detect;

import java.util.ArrayList;

/**
 * The waves of one WaveManager round: count circles of WAVE_DURATION ms each, started
 * WAVE_DURATION / count ms apart.
 */
public final class CircleAnimatorDrawable$WaveManager$1 extends ArrayList<WaveEntry> {
    public static final long WAVE_DURATION = 1800L;

    public CircleAnimatorDrawable$WaveManager$1(WaveManager owner, int count) {
        for (int i = 0; i < count; i++) {
            add(new WaveEntry(WAVE_DURATION, i * WAVE_DURATION / count));
        }
    }
}
