/*
 * Process-wide map from name to module, guarded by a read/write lock: lookups and the name listing
 * share the read lock, while the one-time registration takes the write lock.
 */
package com.cyroza.engine.core;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ModuleRegistry {
    private static final HashMap modules = new HashMap();
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static SdkModule getModule(String moduleName) {
        Lock readLock = lock.readLock();
        readLock.lock();
        try {
            // Returns null for a name that was never registered.
            return (SdkModule) modules.get(moduleName);
        } finally {
            readLock.unlock();
        }
    }

    public static String[] getModuleNames() {
        Lock readLock = lock.readLock();
        readLock.lock();
        try {
            // Copies the keys into a new array, so callers can't change the map through it.
            return (String[]) modules.keySet().toArray(new String[0]);
        } finally {
            readLock.unlock();
        }
    }

    public static void registerModules(HashMap moduleMap) {
        Lock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            HashMap cache = modules;
            // Only the first non-empty registration is accepted; registering an empty map leaves
            // the cache empty, so a later call still succeeds.
            if (!cache.isEmpty()) {
                throw new IllegalStateException("setSdkModuleCache may only be called once");
            }
            cache.putAll(moduleMap);
        } finally {
            writeLock.unlock();
        }
    }

}
