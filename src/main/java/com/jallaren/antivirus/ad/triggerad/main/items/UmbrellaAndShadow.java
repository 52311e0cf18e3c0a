/*
 * Pops the umbrella bitmap up from a center point 52% across and 70% down the mSize square. On
 * each frame the rect's half size scales with getProgress() and its alpha follows getInputValue().
 */
package com.jallaren.antivirus.ad.triggerad.main.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.OvershootInterpolator;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.CrashApplication;

public class UmbrellaAndShadow extends BaseAnimatorItem {

    private int mUmbrellaWidth;
    private int mUmbrellaHight;
    private int mUmbrellaLift;
    private int mUmbrellaTop;
    private int mAlpha;

    final Bitmap mUmbrella = BitmapFactory.decodeResource(CrashApplication.instance.getResources(), R.drawable.triggerad_umbrella);

    private final Rect mUmbrellaOriginRect = new Rect();
    private final RectF mUmbrellaRect = new RectF();

    private void setRect() {
        // Despite its name, this holds getProgress(), which drives the size; getInputValue()
        // drives only the alpha.
        float inputValue = getProgress();
        mUmbrellaRect.setEmpty();
        mUmbrellaRect.offsetTo(mUmbrellaLift, mUmbrellaTop);
        // Example: input 0.5 gives (int) 127.5 = 127.
        mAlpha = (int) (getInputValue() * 255);

        // Each half size is an int halved before scaling. For example, a 200px-wide bitmap at
        // progress 1.2 gives a 240px-wide rect around the center, wider than its natural size,
        // while progress 0 gives an empty rect.
        mUmbrellaRect.set(mUmbrellaLift - mUmbrellaWidth/2 * inputValue, mUmbrellaTop - mUmbrellaHight/2 * inputValue,
                (mUmbrellaLift + mUmbrellaWidth/2 * inputValue), (mUmbrellaTop + mUmbrellaHight/2 * inputValue));
    }

    @Override
    public void onAttached() {
        setDuration(400);

        // OvershootInterpolator with tension 2.0 produces values above 1 before settling at 1.
        setInterpolator(new OvershootInterpolator(2.0f));

        mUmbrellaWidth = mUmbrella.getWidth();
        mUmbrellaHight = mUmbrella.getHeight();

        mUmbrellaLift = (int) (mSize * 0.52f);
        mUmbrellaTop = (int) (mSize * 0.7f);

        ///左上点, 右下点;
        mUmbrellaOriginRect.set(mUmbrellaLift, mUmbrellaTop, mUmbrellaWidth + mUmbrellaLift, mUmbrellaHight + mUmbrellaTop);
    }

    @Override
    public void performDraw(Canvas canvas, Paint mPaint) {
        setRect();
        mPaint.setAlpha(mAlpha);
        canvas.drawBitmap(mUmbrella, null, mUmbrellaRect, mPaint);
    }
}
