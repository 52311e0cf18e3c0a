/*
 * Animates one phone or message icon. Each attach advances a shared four-step type, which picks
 * the icon, its tilt, its x position and a resource ratio for where the slide ends, then builds a
 * vertical path downward from the icon's top-left. On each frame the icon first grows and fades in
 * place over the first 40% of input. After that, at full opacity, it moves along the path by
 * getProgress(), rotated about its current center, and the left message variant is mirrored.
 */
package com.jallaren.antivirus.ad.triggerad.main.items;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.CrashApplication;

public class CallAndSms extends BaseAnimatorItem {

    /**
     * Share of getInputValue() spent on the in-place entry before the icon starts moving.
     */
    private static final float STEP_ENTER = .4f;

    private static final int TYPE_CALL_LEFT = 1;
    private static final int TYPE_SMS_RIGHT = 2;
    private static final int TYPE_CALL_RIGHT = 3;
    private static final int TYPE_SMS_LEFT = 4;

    /**
     * Static and also read by CallAndSmsCollisionAfter, so all instances share one rotation
     * through the four types. It starts at 0, so the first attach selects TYPE_CALL_LEFT.
     */
    public static int mCurrentType;

    private int mAlpha;
    private int mTop;
    private int mLeft;

    private Bitmap mBitmap;
    private float mBitmapDegree;

    private float mTriggerad;

    private static final int[] mResourceList = new int[]{
            R.drawable.triggerad_call, R.drawable.triggerad_sms
    };

    /**
     * type indexes mResourceList: 0 selects the call icon and 1 the message icon.
     */
    private static Bitmap getBitmap(int type) {
        final BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(CrashApplication.instance, mResourceList[type]);
        return drawable.getBitmap();
    }

    private final Path mPath = new Path();
    private PathMeasure mPathMeasure = new PathMeasure();

    /**
     * 因为是一维数组， 数组下标0为x坐标值， 数组下标1为y坐标值;
     */
    private final float[] mCurrentPosition = new float[2];
    private final float[] mCurrentTangent = new float[2];

    /// 用于读取滑动终点距顶部的比例值;
    private TypedValue outValue;

    /**
     * Rewinds first, so any earlier path is replaced by this single straight segment.
     */
    private void createPath(float startX, float startY, float endX, float endY) {
        mPath.rewind();
        mPath.moveTo(startX, startY);
        mPath.lineTo(endX, endY);
    }

    /**
     * Called from performDraw on every frame, and resets mCurrentRect from mOriginRect first so no
     * offset builds up. Example: inputValue 0.2 gives progress 0.5 and alpha 50. Alpha only climbs
     * to 100 in this phase and jumps to 255 once inputValue passes 0.4.
     */
    private void setCurrentRect() {
        mCurrentRect.set(mOriginRect);
        final float inputValue = getInputValue();
        if (inputValue <= STEP_ENTER) {
            final float progress = inputValue / STEP_ENTER;
            mAlpha = (int) (100 * progress);
            // The inset drops to zero as progress reaches 1, leaving the rect at full bitmap size.
            mCurrentRect.inset(mOriginRect.width() * (1 - progress), mOriginRect.height() * (1 - progress));
        } else {
            mAlpha = 255;
            setPathRect();
        }
    }

    /**
     * 已知路径和小矩形位置， 则让小矩形在路径上移动， 只要改变小矩形的left和top即可;
     */
    private void setPathRect() {
        // Position comes from the distance along the path; e.g. a 200px path at progress 0.5
        // places the point 100px below mTop.
        final float length = mPathMeasure.getLength();  // 获取当前路径的长度
        final float progress = getProgress();
        float distance = progress * length; // 获取当前进度的长度值

        // 获取当前位置的坐标以及趋势
        mPathMeasure.getPosTan(distance, mCurrentPosition, mCurrentTangent);
        // The y value is pushed down by half the icon height, so the rect sits half a height below
        // the path point.
        mCurrentRect.offsetTo(mCurrentPosition[0], mCurrentPosition[1] + mCurrentRect.height()/2);
    }

