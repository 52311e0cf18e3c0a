package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * App helpers for API 33 and later: receiver registration with the export flag the platform
 * requires, and the "channel_01" notification channel.
 */
public final class m_2 {
    private m_2() {
    }

    /**
     * Registers a receiver that only this app and the system can reach.
     */
    public static void x(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void y(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        x(context, receiver, filter);
    }

    public static void u(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        x(context, receiver, filter);
    }

    /**
     * The "channel_01" channel (the same one as kotlin.io.path.g.a()).
     */
    public static NotificationChannel b() {
        return kotlin.io.path.g.a();
    }
}
