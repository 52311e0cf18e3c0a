package com.nostra13.universalimageloader.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.h_2;
import com.cyroza.engine.AVLUpdateCallback;
import com.jallaren.antivirus.ui.TextProgressBar;
import com.ralretia.antivirus.R$id;

import java.util.List;

import app.task.DispatchTask;
import billing.SubscriptionPresenter;
import imageloader.LoaderConfig;

/**
 * Holder class whose role is picked by kind. Kind 0 is the shared image loader (c_3), which keeps
 * the configuration given to g(). Kind 7 takes the store's answer to the subscription's
 * product-details query (b is the SubscriptionPresenter). Kind 8 reports a signature update
 * started from the main screen (b is that activity) on its progress bar. Other kinds only carry
 * their target in b.
 */
public final class b_2 implements AVLUpdateCallback {
    /**
     * The shared image loader.
     */
    public static volatile b_2 c_3;

    public final int kind;
    public Object b;
    public LoaderConfig config;

    public b_2(int kind) {
        this.kind = kind;
    }

    public b_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    /**
     * Image loader init: the first configuration is kept, later ones are ignored.
     */
    public synchronized void g(LoaderConfig config) {
        if (this.config == null) {
            this.config = config;
        } else {
            Log.w("ImageLoader", "already initialized");
        }
    }

    /**
     * Product-details answer (kind 7): once the store describes the product, the dialog keeps it
     * and DispatchTask kind 7 shows its prices on the main thread.
     */
    public void h(Object result, List productDetails) {
        if (kind == 7 && ((h_2) result).a == 0 && !productDetails.isEmpty()) {
            ((SubscriptionPresenter) b).dialog.productDetailsList.addAll(productDetails);
            new Handler(Looper.getMainLooper()).post(new DispatchTask(this, 7));
        }
    }

    private TextProgressBar progressBar() {
        return b instanceof Activity ? (TextProgressBar) ((Activity) b).findViewById(R$id.pb_update) : null;
    }

    @Override
    public void updateStart() {
        TextProgressBar bar = progressBar();
        if (bar != null) {
            bar.setProgress(0);
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateProgress(int percent) {
        TextProgressBar bar = progressBar();
        if (bar != null) {
            bar.setProgress(percent);
        }
    }

    /**
     * Hides the progress bar. After a failure (result < 0) the update prompt shows again so the
     * user can retry.
     */
    @Override
    public void updateEnd(int result) {
        TextProgressBar bar = progressBar();
        if (bar == null) {
            return;
        }
        bar.setProgress(result < 0 ? 0 : 100);
        bar.setVisibility(View.GONE);
        View prompt = ((Activity) b).findViewById(R$id.scan_sdcard_layout);
        if (result < 0 && prompt != null) {
            prompt.setVisibility(View.VISIBLE);
        }
    }
}
