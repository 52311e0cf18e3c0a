/*
 * Follows CallAndSms with a second motion for the same icon. It reads the static
 * CallAndSms.mCurrentType without changing it, so CallAndSms must be attached first for the two to
 * match. onAttached rebuilds the icon, the start height and a quadratic curve toward one side.
 * Each frame holds the icon still and level for the first 20% of input, then fades it while moving
 * it along the curve and spinning it by a fixed step per frame.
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

public class CallAndSmsCollisionAfter extends BaseAnimatorItem {

    /**
     * Share of getInputValue() during which the icon stays at its start position.
     */
    private static final float STEP_COLLISION = 0.2f;

    private static final int TYPE_CALL_LEFT = 1;
    private static final int TYPE_SMS_RIGHT = 2;
    private static final int TYPE_CALL_RIGHT = 3;
    private static final int TYPE_SMS_LEFT = 4;

    private int mAlpha;
    private int mLeft;

    private Bitmap mBitmap;
    private float mBitmapDegree;

    private float mTriggerad;

    private static final int[] mResourceList = new int[]{
            R.drawable.triggerad_call, R.drawable.triggerad_sms
    };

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
     * The argument order differs from the path's: the end point comes before the control point
     * (firstX, firstY).
     */
    private void createPath(float startX, float startY, float endX, float endY, float firstX, float firstY) {
        mPath.rewind();
        mPath.moveTo(startX, startY);
        mPath.quadTo(firstX, firstY, endX, endY);
    }

    /**
     * Starts from mOriginRect on every frame, so all movement comes from the path. In the first
     * phase mAlpha keeps whatever value it last held, and any angle set in onAttached is replaced
     * by 0.
     */
    private void setCurrentRect() {
        final float inputValue = getInputValue();
        mCurrentRect.set(mOriginRect);
        if (inputValue <= STEP_COLLISION) {
            mBitmapDegree = 0;
        } else {
            // Alpha falls linearly from 255 at input 0 to 0 at input 1. So it is about 204 when
            // this branch begins at 0.2, and (int) 102 at 0.6.
            mAlpha = (int) (255 * (1 - inputValue / (1F)));
            if (CallAndSms.mCurrentType == TYPE_CALL_LEFT) {
                // The angle accumulates on every draw rather than per unit of time. The total spin
                // therefore depends on how many frames the 500 ms duration produces.
                mBitmapDegree -= 10f;
            } else if (CallAndSms.mCurrentType == TYPE_SMS_LEFT) {
                mBitmapDegree -= 7f;
            } else {
                mBitmapDegree += 10f;
            }
            final float length = mPathMeasure.getLength();  // 获取当前路径的长度
            final float progress = getProgress();
            float distance = progress * length; // 获取当前进度的长度值

            mPathMeasure.getPosTan(distance, mCurrentPosition, mCurrentTangent);
            // Unlike CallAndSms there is no half-height shift here: the rect's top-left sits on
            // the curve point.
            mCurrentRect.offsetTo(mCurrentPosition[0], mCurrentPosition[1]);
        }
    }

    /**
     * Set in onAttached and fixed for that attach: the path's start y, its end point and its
     * control point.
     */
    private float startY;
    private float pathEndX, pathEndY;
    private float firstX, firstY;


    @Override
    public void onAttached() {
        setDuration(500);

        mBitmapDegree = 0;

        mLeft = Math.round(BaseAnimatorItem.mSize * 0.4f);
        mBitmap = null;

        final int mSize = BaseAnimatorItem.mSize;
        outValue = new TypedValue();
        // Uses the same icon and resource ratio per type as CallAndSms. startY therefore equals
        // the y where that item's path ended.
        if (CallAndSms.mCurrentType == TYPE_CALL_LEFT) {
            mBitmapDegree = -10f;
            mBitmap = getBitmap(0);   ///电话图标

            mLeft = Math.round(mSize * 0.4f);

            CrashApplication.instance.getResources().getValue(R.dimen.triggerad_type_call_left, outValue, true);
            mTriggerad = outValue.getFloat();

            startY = mSize * mTriggerad - mBitmap.getHeight();

            pathEndX = mSize * 0.18f;
            // Example: startY 320 gives pathEndY 320 - 20 = 300 and firstY 320 - 80 = 240. The
            // curve rises toward the control point and ends slightly above its start. Left types
            // end at 0.18 of mSize, right types at 0.85.
            pathEndY = startY - (((int) startY) >> 4);

            firstX = mSize * 0.26f;
            firstY = startY - (((int) startY) >> 2);

        } else if (CallAndSms.mCurrentType == TYPE_SMS_RIGHT) {
            mBitmapDegree = -25f;   /// 旋转角度
            mBitmap = getBitmap(1);   ///短信图标

            mLeft = Math.round(mSize * 0.52f);

            CrashApplication.instance.getResources().getValue(R.dimen.triggerad_type_sms_right, outValue, true);
            mTriggerad = outValue.getFloat();

            startY = mSize * mTriggerad - mBitmap.getHeight();

            pathEndX = mSize * 0.85f;
            pathEndY = startY - (((int) startY) >> 4);

            firstX = mSize * 0.7f;
            firstY = startY - (((int) startY) >> 2);

        } else if (CallAndSms.mCurrentType == TYPE_CALL_RIGHT) {
            mBitmapDegree = 192f;
            mBitmap = getBitmap(0);

            mLeft = Math.round(mSize * 0.62f);

            CrashApplication.instance.getResources().getValue(R.dimen.triggerad_type_call_right, outValue, true);
            mTriggerad = outValue.getFloat();

            startY = mSize * mTriggerad - mBitmap.getHeight();

            pathEndX = mSize * 0.85f;
            pathEndY = startY - (((int) startY) >> 4);

            firstX = mSize * 0.7f;
            firstY = startY - (((int) startY) >> 2);

        } else if (CallAndSms.mCurrentType == TYPE_SMS_LEFT) {
            mBitmapDegree = -29f;
            mBitmap = getBitmap(1);

            mLeft = Math.round(mSize * 0.24f);

            CrashApplication.instance.getResources().getValue(R.dimen.triggerad_type_sms_left, outValue, true);
            mTriggerad = outValue.getFloat();
            startY = mSize * mTriggerad - mBitmap.getHeight();

            pathEndX = mSize * 0.18f;
            // Shifts by 3 instead of 4, so this end point sits twice as far above startY as in the
            // other types.
            pathEndY = startY - (((int) startY) >> 3);

            firstX = mSize * 0.31f;
            firstY = startY - (((int) startY) >> 2);
        }
        final int width = mBitmap.getWidth();
        final int height = mBitmap.getHeight();

        /// 与上一个先关联, 并控制起始点
        mOriginRect.set(mLeft, (int) startY, mLeft + width, (int)startY + height); ///左上点, 右下点;

        ///起点X坐标, 起点Y坐标, 终点X坐标, 终点Y坐标, 控制点X坐标, 控制点Y坐标;
        createPath(mLeft, startY, pathEndX, pathEndY, firstX, firstY);
        // Open path, so getLength() is the curve length used to map progress to distance.
        mPathMeasure.setPath(mPath, false ); /// 路径过程
    }

    @Override
    public void performDraw(Canvas canvas, Paint mPaint) {
        final int save = canvas.save();
        setCurrentRect();
        mPaint.setAlpha(mAlpha);
        // The accumulated angle turns the icon about its moving center. restoreToCount below keeps
        // the rotation off later items.
        canvas.rotate(mBitmapDegree, mCurrentRect.centerX(), mCurrentRect.centerY());
        canvas.drawBitmap(mBitmap, null, mCurrentRect, mPaint);
        canvas.restoreToCount(save);
    }
}
