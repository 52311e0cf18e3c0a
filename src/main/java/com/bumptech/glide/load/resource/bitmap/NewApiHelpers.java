package com.bumptech.glide.load.resource.bitmap;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * App helpers for newer APIs: receiver registration on API 33 and the set-up steps of the app's
 * notification channels.
 */
public final class NewApiHelpers {
    private NewApiHelpers() {
    }

    /**
     * Registers a receiver that only this app and the system can reach.
     */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Called before each channel is built; channels need nothing set up in advance.
     */
    public static void beforeBuildChannel() {
    }

    /**
     * App channels show no badge on the launcher icon.
     */
    public static void hideChannelBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
