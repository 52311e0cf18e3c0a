/*
 * Plays a fixed chain of animation items through an AnimatorEngine and tells its
 * TriggerAnimatorHelper when the chain ends. Each stage is added from the previous stage's
 * onFillAfter callback: the transition item, then circle-and-robot, then umbrella-and-shadow. 400
 * ms after that, the umbrella and call/SMS items start. setTriggerAdHelper must be called before
 * the final timer fires, because that timer uses the helper without a null check.
 */
package com.jallaren.antivirus.ad.triggerad.main;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.iwhys.library.animator.AnimatorEngine;
import com.iwhys.library.animator.AnimatorItem;
import com.iwhys.library.animator.AnimatorListener;
import com.jallaren.antivirus.ad.triggerad.main.items.CallAndSms;
import com.jallaren.antivirus.ad.triggerad.main.items.CallAndSmsCollisionAfter;
import com.jallaren.antivirus.ad.triggerad.main.items.CircleAndRobot;
import com.jallaren.antivirus.ad.triggerad.main.items.TransitionAnimator;
import com.jallaren.antivirus.ad.triggerad.main.items.Umbrella;
import com.jallaren.antivirus.ad.triggerad.main.items.UmbrellaAndShadow;
import com.jallaren.antivirus.ad.triggerad.main.items.UmbrellaRotate;

import java.util.ArrayList;

public class AnimatorView extends View {
    private AnimatorEngine mUiAnimator;

    public AnimatorView(Context context) {
        this(context, null);
    }

    private TriggerAnimatorHelper mTriggerAdHelper;
    public AnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mUiAnimator = new AnimatorEngine(this);
    }

    protected AnimatorItem mStartTransition;
    private void startAnimator() {
        // Resets the static field on CallAndSms before every run, so repeat starts from the same
        // type as the first play.
        CallAndSms.mCurrentType = 0;
        AnimatorItem animatorItem = AnimatorItem.create(TransitionAnimator.class);
        animatorItem.startDelay = 0;
        animatorItem.fillAfter = true;
        // The listener's onFillAfter callback is the only path to the next stage, so the chain
        // depends on this item reaching that point.
        animatorItem.listener = new AnimatorListener() {
            @Override
            public void onFillAfter() {
                startcircleAndRobotShadow();
            }
        };
        mStartTransition = animatorItem;
        mUiAnimator.addItem(animatorItem);
    }

    private void startCallAndSms() {
        AnimatorItem item = AnimatorItem.create(CallAndSms.class);
        item.startDelay = 1200;
        mUiAnimator.addItem(item);

        item = AnimatorItem.create(UmbrellaRotate.class);
        item.duration = 700;
        item.startDelay = 1200;
        mUiAnimator.addItem(item);

        item = AnimatorItem.create(CallAndSmsCollisionAfter.class);
        item.duration = 700;
        item.startDelay = 1200;
        mUiAnimator.addItem(item);

        // Fires 7230 ms after the call/SMS items are queued, which is 7630 ms after the
        // umbrella-and-shadow stage began. It fades the view out through stop and then reports
        // completion.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mTriggerAdHelper.stop();
                mTriggerAdHelper.onFinished();
            }
        }, 7230);
    }

    private void startUmbrella() {
        AnimatorItem item = AnimatorItem.create(Umbrella.class);
        item.startDelay = 0;
        mUiAnimator.addItem(item);
    }

    private void startUmbrellaAndShadow() {
        AnimatorItem item = AnimatorItem.create(UmbrellaAndShadow.class);
        item.startDelay = 0;
        mUiAnimator.addItem(item);

        // The 400 ms gap lets the umbrella-and-shadow item play alone before the umbrella and
        // call/SMS items join it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startUmbrella();
                startCallAndSms();
            }
        }, 400);
    }

    private void startcircleAndRobotShadow() {
        AnimatorItem animatorItem = AnimatorItem.create(CircleAndRobot.class);
        animatorItem.startDelay = 0;
        animatorItem.fillAfter = true;
        animatorItem.listener = new AnimatorListener() {
            @Override
            public void onFillAfter() {
                startUmbrellaAndShadow();
            }
        };
        mUiAnimator.addItem(animatorItem);
    }

    @Override
    public void onDraw(Canvas canvas) {
        mUiAnimator.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AnimatorEngine animatorManager = mUiAnimator;
        // Items hold their own width and height, so every item already in the engine is resized
        // here along with the engine.
        animatorManager.width = w;
        animatorManager.height = h;

        for (AnimatorItem item : (ArrayList<AnimatorItem>) animatorManager.items) {
            item.width = animatorManager.width;
            item.height = animatorManager.height;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch, so nothing beneath the view receives input while it is shown.
        return true;
    }

    public void setTriggerAdHelper(TriggerAnimatorHelper triggerAdHelper) {
        mTriggerAdHelper = triggerAdHelper;
    }

    /**
     * Behaves exactly like start: it re-adds the transition item and runs the whole chain again,
     * including a new finish timer.
     */
    public void repeat() {
        startAnimator();
    }

    public void start() {
        startAnimator();
    }
}
