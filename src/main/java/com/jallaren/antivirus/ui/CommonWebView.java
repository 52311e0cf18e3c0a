package com.jallaren.antivirus.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that page screens such as BaiKeAdActitity inflate from their layouts. It behaves as
 * a plain WebView; the screen sets its settings and clients.
 */
public class CommonWebView extends WebView {

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
