/*
 * Describes one wave by start time, duration and a delay that defaults to 0, all compared by
 * CircleWaveDrawable against the AnimationUtils clock. Every wave shares one fill colour read when
 * the class loads.
 */
package com.jallaren.antivirus.module.detect;

import androidx.core.content.ContextCompat;

import com.ralretia.antivirus.R$color;
import com.jallaren.antivirus.CrashApplication;

public final class WaveEntry {
    public static final int waveColor = ContextCompat.getColor(CrashApplication.instance, R$color.waveColorPrimary);
    public final long duration;
    public long delay;
    public final long startTime;

    public WaveEntry(long duration, long startTime) {
        this.duration = duration;
        this.startTime = startTime;
    }
}
