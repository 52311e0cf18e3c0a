package com.bumptech.glide;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import ad.update.AppState;

/**
 * App helpers: the native-ad view binders, gunzip, and a bounded wait.
 */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    /**
     * Builds the two AppLovin native-ad view binders (medium and small layouts) that native
     * requests need, and keeps them in AppState.
     */
    public static void setUpNativeAdBinders() {
        AppState.primaryNativeBinder = binder(R$layout.ad_applovin_medium_native);
        AppState.secondaryNativeBinder = binder(R$layout.ad_applovin_small_native);
    }

    private static MaxNativeAdViewBinder binder(int layoutId) {
        return new MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(R$id.ad_native_title)
                .setBodyTextViewId(R$id.ad_native_body)
                .setIconImageViewId(R$id.ad_native_icon)
                .setMediaContentViewGroupId(R$id.ad_native_image_container)
                .setCallToActionButtonId(R$id.ad_native_button)
                .build();
    }

    /**
     * The gzip-compressed bytes unpacked (the cloud reply comes compressed).
     */
    public static byte[] gunzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream gzip = new GZIPInputStream(new java.io.ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = gzip.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    /**
     * Waits up to 30 units for the latch; true when it reached zero.
     */
    public static boolean awaitLatch(CountDownLatch latch, TimeUnit unit) {
        try {
            return latch.await(30, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
