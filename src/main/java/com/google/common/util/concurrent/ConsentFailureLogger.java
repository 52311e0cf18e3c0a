package com.google.common.util.concurrent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure listener of the start page's consent update (kind 19): it logs the error, and the start
 * page goes on without consent information.
 */
public final class ConsentFailureLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentFailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("StartPage", "consent update failed: " + (error == null ? "" : error.getMessage()));
    }
}
