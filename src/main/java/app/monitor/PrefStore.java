/*
 * Caches one PrefStore per file name, so each SharedPreferences file is wrapped once and
 * getInstance and get return the same object. Writes go through apply and are saved in the
 * background; reads give 0 or null when a key is missing.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import ad.update.AppState;

/**
 * Named SharedPreferences files of the ad layer. put and putLong take the value first, then the
 * key.
 */
public final class PrefStore {
    private static final HashMap<String, PrefStore> stores = new HashMap<>();
    public final SharedPreferences prefs;

    private PrefStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Synchronized so two threads asking for a new name do not each create and store a wrapper;
     * the first use of a name needs AppState.getApplication() to be set.
     */
    public static synchronized PrefStore getInstance(String name) {
        PrefStore store = stores.get(name);
        if (store == null) {
            store = new PrefStore(AppState.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
            stores.put(name, store);
        }
        return store;
    }

    public static PrefStore get(String name) {
        return getInstance(name);
    }

    public void put(Object value, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, null included, is stored as its String.valueOf text, so null becomes
            // "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public void putLong(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
