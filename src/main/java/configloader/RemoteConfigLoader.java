/*
 * Loads the saved remote config into RemoteConfigManager2 and saves new replies. saveResponse
 * writes the config map as one JSON string, readSaved parses it back into a string map, and load
 * swaps that map into the manager's holder under the write lock. The manager calls load on its
 * first read, and onNetworkConnected and the task posted by scheduleUpdate call it again. Until
 * AppState has an application, load returns early and leaves loaded false, so the next getString
 * tries again.
 */
package configloader;

import android.content.BroadcastReceiver;
import android.content.SharedPreferences;

import com.library.remoteconfig.data.RemoteConfigResp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ad.update.AppState;
import ad.update.MultiActionReceiver;
import ad.update.RemoteConfigJobFinisher;
import app.monitor.AdLog;
import app.monitor.PrefStore;
import configstore.RemoteConfigManager2;

/**
 * Keeps the remote config: the last reply is saved in the "remote_config" preferences and read
 * back by load(). The app has no remote-config server here, so load() serves the saved reply.
 */
public final class RemoteConfigLoader {
    public static final String KEY_CONFIG = "remote_config_json";
    public static final String KEY_NEXT_UPDATE = "remote_next_update";

    public final RemoteConfigManager2 configManager;
    public boolean requesting;
    public int retryCount;
    public boolean loaded;
    /**
     * Six hours in ms: 6 × 60 × 60 × 1000 = 21,600,000.
     */
    public long updateInterval = 21600000L;
    public final ArrayList<RemoteConfigJobFinisher> jobFinishers = new ArrayList<>();
    public final BroadcastReceiver networkReceiver = new MultiActionReceiver(this, 10);

    public RemoteConfigLoader(RemoteConfigManager2 configManager) {
        this.configManager = configManager;
    }

    /**
     * Puts the saved config into the manager; before the app's context is known it waits.
     */
    public void load() {
        if (AppState.getApplication() == null) {
            return;
        }
        // Set before reading, so once the application exists getString stops calling load even
        // when nothing was saved.
        loaded = true;
        Map<String, String> saved = readSaved();
        // The write lock keeps getString readers from seeing the swap half done; the whole map is
        // replaced, not merged.
        configManager.lock.writeLock().lock();
        try {
            configManager.holder.config = saved;
        } finally {
            configManager.lock.writeLock().unlock();
        }
        requesting = false;
        AdLog.info("远程配置从本地读取", saved.size());
    }

    public void onRequestFailed() {
        requesting = false;
    }

    public void onNetworkConnected() {
        load();
    }

    private static Map<String, String> readSaved() {
        HashMap<String, String> map = new HashMap<>();
        String json = PrefStore.getInstance("remote_config").getString(KEY_CONFIG);
        // With nothing saved yet, the result is an empty map rather than null.
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString keeps non-string values as their text, so a saved 5 becomes "5".
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            AdLog.error("远程配置解析失败", e.toString());
        }
        return map;
    }

    public static void saveResponse(RemoteConfigResp resp) {
        // A null config is saved as "{}", so readSaved later returns an empty map.
        JSONObject object = new JSONObject(resp.config == null ? new HashMap<String, String>() : resp.config);
        SharedPreferences.Editor editor = PrefStore.getInstance("remote_config").prefs.edit();
        editor.putString(KEY_CONFIG, object.toString());
        editor.apply();
    }

    /**
     * The wall-clock time of the next update, interval ms from now (6 hours when not positive).
     */
    public static long nextUpdateTime(long interval) {
        return System.currentTimeMillis() + (interval > 0 ? interval : 21600000L);
    }

    public static void scheduleUpdate(long atTime) {
        // The target time is stored under KEY_NEXT_UPDATE before the reload is posted.
        PrefStore.getInstance("remote_config").putLong(atTime, KEY_NEXT_UPDATE);
        // A time already past gives a delay of 0, so the reload is posted to run at once.
        long delay = Math.max(0L, atTime - System.currentTimeMillis());
        AdLog.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RemoteConfigManager2.getInstance().loader.load();
            }
        }, delay);
    }
}
