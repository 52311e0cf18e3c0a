package com.jallaren.antivirus.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that native ad layouts inflate for their headline and body text
 * (BaseFacebookNativeAdView.AdTextInflaterFactory swaps it in by id). It shows the text as a plain
 * TextView does.
 */
public class AdTextView extends TextView {

    public AdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
