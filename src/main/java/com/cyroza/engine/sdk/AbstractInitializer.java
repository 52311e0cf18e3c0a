/*
 * Runs a one-time SDK start-up sequence, guarded by a lock, whose steps subclasses supply through
 * abstract hooks. initialize builds the shared SdkContext, asks createState for a ModuleBase and
 * wipes data if needed. It then calls checkEnvironment, verifyKeys, loadLibraries, checkLicense
 * and initModules in that order, returning -1 at the first failure. The stored
 * AVLA_LAST_INIT_STATE flag is written false before the checks and set back to true by saveState
 * only after all of them succeed, so a run that stops part way leaves it false.
 */
package com.cyroza.engine.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyroza.engine.core.ModuleBase;
import com.cyroza.engine.core.PrefStore;
import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.core.SdkSettings;
import com.cyroza.engine.core.StatusHolder;
import com.cyroza.engine.support.Logger2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AbstractInitializer {

    /**
     * Strongly held lock, set only when getLock cannot obtain one through lockRef; once set, it is
     * returned on every later call.
     */
    private static Lock sharedLock;
    /**
     * Weakly held ReentrantLock that getLock recreates whenever it has been collected.
     */
    private static WeakReference lockRef;
    /**
     * Set after a fully successful initialize, read and written only while holding the lock from
     * getLock, and never reset in this class.
     */
    private static boolean initialized;

    // Falls back to a strongly held lock if the weakly referenced one keeps being collected.
    private static synchronized Lock getLock() {
        Lock lock = sharedLock;
        if (lock != null) return lock;
        lock = null;
        // Up to three attempts: each recreates the weak lock if it is gone and reads it back, and
        // a collection between those two steps yields null and forces another try.
        for (int i = 0; i < 3; ++i) {
            Reference ref = lockRef;
            if (ref == null || ref.get() == null) {
                lockRef = new WeakReference(new ReentrantLock());
            }
            lock = (Lock) lockRef.get();
            if (lock != null) break;
        }
        return lock == null ? (sharedLock = new ReentrantLock()) : lock;
    }

    public abstract boolean checkEnvironment();

    public abstract boolean loadLibraries(ModuleBase state);

    public abstract boolean verifyKeys(ModuleBase state);

    public abstract boolean checkLicense(ModuleBase state);

    public abstract boolean initModules(ModuleBase state) throws InitException;

    public abstract boolean needsCleanData(ModuleBase state);

    public abstract List getRequiredFiles();

    public abstract void cleanData(ModuleBase state);

    public abstract ModuleBase createState(SdkContext context);

    /**
     * Records the config version and marks the last init as complete; initialize calls it only
     * after every step has succeeded.
     */
    public void saveState(ModuleBase state) {
        PrefStore prefs = state.getPreferences();
        prefs.saveString("AVLA_DATA_VERSION", state.getConfig().getVersion(), true);
        prefs.saveBoolean("AVLA_LAST_INIT_STATE", true, true);
    }

    public final int initialize(Context context) {
        ModuleBase state;

        // Serialises concurrent initialize calls so the initialized check and all steps below run
        // in one thread at a time.
        Lock lock = getLock();
        lock.lock();
        try {
            // Repeat calls set status code 1 and still return 0 without rerunning any step.
            if (initialized) {
                SdkSettings.setStatusCode(1);
                return 0;
            }
            String version = StatusHolder.getPrimaryCode();
            if (!TextUtils.isEmpty(version)) Logger2.info("AVLSDK-" + version);
            Log.println(3, "AVLSDK", "sdk version:" + version);
            try {
                Context appCtx = context.getApplicationContext();
                // Prefers the application context and falls back to the given one when
                // getApplicationContext returns null.
                SdkContext.initialize(appCtx != null ? appCtx : context);
                SdkContext avlContext = SdkContext.getInstance();
                if (avlContext == null) throw new InitException("avlAVLContext = null");
                state = this.createState(avlContext);
                if (this.needsCleanData(state)) {
                    Logger2.info("SdkInitializer", "needCleanData");
                    this.cleanData(state);
                }
                PrefStore prefs = state.getPreferences();
                // Marks the init as in progress before any check runs; saveState writes true only
                // after initModules succeeds.
                prefs.saveBoolean("AVLA_LAST_INIT_STATE", false, true);
            } catch (InitException e) {
                Logger2.error(e.getMessage());
                state = null;
            }
            // state is null only when the block above threw InitException.
            if (state == null) {
                Logger2.error("preInit failed!");
                return -1;
            }
            try {
                // Each failed check throws an InitException with its own code (1003 environment,
                // 1004 keys, 1002 libraries, 1005 license), which is logged before returning -1.
                if (!this.checkEnvironment()) {
                    throw new InitException(1003);
                }
                if (!this.verifyKeys(state)) {
                    throw new InitException(1004);
                }
                if (!this.loadLibraries(state)) {
                    throw new InitException(1002);
                }
                if (!this.checkLicense(state)) {
                    throw new InitException(1005);
                }
            } catch (InitException e) {
                Logger2.error(e.getMessage());
                Logger2.error("doInitSdk failed!");
                return -1;
            }
            boolean modulesReady;
            try {
                // A false return and a thrown InitException both end in -1.
                modulesReady = this.initModules(state);
            } catch (InitException e) {
                Logger2.error(e.getMessage());
                modulesReady = false;
            }
            if (!modulesReady) {
                Logger2.error("doInitModule failed!");
                return -1;
            }
            initialized = true;
            this.saveState(state);
            // Status code 0 marks a fresh successful run, as opposed to 1 for a repeat call.
            SdkSettings.setStatusCode(0);
            return 0;
        } finally {
            lock.unlock();
        }
    }
}
