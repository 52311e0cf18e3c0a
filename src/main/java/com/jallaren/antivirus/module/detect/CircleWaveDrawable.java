/*
 * Draws a Wi-Fi status image over rings of expanding, fading circles. draw centres the canvas on
 * bounds and paints every unfinished WaveEntry from waveManager while its running flag is set. It
 * then draws indicatorBitmap, reloading it through loadBitmap when it is null or recycled. When a
 * round of waves ends, draw calls stopAnimation if stopped is set, and otherwise posts the
 * manager's stepRunnable on mainHandler after 300 ms. The owning activity fills bounds and
 * waveRect and sets connected and stopped, and those values decide the image and whether rounds
 * repeat.
 */
package com.jallaren.antivirus.module.detect;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;

import drawable.BasePaintDrawable;
import app.prefs.InterpolatorHolder;

import com.ralretia.antivirus.R$drawable;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;

import java.util.Iterator;

import kotlin.reflect.AppHelpers;

public final class CircleWaveDrawable extends BasePaintDrawable {
    /**
     * Static and bound to the main looper, so each manager's stepRunnable runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when the drawable is constructed, so CrashApplication.instance must already be set by
     * then.
     */
    public final Resources resources = CrashApplication.instance.getResources();
    /**
     * Flag value 3 adds anti-aliasing and bitmap filtering (Paint flags 1 and 2) when the
     * indicator bitmap is scaled into bounds.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
    /**
     * Created with this drawable as owner, so waveManager.owner in draw is this same instance.
     */
    public final WaveManager waveManager = new WaveManager(this);
    /**
     * Filled by the activity's layout callback rather than through Drawable.setBounds; draw uses
     * it both for the wave centre and for the bitmap rectangle.
     */
    public final Rect bounds = new Rect();
    public final RectF waveRect = new RectF();
    public final com.iwhys.library.animator.TargetUpdateListener waveCallback = new com.iwhys.library.animator.TargetUpdateListener(this, 1);
    /**
     * Null until the first draw or loadBitmap call, and set back to null after recycling, which
     * makes the next draw decode it again.
     */
    public Bitmap indicatorBitmap;
    public ValueAnimator animator;
    /**
     * Chooses between the no-network image and the safe/unsafe pair in loadBitmap.
     */
    public boolean connected;
    /**
     * When set, the end of the current wave round calls stopAnimation instead of scheduling
     * another round.
     */
    public boolean stopped;

    /**
     * Uses the no-network image when not connected. When connected it picks unsafe for a stored
     * time of 0 or for PackageAndTimeHelpers.daysSince of three or more, and safe otherwise. This threshold must match
     * refreshStatus.
     */
    public final void loadBitmap() {
        int drawableRes;
        if (!this.connected) {
            drawableRes = R$drawable.wifi_index_no;
        } else {
            long timeStamp = AppHelpers.getLong(CrashApplication.instance, NQSPFManager$EnumIMConfig.wifi_detect_startTime);
            if (timeStamp == 0 || com.bumptech.glide.PackageAndTimeHelpers.daysSince(timeStamp) >= 3) {
                drawableRes = R$drawable.wifi_index_unsafe;
            } else {
                drawableRes = R$drawable.wifi_index_safe;
            }
        }
        this.indicatorBitmap = BitmapFactory.decodeResource(this.resources, drawableRes);
    }

    /**
     * Ends the waves at once: clearing running and removing the posted step prevents new rounds.
     * The animator is cancelled and dropped only while it is still running, so one that has
     * already ended stays referenced.
     */
    public final void stopAnimation() {
        WaveManager waveManager = this.waveManager;
        waveManager.running = false;
        mainHandler.removeCallbacks(waveManager.stepRunnable);
        ValueAnimator va2 = this.animator;
        if (va2 != null && va2.isRunning()) {
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
        }
    }

