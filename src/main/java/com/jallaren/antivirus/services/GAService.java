/*
 * Keeps a service alive for a fixed time after each start and optionally reports one analytics
 * event. Every onStartCommand cancels any pending timer and schedules a fresh stopSelf, so the
 * service stops timeoutMillis after the most recent start, and onDestroy cancels the timer.
 */
package com.jallaren.antivirus.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import common.product.core.ga.GaReporter;
import common.product.core.channel.ChannelConstants;

import java.util.Timer;
import java.util.TimerTask;

public class GAService extends Service {
    /**
     * 60000 ms, so the service stops one minute after its last start.
     */
    public static int timeoutMillis;
    public Timer timer = null;

    static {
        // reading the field initialises ChannelConstants
        String channelCode = ChannelConstants.CHANNEL_CODE;
        timeoutMillis = 60000;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                GAService.this.stopSelf();
            }
        }, (long) timeoutMillis);
        // The intent can be null, so the extra is read only when present; an absent "ga_key" reads
        // as 0, and only the value 2 triggers the report.
        if (intent != null) {
            int gaKey = intent.getIntExtra("ga_key", 0);
            if (gaKey == 2) {
                GaReporter.report(null, getApplicationContext(), 40);
            }
        }
        return 1;
    }
}
