/*
 * Thin wrapper over an Android SharedPreferences file: either the default "avl_conf" or a named
 * file that is forced to carry the "avl_" prefix. Reads fall back to the given default, or to 0
 * for int and long. Each write opens a fresh editor. String and boolean saves can choose
 * asynchronous apply instead of the synchronous commit used everywhere else.
 */
package com.cyroza.engine.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PrefStore {
    private final SharedPreferences preferences;

    public PrefStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app only.
        preferences = context.getSharedPreferences("avl_conf", 0);
    }

    public final boolean saveString(String key, String value) {
        return saveString(key, value, false);
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public final boolean saveString(String key, String value, boolean apply) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        boolean saved;
        // apply() writes to disk in the background and reports nothing, so true here only means
        // the edit was queued; commit() blocks and returns the real outcome.
        if (apply) {
            editor.apply();
            saved = true;
        } else {
            saved = editor.commit();
        }
        return saved;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public PrefStore(Context context, String name) {
        // TextUtils.isEmpty covers both null and "", so neither reaches startsWith below.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("shared_pref name is empty!");
        }
        String prefName = name;
        // Adds the prefix only when it is missing: "cache" becomes "avl_cache", while "avl_cache"
        // is kept as is.
        if (!name.startsWith("avl_")) {
            prefName = "avl_" + name;
        }
        // Checked after prefixing, so both "conf" and "avl_conf" are refused and the default file
        // stays reachable only through the one-argument constructor.
        if ("avl_conf".equals(prefName)) {
            throw new IllegalArgumentException(name + " is default shared_pref name, please use SharedPreferences(Context context)");
        }
        preferences = context.getSharedPreferences(prefName, 0);
    }

    public final boolean remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    public final int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public final boolean saveBoolean(String key, boolean value) {
        return saveBoolean(key, value, false);
    }

    public final boolean saveBoolean(String key, boolean value, boolean apply) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        boolean saved;
        if (apply) {
            editor.apply();
            saved = true;
        } else {
            saved = editor.commit();
        }
        return saved;
    }

    public final boolean saveInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public final boolean saveLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }
}