    @Override
    public void onAttached() {
        setDuration(700);

        // Cycles 1, 2, 3, 4 and back to 1. The increment happens before the branches, so the new
        // type drives this attach.
        if (++mCurrentType > TYPE_SMS_LEFT) {
            mCurrentType = TYPE_CALL_LEFT;
        }

        final int mSize = BaseAnimatorItem.mSize;

        mLeft = Math.round(mSize * 0.4f);
        mTop = Math.round(mSize * 0.1f);
        mBitmap = null;
        float startY = mSize * 0.458f;

        outValue = new TypedValue();
        if (mCurrentType == TYPE_CALL_LEFT) {
            mBitmapDegree = -10f;
            mBitmap = getBitmap(0);   ///电话图标

            mLeft = Math.round(mSize * 0.4f);
            mTop = Math.round(mSize * 0.1f);

            CrashApplication.instance.getResources().getValue(R.dimen.triggerad_type_call_left, outValue, true);
            mTriggerad = outValue.getFloat();

            // End y is the resource ratio times mSize, lifted by the icon height; e.g. ratio 0.6,
            // mSize 600 and a 60px icon give 300.
            startY = mSize * mTriggerad - mBitmap.getHeight();

        } else if (mCurrentType == TYPE_SMS_RIGHT) {
            mBitmapDegree = -25f;   /// 旋转角度
            mBitmap = getBitmap(1);   ///短信图标

            mLeft = Math.round(mSize * 0.52f);
            mTop = Math.round(mSize * 0.1f);

            CrashApplication.instance.getResources().getValue(R.dimen.triggerad_type_sms_right, outValue, true);
            mTriggerad = outValue.getFloat();

            startY = mSize * mTriggerad - mBitmap.getHeight();

        } else if (mCurrentType == TYPE_CALL_RIGHT) {
            mBitmapDegree = 192f;
            mBitmap = getBitmap(0);

            mLeft = Math.round(mSize * 0.62f);
            mTop = Math.round(mSize * 0.1f);

            CrashApplication.instance.getResources().getValue(R.dimen.triggerad_type_call_right, outValue, true);
            mTriggerad = outValue.getFloat();

            startY = mSize * mTriggerad - mBitmap.getHeight();

        } else if (mCurrentType == TYPE_SMS_LEFT) {
            mBitmapDegree = -29f;
            mBitmap = getBitmap(1);

            mLeft = Math.round(mSize * 0.34f);
            mTop = Math.round(mSize * 0.1f);

            CrashApplication.instance.getResources().getValue(R.dimen.triggerad_type_sms_left, outValue, true);
            mTriggerad = outValue.getFloat();
            startY = mSize * mTriggerad - mBitmap.getHeight();
        }
        final int width = mBitmap.getWidth();
        final int height = mBitmap.getHeight();
        // Resting rect at natural size, which setCurrentRect copies on every frame.
        mOriginRect.set(mLeft, mTop, mLeft + width, mTop + height); ///左上点, 右下点;

        ///起点X坐标, 滑动顶部Y坐标, 终点X坐标, 滑动终点Y坐标;
        createPath(mLeft, mTop,  mLeft, startY);

        // false leaves the path open, so getLength() measures the single segment only.
        mPathMeasure.setPath(mPath, false); /// 路径过程
    }

    @Override
    public void performDraw(Canvas canvas, Paint mPaint) {
        final int save = canvas.save();
        setCurrentRect();
        // The alpha is set on the shared paint and remains on it after this item draws.
        mPaint.setAlpha(mAlpha);
        // Mirrors horizontally about the resting rect's center (using integer halves), so the
        // message icon faces the other way. The rotation below is then applied inside the mirrored
        // coordinates.
        if (mCurrentType == TYPE_SMS_LEFT) {  // 短信左侧;
            // scale翻转;
            canvas.scale(-1f, 1f, mLeft + mBitmap.getWidth() / 2, mTop + mBitmap.getHeight() / 2);
        }
        canvas.rotate(mBitmapDegree, mCurrentRect.centerX(), mCurrentRect.centerY());
        canvas.drawBitmap(mBitmap, null, mCurrentRect, mPaint);
        // Undoes the mirror and rotation so later items draw unaffected.
        canvas.restoreToCount(save);
    }
}
