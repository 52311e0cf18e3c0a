package com.jallaren.antivirus.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.jallaren.antivirus.ad.baike.BaiKeAdActitity;
import com.ralretia.antivirus.R$id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad page screen: a network error shows the error panel with its reload button, a reload that
 * finds the network hides it, and back steps through the page history before it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiKeAdTest {

    private BaiKeAdActitity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiKeAdActitity.class)
                .putExtra("baike_ad_url", "https://example.com/alert");
        BaiKeAdActitity activity = Robolectric.buildActivity(BaiKeAdActitity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void networkErrorPanelStaysUntilAReloadLoadsThePage() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        BaiKeAdActitity activity = open();
        View error = activity.findViewById(R$id.layout_error);
        assertEquals(View.VISIBLE, error.getVisibility());

        // The network is back and the user taps reload: the page loads in place of the panel.
        shadowOf(cm).setActiveNetworkInfo(connected);
        activity.findViewById(R$id.reload_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, activity.mWebView.getVisibility());

        // A load that fails on the network keeps the error panel and its reload button once the
        // page finishes.
        activity.mWebViewClient.onReceivedError(activity.mWebView, -2, "net::ERR", "https://example.com/alert");
        activity.mWebViewClient.onPageFinished(activity.mWebView, "https://example.com/alert");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R$id.layout_delete).getVisibility());
    }

    @Test
    public void backStepsThroughPageHistoryAndOtherKeysKeepTheScreen() {
        BaiKeAdActitity activity = open();
        // The user followed a link on the page.
        shadowOf(activity.mWebView).pushEntryToHistory("https://example.com/alert");
        shadowOf(activity.mWebView).pushEntryToHistory("https://example.com/alert/more");
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(activity.mWebView).getGoBackInvocations());
    }
}
