/*
 * Draws a row's status icon: nothing while stopped, the scanning bitmap rotated by rotation while
 * spinning, and otherwise the warning or ok bitmap depending on failed. It begins stopped. A
 * listener clears stopped, sets spinning and runs an endless animator driving the update handler
 * held here, and stopAnimation cancels that animator and requests a redraw.
 */
package com.jallaren.antivirus.module.detect;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.graphics.BaseDrawable;
import com.ralretia.antivirus.R$drawable;
import com.iwhys.library.animator.AnimatorUpdateHandler;
import com.jallaren.antivirus.CrashApplication;

public final class ScanningDrawable extends BaseDrawable
{
    public final Bitmap scanningBitmap;
    public final Bitmap warningBitmap;
    public final Bitmap okBitmap;
    
    public boolean stopped;
    public boolean spinning;
    public boolean failed;
    public int rotation;
    
    public ValueAnimator animator;
    public final AnimatorUpdateHandler updateListener = new AnimatorUpdateHandler(this, 4);
    
    public ScanningDrawable()
    {
        super(0);
        Resources res = CrashApplication.instance.getResources();
        
        // Each instance decodes its own three bitmaps, so every row holds separate copies.
        scanningBitmap = BitmapFactory.decodeResource(res, R$drawable.icon_detect_scanning);
        okBitmap = BitmapFactory.decodeResource(res, R$drawable.icon_detect_scan_ok);
        warningBitmap = BitmapFactory.decodeResource(res, R$drawable.icon_detect_scan_warning);
        
        stopped = true;
    }
    
    public final void stopAnimation()
    {
        // Listeners are detached before cancel, so the cancelled run delivers no further updates
        // or end callbacks.
        if (animator != null && animator.isRunning())
        {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        
        invalidateSelf();
    }
    
    @Override
    public final void draw(Canvas canvas)
    {
        if (stopped)
        {
            return;
        }
        
        Rect bounds = getBounds();
        
        if (spinning)
        {
            // Save and restore keep the rotation from affecting any later drawing on this canvas.
            canvas.save();
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            canvas.drawBitmap(scanningBitmap, null, getBounds(), null);
            canvas.restore();
        }
        else
        {
            Bitmap bitmap = failed ? warningBitmap : okBitmap;
            canvas.drawBitmap(bitmap, null, getBounds(), null);
        }
    }
}
