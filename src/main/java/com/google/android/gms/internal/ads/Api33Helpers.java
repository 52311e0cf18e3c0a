package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * App helpers for API 33 and later: receiver registration with the export flag the platform
 * requires, and the "channel_01" notification channel.
 */
public final class Api33Helpers {
    private Api33Helpers() {
    }

    /**
     * Registers a receiver that only this app and the system can reach.
     */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerConnectivityReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerNotExportedReceiver(context, receiver, filter);
    }

    public static void registerPackageReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerNotExportedReceiver(context, receiver, filter);
    }

    /**
     * The "channel_01" channel (the same one as kotlin.io.path.WifiReminderChannel.create()).
     */
    public static NotificationChannel newReminderChannel() {
        return kotlin.io.path.WifiReminderChannel.create();
    }
}
