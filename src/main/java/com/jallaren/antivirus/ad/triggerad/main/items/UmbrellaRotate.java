/*
 * Draws one umbrella bitmap as a frame of an attached animation. onAttached fixes its resting
 * rectangle from the item size. Each performDraw then calls setRect to derive tilt, height scale
 * and alpha from the current progress, rotates the canvas and draws. Only the first 15% of
 * progress animates, and the static type held by CallAndSms picks the tilt direction and size.
 * Outside that window the rectangle is reset to rest, while tilt, scale and alpha keep the values
 * from the last frame that computed them.
 */
package com.jallaren.antivirus.ad.triggerad.main.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.CrashApplication;

/**
 * 雨伞轮转动画
 */
public class UmbrellaRotate extends BaseAnimatorItem {

    private static final int TYPE_CALL_LEFT = 1; // 来电伞左
    private static final int TYPE_SMS_RIGHT = 2; // 短信伞右
    private static final int TYPE_CALL_RIGHT = 3; // 来电伞右
    private static final int TYPE_SMS_LEFT = 4; // 短信伞左
    private static final float MIN_DEGREE_LEFT = -4;
    private static final float MIN_DEGREE_RIGHT = 4;
    private static final float MIN_DEGREE_RIGHT_SMS = 2;

    private static final int MAX_ALPHA = 245;
    private static final int MIN_ALPHA = 10;

    private int mUmbrellaLift;
    private int mUmbrellaTop;
    /**
     * Decoded in the field initializer, so CrashApplication.instance must already be set when this
     * item is constructed.
     */
    final Bitmap mUmbrella = BitmapFactory.decodeResource(CrashApplication.instance.getResources(), R.drawable.triggerad_umbrella);
    private int mUmbrellaWidth;
    private int mUmbrellaHight;
    private final Rect mUmbrellaOriginRect = new Rect();

    private final RectF mUmbrellaRect = new RectF();
    private float mRotateDegree;
    private float mScale;
    private int mAlpha;

    @Override
    public void onAttached() {
        setDuration(1200);

        mUmbrellaWidth = mUmbrella.getWidth();
        mUmbrellaHight = mUmbrella.getHeight();
        // Center point of the umbrella, 52% across and 70% down the item; for example mSize 400
        // gives (208, 280).
        mUmbrellaLift = (int) (mSize * 0.52f);
        mUmbrellaTop = (int) (mSize * 0.7f);

        // With a 100x80 bitmap and that center, the rest rectangle is (158, 240, 258, 320); odd
        // bitmap sizes lose a pixel to integer division.
        mUmbrellaOriginRect.set(mUmbrellaLift - mUmbrellaWidth / 2, mUmbrellaTop - mUmbrellaHight / 2, mUmbrellaLift + mUmbrellaWidth / 2, mUmbrellaTop + mUmbrellaHight / 2);
    }

    @Override
    public void performDraw(Canvas canvas, Paint paint) {
        setRect();
        paint.setAlpha(mAlpha);
        paint.setFilterBitmap(true);
        // The pivot is the scaled rectangle's horizontal center at the rest vertical center, so
        // the tilt swings around that point; the canvas is neither saved nor restored here.
        canvas.rotate(mRotateDegree, mUmbrellaRect.centerX(), mUmbrellaTop);
        // A null source rectangle draws the whole bitmap stretched into the scaled rectangle.
        canvas.drawBitmap(mUmbrella, null, mUmbrellaRect, paint);
    }

