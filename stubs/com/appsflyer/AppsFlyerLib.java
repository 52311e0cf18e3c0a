// Stand-in for the AppsFlyer SDK: init, sessions and in-app events are recorded in memory and the log; nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public String devKey;
    public boolean tracking;
    public boolean collectImei = true;
    public boolean collectAndroidId = true;
    public int sessions;
    /**
     * Recorded in-app events, as "name params".
     */
    public final List<String> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void startTracking(Context context) {
        tracking = true;
        sessions++;
    }

    public void reportTrackSession(Context context) {
        sessions++;
    }

    public void setCollectIMEI(boolean collect) {
        collectImei = collect;
    }

    public void setCollectAndroidID(boolean collect) {
        collectAndroidId = collect;
    }

    /**
     * In this stub an event is only kept in events and written to the log, while the real
     * AppsFlyer SDK sends in-app events to its servers.
     */
    public synchronized void trackEvent(Context context, String name, Map<String, Object> params) {
        events.add(name + " " + params);
        Log.d("AppsFlyer", "event " + name + " " + params);
    }
}
