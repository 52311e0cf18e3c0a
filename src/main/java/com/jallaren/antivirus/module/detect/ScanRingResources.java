/*
 * Holds one shared set of drawing objects for the scan ring: three white sweep gradients of
 * differing alpha, a dashed path effect and a path. It also holds an offscreen bitmap with its
 * canvas, sized from DetectAnimatorView.size, plus ring geometry derived from that size.
 */
package com.jallaren.antivirus.module.detect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SweepGradient;

import androidx.core.graphics.ColorUtils;

import app.prefs.DisplayUtils;

public final class ScanRingResources
{
    public final SweepGradient shadowGradient;
    public final SweepGradient highlightGradient;
    public final SweepGradient ringGradient;
    /**
     * Flags 7 combine ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG.
     */
    public final Paint paint = new Paint(7);
    public final DashPathEffect dashEffect;
    public final Path path;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final int size;
    public final int margin;
    public final int offsetX;
    public final int gap;
    public final int radius;
    public final int innerRadius;
    
    public boolean dirty;
    
    public ScanRingResources()
    {
        final int white = 0xFFFFFFFF;
        
        ringGradient = new SweepGradient(0, 0, ColorUtils.setAlphaComponent(white, 10), ColorUtils.setAlphaComponent(white, 128));
        highlightGradient = new SweepGradient(0, 0, ColorUtils.setAlphaComponent(white, 10), white);
        shadowGradient = new SweepGradient(0, 0, ColorUtils.setAlphaComponent(white, 10), ColorUtils.setAlphaComponent(white, 80));
        
        float[] dash = { DisplayUtils.dpToPx(2f), DisplayUtils.dpToPx(2f) };
        dashEffect = new DashPathEffect(dash, 0f);
        
        path = new Path();
        
        size = DetectAnimatorView.size;
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        
        // Subtraction binds tighter than the shifts. For example, size 512 gives margin 32, gap
        // 16, offsetX (512−32)/2 = 240, radius 496/2−32 = 216 and innerRadius 200.
        margin = size >> 4;
        gap = size >> 5;
        offsetX = size - margin >> 1;
        radius = (size - gap >> 1) - margin;
        innerRadius = radius - gap;
    }
    
    /**
     * Built once at class load, so DetectAnimatorView.size must already hold its final value by
     * then.
     */
    public static final ScanRingResources instance = new ScanRingResources();
}
