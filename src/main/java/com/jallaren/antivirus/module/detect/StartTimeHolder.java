/*
 * Holds one mutable start time; FadeInRotateDrawable treats 0 or less as not yet started.
 */
package com.jallaren.antivirus.module.detect;

public final class StartTimeHolder {
    public long startTime;
}
