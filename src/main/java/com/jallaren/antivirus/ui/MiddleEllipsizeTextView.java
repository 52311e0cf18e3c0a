/*
 * Text view that does middle ellipsizing itself on devices whose Build.MANUFACTURER equals one
 * fixed string. setText keeps the untruncated text in fullText and requests a layout. onLayout
 * then shortens fullText to the content width and sets the result with ellipsizing raised, so that
 * this set neither overwrites fullText nor triggers another layout.
 */
package com.jallaren.antivirus.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MiddleEllipsizeTextView extends TextView {

    public MiddleEllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleEllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean middleEllipsisEnabled = "LGE".equals(Build.MANUFACTURER);

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        super.setEllipsize(where);
        // Any ellipsize change turns the custom path back on, after onLayout has turned it off for
        // a mode other than MIDDLE.
        middleEllipsisEnabled = "LGE".equals(Build.MANUFACTURER);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (middleEllipsisEnabled) {
            if (getEllipsize() != null && getEllipsize().equals(TextUtils.TruncateAt.MIDDLE)) {
                // Only the text area counts: measured width minus the compound paddings on both
                // sides.
                final float width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
                if (width > 0) {
                    CharSequence text = TextUtils.ellipsize(
                            fullText != null ? fullText : getText(), getPaint(), width, TextUtils.TruncateAt.MIDDLE);
                    ellipsizing = true;
                    setText(text);
                    ellipsizing = false;
                }
            } else {
                middleEllipsisEnabled = false;
            }
        }
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!ellipsizing) fullText = getText();
        if (middleEllipsisEnabled && !ellipsizing) requestLayout();
    }

    public boolean ellipsizing;

    private CharSequence fullText;
}
