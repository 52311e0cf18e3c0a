// Stand-in for the iwhys AnimatorView library's engine: draws the added items on the host view's canvas frame by frame until each one ends.
package com.iwhys.library.animator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorEngine {
    public final View view;
    public final ArrayList items = new ArrayList();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width;
    public int height;

    public AnimatorEngine(View view) {
        this.view = view;
    }

    public void addItem(AnimatorItem item) {
        item.width = width;
        item.height = height;
        item.animation.onAttached();
        if (item.duration > 0) {
            item.animation.setDuration(item.duration);
        }
        item.startTime = SystemClock.uptimeMillis() + item.startDelay;
        items.add(item);
        view.postInvalidateOnAnimation();
    }

    public void draw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        Iterator iterator = items.iterator();
        ArrayList<AnimatorItem> ended = new ArrayList<>();
        while (iterator.hasNext()) {
            AnimatorItem item = (AnimatorItem) iterator.next();
            if (now < item.startTime) {
                continue;
            }
            AdSdk animation = item.animation;
            long duration = Math.max(1L, animation.duration);
            animation.inputValue = Math.min(1.0f, (now - item.startTime) / (float) duration);
            animation.mWidth = item.width;
            animation.mHeight = item.height;
            paint.reset();
            paint.setAntiAlias(true);
            animation.onDraw(canvas, paint);
            if (animation.inputValue >= 1.0f) {
                if (!item.fillAfter) {
                    iterator.remove();
                }
                ended.add(item);
            }
        }
        for (AnimatorItem item : ended) {
            if (item.listener == null) {
                continue;
            }
            if (item.fillAfter) {
                if (!item.filled) {
                    item.filled = true;
                    item.listener.onFillAfter();
                }
            } else {
                item.listener.onFinished();
            }
        }
        if (!items.isEmpty()) {
            view.postInvalidateOnAnimation();
        }
    }
}
