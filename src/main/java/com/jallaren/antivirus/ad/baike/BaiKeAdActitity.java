/*
 * Shows an ad page in a WebView, loading the URL passed in the launching intent, with a progress
 * bar, a network error layout and a second error layout (mDeleteView). Every attempt goes through
 * loadUrl, which either posts an error message or starts the load. The first load that actually
 * starts goes through MSG_LOAD_URL, which also sends a page-view request built by getDataPVUrl.
 * The WebViewClient and MyWebClient callbacks post messages to mMainHandler, which decides which
 * of the WebView and the two error layouts is visible. MyWebClient and onPageFinished share the
 * isError flag, and the WebView is destroyed once the activity's window is detached.
 */
package com.jallaren.antivirus.ad.baike;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.core.net.http.HttpTransListener;
import common.core.net.http.HttpWrapper;
import common.core.util.device.state.ScreenStateUtil;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.ui.CommonWebView;

import java.util.Locale;

public class BaiKeAdActitity extends BaseActivity
        implements View.OnClickListener, HttpTransListener {
    public final static String TAG = "BaiKeAdActitity";
    /**
     * Message codes handled by mMainHandler: MSG_CHECK_NETWORK reruns loadUrl, MSG_LOAD_URL does
     * the first load plus the page-view request, MSG_LOAD_ERROR shows the network error layout and
     * MSG_LOAD_ERROR_5XX shows mDeleteView.
     */
    public final static int MSG_CHECK_NETWORK = 0x02;
    public final static int MSG_LOAD_URL = 0x03;
    public final static int MSG_LOAD_ERROR = 0x04;
    public final static int MSG_LOAD_ERROR_5XX = 0x05;

    public Intent mIntent = null;
    public TextView mTitle;
    public LinearLayout mBack;
    public CommonWebView mWebView;
    public ProgressBar bar;
    public LinearLayout mNetErrorView;
    public Button mReloadBtn;
    public LinearLayout mDeleteView;

    /**
     * Filled from the intent in onCreate; when it is null or empty, loadUrl goes straight to the
     * MSG_LOAD_ERROR_5XX layout.
     */
    public String adUrl = "";
    public String adPVLinkUrl = "";
    public final long REFRESH_TIME_INTERVAL = 5000;
    /**
     * Set by MyWebClient.onReceivedTitle when the page title contains "error", cleared at the
     * start of each loadUrl and read in onPageFinished.
     */
    public boolean isError = false;
    /**
     * Set to true in initView before the first loadUrl and cleared only when a load actually
     * starts, so the page-view request goes out once; a retry after an offline first attempt still
     * takes the MSG_LOAD_URL path.
     */
    public boolean bIsFirstLoadUrl;
    public HttpWrapper mNqHttpWrapper;
    /**
     * Optional extra; when it is non-null, getDataPVUrl appends it as baikeMessageId.
     */
    public String messageId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_baike_ad);

        mIntent = getIntent();
        if (null == mIntent) {
            finish();
            return ;
        }

        adUrl = mIntent.getStringExtra("baike_ad_url");
        adPVLinkUrl = mIntent.getStringExtra("baike_ad_pv_url");
        messageId = mIntent.getStringExtra("baike_message_id");
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseWebView();
    }

    private void initView() {
        mTitle = (TextView)findViewById(R.id.top_title_description);
        mTitle.setText(getString(R.string.latest_alert));

        mBack = (LinearLayout)findViewById(R.id.rl_back);
        mBack.setOnClickListener(this);

        mNetErrorView = findViewById(R.id.layout_error);
        mDeleteView = (LinearLayout)findViewById(R.id.layout_delete);
        mReloadBtn = findViewById(R.id.reload_btn);

        // Reload hides both error layouts, shows the WebView again and reruns loadUrl, which may
        // post a new error message if the URL is still empty or the network is still down.
        mReloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mDeleteView) {
                    mDeleteView.setVisibility(View.GONE);
                }

                if (null != mNetErrorView) {
                    mNetErrorView.setVisibility(View.GONE);
                }

                mWebView.setVisibility(View.VISIBLE);

                if (null != mWebView) {
                    loadUrl();
                }
            }
        });

        bar = findViewById(R.id.bar1);
        mWebView = (CommonWebView)findViewById(R.id.webview);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //获取WebSetting对象内容
        WebSettings settings = mWebView.getSettings();
        //开启JavaScript,支持JS脚本
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //设置WebViewClient对象
        mWebView.setWebViewClient(mWebViewClient);
        //设置WebChromeClient对象
        mWebView.setWebChromeClient(new MyWebClient());
        //触摸焦点获取
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }

                return false;
            }
        });
        bIsFirstLoadUrl = true;

        loadUrl();
    }

    /**
     * Resets isError, then picks one path: an empty adUrl posts MSG_LOAD_ERROR_5XX, no network
     * posts MSG_LOAD_ERROR, the first attempt with a network posts MSG_LOAD_URL, and later
     * attempts load adUrl directly.
     */
    public void loadUrl() {
        isError = false;
        if (TextUtils.isEmpty(adUrl)) {
            mMainHandler.sendEmptyMessage(MSG_LOAD_ERROR_5XX);
        } else if (ScreenStateUtil.isNetworkAvailable(this)) {
            if (bIsFirstLoadUrl) {
                bIsFirstLoadUrl = false;
                mMainHandler.sendEmptyMessage(MSG_LOAD_URL);
            } else {
                mWebView.loadUrl(adUrl);
            }
        } else {
            mMainHandler.sendEmptyMessage(MSG_LOAD_ERROR);
        }
    }

    public final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mWebView != null) {
                bar.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mWebView != null) {
                bar.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // A page whose title was flagged by onReceivedTitle still finishes loading, so the
                // switch to mDeleteView happens here rather than in the title callback.
                if (isError) {
                    Message msg = mMainHandler.obtainMessage();
                    msg.what = MSG_LOAD_ERROR_5XX;
                    mMainHandler.sendMessage(msg);
                }
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.stopLoading();
            view.clearView();
            Message msg = mMainHandler.obtainMessage();
            msg.what = MSG_LOAD_ERROR;
            Bundle data = new Bundle();
            data.putInt("errorcode", errorCode);
            msg.setData(data);
            mMainHandler.sendMessage(msg);
        }
    };

    /**
     * Bound to the main looper so every view change below runs on the UI thread, whichever thread
     * posted the message.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the network error layout and hides the bar, the WebView and mDeleteView;
                // messages posted from loadUrl carry no data, so the bundle is empty and the error
                // code reads as 0.
                case MSG_LOAD_ERROR:
                    bar.setVisibility(View.GONE);
                    mWebView.setVisibility(View.GONE);
                    if (null != mDeleteView) {
                        if (mDeleteView.getVisibility() == View.VISIBLE) {
                            mDeleteView.setVisibility(View.GONE);
                        }
                    }
                    if (null != mNetErrorView) {
                        mNetErrorView.setVisibility(View.VISIBLE);
                    }
                    Bundle data = msg.getData();
                    int errorcode = data.getInt("errorcode");
                    break;
                // Mirror of the case above: hides the network error layout and shows mDeleteView
                // instead.
                case MSG_LOAD_ERROR_5XX:
                    bar.setVisibility(View.GONE);
                    mWebView.setVisibility(View.GONE);
                    if (null != mNetErrorView) {
                        if (mNetErrorView.getVisibility() == View.VISIBLE) {
                            mNetErrorView.setVisibility(View.GONE);
                        }
                    }
                    if (null != mDeleteView) {
                        mDeleteView.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_CHECK_NETWORK:
                    loadUrl();
                    break;
                // Only reached once per successful first attempt, so the page-view request is sent
                // with the first load and not with reloads.
                case MSG_LOAD_URL:
                    mWebView.loadUrl(adUrl);
                    requestForPV(getDataPVUrl(adPVLinkUrl));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 关闭WebView
     *
     */
    private void releaseWebView() {
        // Clears the tag, history, child views and content before destroy(), then nulls the field
        // so later callbacks and handler paths that check it skip the WebView.
        if (mWebView != null) {
            mWebView.setTag(null);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.clearView();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Drives the progress bar from load progress and flags pages whose title reports an error.
     */
    public class MyWebClient extends WebChromeClient {

        //WebChromeClient中有一个检鉴网页加载进度的回调方法
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; below 100 the bar is re-shown only if it is INVISIBLE, so
            // a bar set to GONE stays hidden here until onPageStarted shows it again.
            if (newProgress == 100) {
                //此时说明网页加载完毕，隐藏进度条
                bar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == bar.getVisibility()) {
                    //此时说明网页没有加载完毕，显示进度条
                    bar.setVisibility(View.VISIBLE);
                }
                //实时更新当前的加载进度值
                bar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Case-insensitive substring check: a title of "404 Error" becomes "404 error", so
            // loading stops, the view is cleared and isError is set for onPageFinished.
            if (!TextUtils.isEmpty(title)) {
                String _title = title.toLowerCase();
                if (_title.contains("error")) {
                    view.stopLoading();
                    view.clearView();
                    isError = true;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and only falls through to the default handling
        // when there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
            return;
        }
    }

    /**
     * Creates the HttpWrapper lazily with the application context and this activity as listener,
     * and only prints exceptions from sendRequest.
     */
    public void requestForPV(String urlStr) {
        if (null == mNqHttpWrapper) {
            mNqHttpWrapper = new HttpWrapper(getApplicationContext(), this);
        }

        try {
            mNqHttpWrapper.sendRequest(urlStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The transfer callbacks are empty, so the page-view response is not used.
     */
    @Override
    public void notifyContentLength(long contentLength) {

    }

    @Override
    public void notifyRecvProgress(long recvSize) {

    }

    @Override
    public void notifySentProgress(long sentSize) {

    }

    @Override
    public void notifyTransResult(int rc, byte[] receivedData) {

    }

    /**
     * Appends the locale country and language and the device ANDROID_ID, plus baikeMessageId when
     * set, starting with "?". For example, P with US, en, id A and message 7 gives
     * "P?country=US&language=en&androidid=A&baikeMessageId=7", and an empty URL gives "".
     */
    public String getDataPVUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(url);
        try {
            StringBuilder apendUrl = new StringBuilder();
            apendUrl.append("?country=");
            apendUrl.append(Locale.getDefault().getCountry());
            apendUrl.append("&language=");
            apendUrl.append(Locale.getDefault().getLanguage());
            String androidId = android.provider.Settings.Secure.getString(
                    context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            apendUrl.append("&androidid=");
            apendUrl.append(androidId);

            builder.append(apendUrl.toString());
            if (null != messageId) {
                builder.append("&");
                builder.append("baikeMessageId");
                builder.append("=");
                builder.append(messageId);
            }
        } catch (Exception e) {
        }

        return builder.toString();
    }
}
