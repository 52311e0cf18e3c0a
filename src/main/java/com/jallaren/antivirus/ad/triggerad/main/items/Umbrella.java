/*
 * Draws the umbrella bitmap at its natural size, centered on a point 52% across and 70% down the
 * mSize square. It does not change over the 700 ms duration.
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

public class Umbrella extends BaseAnimatorItem {
    private int mUmbrellaWidth;
    private int mUmbrellaHight;
    private int mUmbrellaLift;
    private int mUmbrellaTop;

    /**
     * Decoded once per instance, at construction.
     */
    final Bitmap mUmbrella = BitmapFactory.decodeResource(CrashApplication.instance.getResources(), R.drawable.triggerad_umbrella);

    private final Rect mUmbrellaOriginRect = new Rect();
    private final RectF mUmbrellaRect = new RectF();

    private void setRect() {
        // Copies the fixed rect on each frame; nothing here depends on progress.
        mUmbrellaRect.set(mUmbrellaOriginRect);
    }

    @Override
    public void onAttached() {
        setDuration(700);

        mUmbrellaWidth = mUmbrella.getWidth();
        mUmbrellaHight = mUmbrella.getHeight();

        mUmbrellaLift = (int) (mSize * 0.52f);
        // The half sizes below use integer division, so odd sizes lose a pixel. A 101px-wide
        // bitmap gets a 100px rect and is scaled slightly.
        mUmbrellaTop = (int) (mSize * 0.7f);

        /// 以(mUmbrellaLift, mUmbrellaTop)为中心放置伞图像
        mUmbrellaOriginRect.set(mUmbrellaLift - mUmbrellaWidth / 2, mUmbrellaTop - mUmbrellaHight / 2, mUmbrellaLift + mUmbrellaWidth / 2, mUmbrellaTop + mUmbrellaHight / 2);
    }

    @Override
    public void performDraw(Canvas canvas, Paint paint) {
        setRect();
        paint.setFilterBitmap(true);    /// 过滤位图
        canvas.drawBitmap(mUmbrella, null, mUmbrellaRect, null);
    }
}
