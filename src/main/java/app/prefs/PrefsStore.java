/*
 * Wraps one private SharedPreferences file and reads or writes single values, using the key
 * object's toString as the name, so enum constants are stored under their constant names. Each
 * write opens its own editor and calls apply. The new value is visible to reads at once, while the
 * disk write happens later.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    public final SharedPreferences prefs;
    /**
     * The same SharedPreferences as prefs, under the names other callers use.
     */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public PrefsStore(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE. Stores opened with the same name share one
        // SharedPreferences, so two PrefsStore objects over "jallaren" see each other's writes.
        this.prefs = context.getSharedPreferences(name, 0);
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
    }

    /**
     * Same as putBoolean.
     */
    public final void put(Object sPName, Boolean value) {
        putBoolean(sPName, value);
    }

    /**
     * Same as putLong.
     */
    public final void setLong(Object sPName, long value) {
        putLong(sPName, value);
    }

    public final void putBoolean(Object sPName, Boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(sPName.toString(), value);
        edit.apply();
    }

    public final void putInt(int value, Object sPName) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(sPName.toString(), value);
        edit.apply();
    }

    /**
     * Same as putInt, value first.
     */
    public final void setInt(int value, Object sPName) {
        putInt(value, sPName);
    }

    public final void putLong(Object sPName, long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(sPName.toString(), value);
        edit.apply();
    }

    public final void putString(Object sPName, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(sPName.toString(), value);
        edit.apply();
    }

    /**
     * The default is unboxed before the lookup, so a null defaultValue throws NullPointerException
     * even when the key exists.
     */
    public final Boolean getBoolean(Object sPName, Boolean defaultValue) {
        boolean fallback = defaultValue;
        return this.prefs.getBoolean(sPName.toString(), fallback);
    }

    /**
     * Arguments come default first and key second, the same order as putInt.
     */
    public final int getInt(int defaultValue, Object sPName) {
        return this.prefs.getInt(sPName.toString(), defaultValue);
    }

    public final String getString(Object sPName, String defaultValue) {
        return this.prefs.getString(sPName.toString(), defaultValue);
    }

    /**
     * A missing key reads as "".
     */
    public final String getString(Object sPName) {
        return getString(sPName, "");
    }
}
