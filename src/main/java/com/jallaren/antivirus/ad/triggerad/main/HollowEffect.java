/*
 * Draws an icon with a large background image sliding through it. The background is drawn at an
 * animated horizontal offset and masked to the icon's shape with DST_IN inside an offscreen layer.
 * A looping ValueAnimator drives the offset and the paint alpha, invalidating only the icon-sized
 * rectangle. In static mode only the plain icon is drawn, centred. Bitmaps are recycled on detach
 * and decoded again in onDraw when needed.
 */
package com.jallaren.antivirus.ad.triggerad.main;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.CrashApplication;

public class HollowEffect extends View {

    private Bitmap mForeBitmap;
    private Bitmap mBackBitmap;
    private int mAlpha;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode mMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private final Rect mDirtyRect;
    private final Matrix mMatrix = new Matrix();
    private float mTranslateX;
    /**
     * How far the scaled background extends past the icon's width; the offset animates between
     * minus this value and 0.
     */
    private float mTotalOffset;
    private ValueAnimator mValueAnimator;
    private boolean mShouldStatic;

    public HollowEffect(Context context) {
        this(context, null);
    }

    public HollowEffect(Context context, AttributeSet attrs) {
        super(context, attrs);
        mForeBitmap = BitmapFactory.decodeResource(CrashApplication.instance.getResources(), R.drawable.trigger_icon_default);
        // The icon is decoded first because both this rectangle and initBackBitmap need its size.
        mDirtyRect = new Rect(0, 0, mForeBitmap.getWidth(), mForeBitmap.getHeight());
        initBackBitmap();
    }

    private void destroy() {
        if (mBackBitmap != null && !mBackBitmap.isRecycled()) {
            mBackBitmap.recycle();
        }

        if (mForeBitmap != null && !mForeBitmap.isRecycled()) {
            mForeBitmap.recycle();
        }
    }

    private void initBackBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The image is decoded at a quarter of its size and scaled back up by 4 through mMatrix.
        // For a decoded width of 100 and an icon width of 120, the drawn width is 400 and
        // mTotalOffset is 280.
        options.inSampleSize = 4;
        mBackBitmap = BitmapFactory.decodeResource(CrashApplication.instance.getResources(), R.drawable.trigger_icon_background, options);
        mMatrix.setScale(4, 4);
        mTotalOffset = 4 * mBackBitmap.getWidth() - mForeBitmap.getWidth();
    }

    private void setForeBitmapAlpha(float fraction) {
        // Only the first 6% of each cycle flickers, with the alpha ramping from 50 towards 255
        // twice, restarting every 0.03. At fraction 0.045: 0.015 / 0.03 * 205 + 50 gives 152.
        if (fraction >= 0.06f) {
            mAlpha = 255;
        } else {
            mAlpha = (int) ((fraction % 0.03f) / 0.03f * 205 + 50);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        destroy();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Static mode draws only the centred icon and skips all layer work, whatever the animator
        // is doing.
        if (mShouldStatic) {
            if (mForeBitmap == null || mForeBitmap.isRecycled()) {
                mForeBitmap = BitmapFactory.decodeResource(CrashApplication.instance.getResources(), R.drawable.trigger_icon_default);
            }
            int offsetX = (getWidth() - mForeBitmap.getWidth()) >> 1;
            int offsetY = (getHeight() - mForeBitmap.getHeight()) >> 1;
            canvas.drawBitmap(mForeBitmap, offsetX, offsetY, null);
            return;
        }

        final int layerCount = canvas.save();
        canvas.translate((getWidth() - mDirtyRect.width()) >> 1, (getHeight() - mDirtyRect.height()) >> 1);

        mPaint.setAlpha(mAlpha);

        if (mForeBitmap == null || mForeBitmap.isRecycled()) {
            mForeBitmap = BitmapFactory.decodeResource(CrashApplication.instance.getResources(), R.drawable.trigger_icon_default);
        }

        if (mBackBitmap == null || mBackBitmap.isRecycled()) {
            initBackBitmap();
        }
        // At the rest offset, held from 0 to 0.08 and from 0.58 to 1 of the cycle, the icon is
        // drawn directly with the current alpha and no offscreen layer.
        if (mTranslateX == -mTotalOffset) {
            canvas.drawBitmap(mForeBitmap, 0, 0, mPaint);
        } else {
            final int saveCount;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                saveCount = canvas.saveLayer(0, 0, mDirtyRect.width(), mDirtyRect.height(), mPaint);
            } else {
                saveCount = canvas.saveLayer(0, 0, mDirtyRect.width(), mDirtyRect.height(), mPaint, Canvas.ALL_SAVE_FLAG);
            }

            // The shift applies only to the background draw and is undone, so the icon mask stays
            // at the layer's origin.
            canvas.translate(mTranslateX, 0);
            canvas.drawBitmap(mBackBitmap, mMatrix, mPaint);
            canvas.translate(-mTranslateX, 0);
            // DST_IN keeps background pixels only where the icon is opaque. The mode is cleared
            // right after, so later draws with mPaint are not masked.
            mPaint.setXfermode(mMode);
            canvas.drawBitmap(mForeBitmap, 0, 0, mPaint);
            mPaint.setXfermode(null);

            canvas.restoreToCount(saveCount);
        }

        canvas.restoreToCount(layerCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mDirtyRect.offsetTo((w - mDirtyRect.width()) >> 1, (h - mDirtyRect.height()) >> 1);
    }

    private final ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            setForeBitmapAlpha(animation.getAnimatedFraction());
            mTranslateX = (float) animation.getAnimatedValue();
            invalidate(mDirtyRect);
        }
    };

    public void startAnimator(boolean shouldStatic) {
        mShouldStatic = shouldStatic;
        // Over a 10 s cycle the offset holds at -mTotalOffset until 0.8 s, slides to 0 by 3.3 s,
        // slides back by 5.8 s, then holds until the cycle repeats. A null interpolator makes the
        // timing linear.
        mValueAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder
                .ofKeyframe("动个画", Keyframe.ofFloat(0, -mTotalOffset), Keyframe.ofFloat(0.08f, -mTotalOffset), Keyframe.ofFloat(0.33f, 0), Keyframe.ofFloat(0.58f, -mTotalOffset), Keyframe.ofFloat
                        (1, -mTotalOffset)));

        mValueAnimator.setDuration(10000);
        mValueAnimator.setInterpolator(null);
        // -1 repeats forever, so stopAnimator is the only way the shown code ends it.
        mValueAnimator.setRepeatCount(-1);
        mValueAnimator.addUpdateListener(mUpdateListener);
        mValueAnimator.start();
    }

    public void stopAnimator() {
        // A second call, or a call before startAnimator, skips cancelling; the invalidate still
        // runs and redraws the icon.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        invalidate(mDirtyRect);
    }
}
