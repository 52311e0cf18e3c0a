package com.jallaren.antivirus.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A button container that a light flash sweeps across (DispatchTask kind 14 adds the dots).
 * delay is the pause between two flashes; flashing is set while one is pending.
 */
public class FlashButton extends RelativeLayout {
    public static int delay = 2000;
    public boolean flashing;

    public FlashButton(Context context) {
        super(context);
    }

    public FlashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
