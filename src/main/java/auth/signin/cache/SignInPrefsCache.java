/*
 * Process-wide cache around the shared preferences file named com.google.android.gms.signin.
 * getInstance builds one instance on first use under a static lock. Each read or removal then goes
 * through a per-instance lock, so string lookups and key removals never overlap.
 */
package auth.signin.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.StringHelpers;

import com.google.android.gms.common.internal.c0_2;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefsCache {
    public static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();
    public static SignInPrefsCache instance;
    public final SharedPreferences prefs;
    public final ReentrantLock prefsLock = new ReentrantLock();

    public SignInPrefsCache(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPrefsCache getInstance(Context context) {
        c0_2.i(context);
        ReentrantLock reentrantLock = INSTANCE_LOCK;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context is kept, so the singleton does not hold on to whichever
                // activity or service first asked for it.
                instance = new SignInPrefsCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public static final String combineKey(String str, String str2) {
        return StringHelpers.concat(str, ":", str2);
    }

    public final String getString(String str) {
        ReentrantLock reentrantLock = this.prefsLock;
        reentrantLock.lock();
        try {
            // Returns null when the key is absent.
            return this.prefs.getString(str, (String) null);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void remove2(String str) {
        ReentrantLock reentrantLock = this.prefsLock;
        reentrantLock.lock();
        try {
            // apply writes to disk asynchronously, so the lock covers only the in-memory edit.
            this.prefs.edit().remove(str).apply();
        } finally {
            reentrantLock.unlock();
        }
    }
}