    private void setRect() {
        mUmbrellaRect.set(mUmbrellaOriginRect);
        final float inputValue = getInputValue();
        // Progress 0 to 0.15 maps to deltaT 0 to 1; later progress falls to the reset branch and
        // reuses the last tilt, scale and alpha.
        if (inputValue <= 0.15f) {
            final float deltaT = inputValue / 0.15f;
            // Types 1 and 4 tilt left up to -4 degrees, type 3 right up to 4, type 2 right up to
            // 2; any other value leaves tilt, scale and alpha unchanged.
            switch (CallAndSms.mCurrentType) {
                case TYPE_CALL_LEFT:
                    // The first branch covers only deltaT below 0.07 (progress below 0.0105),
                    // starting at no tilt, scale 1 and alpha 255. In the second branch progress
                    // 0.075 gives deltaT 0.5: tilt 0.5 × -4 = -2 degrees, scale 0.95, alpha 250;
                    // at deltaT 1 the tilt is back to 0 and alpha to 255.
                    if (deltaT < 0.07f) {
                        mRotateDegree = deltaT * MIN_DEGREE_LEFT;
                        mScale = 1 - deltaT / 10;
                        mAlpha = (int) (MAX_ALPHA + MIN_ALPHA - MIN_ALPHA * deltaT);
                    } else {
                        mRotateDegree = (1 - deltaT) * MIN_DEGREE_LEFT;
                        mScale = 0.9f + deltaT / 10;
                        mAlpha = (int) (MAX_ALPHA + MIN_ALPHA * deltaT);
                    }
                    break;
                case TYPE_SMS_RIGHT:
                    if (deltaT < 0.07f) {
                        mRotateDegree = deltaT * MIN_DEGREE_RIGHT_SMS;
                        mScale = 1 - deltaT / 10;
                        mAlpha = (int) (MAX_ALPHA + MIN_ALPHA - MIN_ALPHA * deltaT);
                    } else {
                        mRotateDegree = (1 - deltaT) * MIN_DEGREE_RIGHT_SMS;
                        mScale = 0.9f + deltaT / 10;
                        mAlpha = (int) (MAX_ALPHA + MIN_ALPHA * deltaT);
                    }
                    break;
                case TYPE_CALL_RIGHT:
                    if (deltaT < 0.07f) {
                        mRotateDegree = deltaT * MIN_DEGREE_RIGHT;
                        mScale = 1 - deltaT / 10;
                        mAlpha = (int) (MAX_ALPHA + MIN_ALPHA - MIN_ALPHA * deltaT);
                    } else {
                        mRotateDegree = (1 - deltaT) * MIN_DEGREE_RIGHT;
                        mScale = 0.9f + deltaT / 10;
                        mAlpha = (int) (MAX_ALPHA + MIN_ALPHA * deltaT);
                    }
                    break;
                case TYPE_SMS_LEFT:
                    if (deltaT < 0.07f) {
                        mRotateDegree = deltaT * MIN_DEGREE_LEFT;
                        mScale = 1 - deltaT / 10;
                        mAlpha = (int) (MAX_ALPHA + MIN_ALPHA - MIN_ALPHA * deltaT);
                    } else {
                        mRotateDegree = (1 - deltaT) * MIN_DEGREE_LEFT;
                        mScale = 0.9f + deltaT / 10;
                        mAlpha = (int) (MAX_ALPHA + MIN_ALPHA * deltaT);
                    }
                    break;
            }
        } else
            mUmbrellaRect.set(mUmbrellaLift - mUmbrellaWidth / 2, mUmbrellaTop - mUmbrellaHight / 2, mUmbrellaLift + mUmbrellaWidth / 2, mUmbrellaTop + mUmbrellaHight / 2);
        // Scale the height by mScale, anchored at the bottom center
        float scaledWidth = mUmbrellaRect.width() * 1.0f;
        float scaledHeight = mUmbrellaRect.height() * mScale;
        float pivotX = mUmbrellaRect.width() * 0.5f + mUmbrellaRect.left;
        float pivotY = mUmbrellaRect.height() * 1.0f + mUmbrellaRect.top;
        float newLeft = pivotX - 0.5f * scaledWidth;
        // For example height 80 at scale 0.95 becomes 76, so the top moves down 4 while the bottom
        // and the width stay as they were.
        float newTop = pivotY - 1.0f * scaledHeight;
        mUmbrellaRect.set(newLeft, newTop, scaledWidth + newLeft, scaledHeight + newTop);
    }
}