    @Override // drawable.BasePaintDrawable, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Bitmap bitmap;
        Rect rect = this.bounds;
        // Base diameter is 1.4 times half the bounds width; for example, a 200 px wide bounds
        // gives 140, so circles start at a radius of 70.
        int width = (int) (1.4f * (rect.width() >> 1));
        canvas.save();
        // Translating to the centre lets every wave be drawn at (0, 0).
        canvas.translate(rect.centerX(), rect.centerY());
        Paint paint = this.paint;
        WaveManager waveManager = this.waveManager;
        if (waveManager.running) {
            // Look for a wave that is not finished yet
            boolean clear = true;
            // clear stays true when some wave has a delay of 0 or less, or has not passed
            // startTime + delay + duration. It becomes false only when the list runs out, which
            // includes an empty list.
            Iterator it = waveManager.waves.iterator();
            while (true) {
                if (!it.hasNext()) {
                    clear = false;
                    break;
                }
                WaveEntry entry = (WaveEntry) it.next();
                // A wave with a delay of 0 or less is never treated as finished here, so the round
                // keeps going while such a wave exists.
                if (entry.delay <= 0) {
                    int ignored = InterpolatorHolder.DEFAULT_INTERPOLATOR;
                    break;
                } else {
                    int ignored = InterpolatorHolder.DEFAULT_INTERPOLATOR;
                    if (AnimationUtils.currentAnimationTimeMillis() - entry.startTime - entry.delay <= entry.duration) {
                        break;
                    }
                }
            }
            if (clear) {
                // Draw every unfinished wave as a growing, fading circle
                Iterator it2 = waveManager.waves.iterator();
                while (it2.hasNext()) {
                    WaveEntry entry2 = (WaveEntry) it2.next();
                    if (entry2.delay <= 0) {
                        int ignored = InterpolatorHolder.DEFAULT_INTERPOLATOR;
                    } else {
                        int ignored = InterpolatorHolder.DEFAULT_INTERPOLATOR;
                        if (AnimationUtils.currentAnimationTimeMillis() - entry2.startTime - entry2.delay > entry2.duration) {
                            continue;
                        }
                    }
                    long delay = entry2.delay;
                    long duration = entry2.duration;
                    long startTime = entry2.startTime;
                    float progress = 0.0f;
                    if (delay != 0) {
                        // Progress is the time elapsed after the delay divided by duration,
                        // clamped to 0..1. For example, startTime 1000, delay 200 and duration 800
                        // at time 1600 give 0.5. A zero delay leaves progress at 0.
                        progress = Math.max(Math.min(1.0f, ((AnimationUtils.currentAnimationTimeMillis() - startTime) - delay) * 1.0f / duration), 0.0f);
                    }
                    // Radius grows from width/2 to width and alpha falls from 100 to 0; at
                    // progress 0.5 with width 140 that is radius 105 and alpha 50.
                    int radius = (int) ((progress + 1.0f) * (width >> 1));
                    int a2 = (int) ((1.0f - progress) * 100.0f);
                    // Resetting clears any style and alpha left on the inherited paint by the
                    // previous circle or by earlier drawing.
                    paint.reset();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(WaveEntry.waveColor);
                    paint.setAlpha(a2);
                    canvas.drawCircle(0.0f, 0.0f, radius, paint);
                }
            } else {
                // All waves are done: stop, or start the next round after a pause
                waveManager.running = false;
                mainHandler.removeCallbacks(waveManager.stepRunnable);
                CircleWaveDrawable circleWaveDrawable = waveManager.owner;
                if (circleWaveDrawable.stopped) {
                    circleWaveDrawable.stopAnimation();
                } else {
                    // The next round begins only after this 300 ms pause, through the manager's
                    // stepRunnable on the main thread.
                    mainHandler.postDelayed(waveManager.stepRunnable, 300L);
                }
            }
        }
        // Restoring before the bitmap makes it draw in untranslated bounds coordinates.
        canvas.restore();
        canvas.save();
        // Reloads when the bitmap is missing or was recycled by releaseWave, since drawing a
        // recycled bitmap throws.
        boolean create = this.indicatorBitmap == null || ((bitmap = this.indicatorBitmap) != null && bitmap.isRecycled());
        if (create) {
            loadBitmap();
        }
        canvas.setDrawFilter(this.drawFilter);
        canvas.drawBitmap(this.indicatorBitmap, null, rect, null);
        canvas.restore();
    }
}
