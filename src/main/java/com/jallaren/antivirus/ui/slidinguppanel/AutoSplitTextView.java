/*
 * Rewraps the view's text with explicit line breaks so that each line fits the width inside the
 * paddings, breaking between any two characters. The work runs in onMeasure before the superclass
 * measures. It runs only when both measure specs are exact, the view already has a nonzero size
 * and autoSplitEnabled is true. The wrapped string replaces the text through setText, so later
 * passes split it on the inserted newlines, and lines that already fit are kept unchanged.
 */
package com.jallaren.antivirus.ui.slidinguppanel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自适应宽度换行的Text
 *
 */
public class AutoSplitTextView extends TextView {

    /**
     * Read on each measure pass; turning it off leaves any newlines already inserted into the
     * text.
     */
    public boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec,
                                   int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {

            if (getWidth() > 0 && getHeight() > 0 && autoSplitEnabled) {
                String string = getText().toString();
                Paint mPaint = getPaint();
                // Uses the width from the last layout, not the size in widthMeasureSpec, so the
                // first measure pass, before any layout, changes nothing.
                float width = getWidth() - getPaddingLeft()
                        - getPaddingRight();
                String[] contents = string.replaceAll("\r", "").split("\n");

                StringBuilder builder = new StringBuilder();
                for (String content : contents) {
                    if (mPaint.measureText(content) <= width) {
                        builder.append(content);
                    } else {
                        float widthOfStr = 0;
                        for (int j = 0; j != content.length(); j++) {
                            final char ch = content.charAt(j);

                            // 累加后超过最大宽度则换行；单个字符超宽时独占一行
                            float charWidth = mPaint.measureText(String
                                    .valueOf(ch));
                            widthOfStr += charWidth;
                            // Greedy fill: with width 100 and 30-wide characters, "abcd" sums to
                            // 30, 60 and 90, then 120 at d, so a newline goes in, j-- retries d on
                            // a fresh row, and the result is "abc\nd". Accepting the first
                            // character of a row even when it alone is too wide keeps j-- from
                            // retrying forever.
                            if (widthOfStr <= width || widthOfStr == charWidth) {
                                builder.append(ch);
                            } else {
                                builder.append("\n");
                                j--;
                                widthOfStr = 0;
                            }
                        }
                    }
                    builder.append("\n");
                }

                // Each line got a trailing newline; the last one is dropped unless the source
                // ended with one. Empty text becomes "\n" and then "", so setText is skipped.
                if (!string.endsWith("\n")) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                string = builder.toString();

                if (!TextUtils.isEmpty(string)) {
                    setText(string);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }
}
