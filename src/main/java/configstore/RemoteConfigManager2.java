/*
 * Singleton holding the remote config as a string map. getString loads it lazily on first use and
 * reads under the read lock, while RemoteConfigLoader swaps the whole map under the write lock.
 */
package configstore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import configloader.RemoteConfigLoader;

/**
 * The remote config in memory: string values by key, swapped as a whole under lock.
 */
public final class RemoteConfigManager2 {
    private static RemoteConfigManager2 instance;

    /**
     * Holds the current config map.
     */
    public static final class Holder {
        public Map<String, String> config = new HashMap<>();
    }

    public final Holder holder = new Holder();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final RemoteConfigLoader loader = new RemoteConfigLoader(this);

    /**
     * Synchronized so that concurrent first calls build only one instance and one loader.
     */
    public static synchronized RemoteConfigManager2 getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager2();
        }
        return instance;
    }

    public String getString(String key) {
        if (!loader.loaded) {
            // The load runs before the read lock is taken because it takes the write lock, which
            // ReentrantReadWriteLock won't grant to a thread that holds the read lock.
            loader.load();
        }
        lock.readLock().lock();
        try {
            Map<String, String> config = holder.config;
            return config == null ? null : config.get(key);
        } finally {
            lock.readLock().unlock();
        }
    }
}
