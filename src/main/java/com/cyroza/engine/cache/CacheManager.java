/*
 * Puts a two-level cache in front of scan-result stores. Types 1 and 2 each have an LruCache keyed
 * by the task's file key, sitting over a CacheStore and guarded by its own read-write lock; type 4
 * goes straight to its store. get checks the LruCache and, on a miss or a rejected hit, reads the
 * store and copies the result back into the LruCache. put fills the LruCache and optionally the
 * store, and flush later writes entries whose extraFlags is 1. preload, flush and trim read the
 * type as a bit mask, while getRecords, get, put and save match single values.
 */
package com.cyroza.engine.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.scan.config.CloudScanConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 缓存管理器。
 * <p>
 * 缓存类型：1 对应 persistentStore，2 对应 sqliteStore，4 对应 memoryStore；
 * 类型 1 和 2 在存储之上各有一个带读写锁的 LruCache。
 * 调用初始化时会传入引擎版本、病毒库版本。
 */
public final class CacheManager {

    private final CacheStore persistentStore;
    /**
     * Both LruCache fields are reassigned by resize while holding their lock's write lock, which
     * is why they are not final.
     */
    private LruCache persistentLruCache;
    private final ReadWriteLock persistentLock;

    private final CacheStore sqliteStore;
    private LruCache sqliteLruCache;
    private final ReadWriteLock sqliteLock;

    /**
     * The type 4 store has no LruCache or lock, so every call on it reaches the store directly.
     */
    private final CacheStore memoryStore;

    /**
     * 初始化缓存存储、LruCache、锁。
     *
     * @param context       上下文
     * @param scanConfig    扫描配置信息
     * @param engineVersion 引擎版本与病毒库版本
     */
    public CacheManager(Context context, CloudScanConfig scanConfig, String[] engineVersion) {
        // One limit sizes both LruCaches and the sqlite keep count. The builder raises a keep
        // count below 100 to 100, but the LruCaches take the value as given, and
        // android.util.LruCache throws for a size of 0 or less.
        int cacheMaxRecord = scanConfig.getCacheMaxRecord();

        // engineVersion must hold at least two entries: index 0 is the engine version and index 1
        // the library version.
        this.persistentStore = new ScanCacheBuilder(context)
                .setEngineVer(engineVersion[0])
                .setLibVer(engineVersion[1])
                .build();
        // 基于 sqlite 的结果缓存
        this.sqliteStore = new SqliteCacheBuilder(context)
                .setKeepCount(cacheMaxRecord)
                .build();
        this.memoryStore = new ResultCache(context);

        this.sqliteLruCache = new LruCache(cacheMaxRecord);
        this.sqliteLock = new ReentrantReadWriteLock();
        this.persistentLruCache = new LruCache(cacheMaxRecord);
        this.persistentLock = new ReentrantReadWriteLock();
    }

    /**
     * 动态调整缓存大小，最小为 100。
     *
     * @param size 要变更成的大小
     */
    public final void resize(int size) {
        // maxSize() is the capacity, so the caches are rebuilt only when the floored requested
        // size differs from the current capacity.
        if (sqliteLruCache.maxSize() != Math.max(size, 100)) {
            // Example: resize(50) with a current capacity of 100 does nothing, because the floored
            // size equals the capacity. resize(50) with capacity 300 sets the keep count and both
            // LruCaches to 100.
            size = Math.max(size, 100);
            ((SqliteCloudCache) sqliteStore).setKeepCount(size);
            int targetSize = size;
            Lock writeLock = persistentLock.writeLock();
            writeLock.lock();
            try {
                // The new LruCache starts empty, so entries held in the old one, flushed or not,
                // are no longer reachable through this manager.
                persistentLruCache = new LruCache(targetSize);
            } finally {
                writeLock.unlock();
            }
            Lock writeLock2 = sqliteLock.writeLock();
            writeLock2.lock();
            try {
                sqliteLruCache = new LruCache(size);
            } finally {
                writeLock2.unlock();
            }
        }
    }

    /**
     * 获取缓存内的所有数据。
     *
     * @param type 类型
     */
    public final HashMap getRecords(int type) {
        // Unlike preload and flush, type is matched exactly: 3 returns null rather than merging
        // stores. The map comes from the store, not from any LruCache.
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    return null;
                }
                return memoryStore.getAll();
            }
            return sqliteStore.getAll();
        }
        return persistentStore.getAll();
    }

    /**
     * 预加载缓存。
     *
     * @param cacheType 缓存类型
     */
    public final void preload(int cacheType) {
        // Example: cacheType 3 loads both stores. Bit 4 is ignored here because the memory store
        // has no LruCache to fill.
        if ((cacheType & 1) != 0) {
            // getAll's result is dereferenced directly, so the store must return a map.
            // preloadCache then adds only keys the LruCache lacks.
            preloadCache(persistentStore.getAll().values(), 1);
        }
        if ((cacheType & 2) != 0) {// sqlite 的缓存
            preloadCache(sqliteStore.getAll().values(), 2);
        }
    }

    /**
     * 刷新缓存，将 LruCache 中的脏数据批量写入对应的存储。
     *
     * @param type 类型
     */
    public final void flush(int type) {
        // Each flush holds only its own read lock while copying a snapshot; the store write
        // happens after the lock is released.
        if ((type & 1) != 0) {
            flushTo(persistentLruCache, persistentLock.readLock(), persistentStore);
        }
        if ((type & 2) != 0) {// sqlite 的缓存
            flushTo(sqliteLruCache, sqliteLock.readLock(), sqliteStore);
        }
    }

    /**
     * 按类型清理存储。
     *
     * @param type 类型
     */
    public final void trim(int type) {
        // Only stores are touched; LruCache entries stay and can still be written back by flush.
        // For the sqlite store, clear keeps the keepCount newest rows instead of emptying the
        // table.
        if ((type & 1) != 0) {
            persistentStore.clear();
        }
        if ((type & 2) != 0) {// sqlite 的缓存
            sqliteStore.clear();
        }
        if ((type & 4) != 0) {
            memoryStore.clear();
        }
    }

    /**
     * 更新 persistentStore 的病毒库版本。
     *
     * @param libVersion 库版本
     */
    public final void removePersistent(String libVersion) {
        ((ScanCache) persistentStore).setLibVer(libVersion);
    }

    /**
     * 更新引擎版本和病毒库版本。
     *
     * @param engineVersion 引擎版本与病毒库版本
     */
    public final void saveKeys(String[] engineVersion) {
        // Index 0 goes to the engine version and index 1 to the library version, the same layout
        // the constructor reads.
        this.providePersistentCacheValue(engineVersion[0]);
        removePersistent(engineVersion[1]);
    }

    /**
     * 更新 persistentStore 的引擎版本。
     *
     * @param engineVersion 引擎版本
     */
    public final void providePersistentCacheValue(String engineVersion) {
        ((ScanCache) persistentStore).setEngineVer(engineVersion);
    }

    /**
     * 按 key 从 LruCache 查询，未命中时从对应存储读取并放入 LruCache。
     *
     * @param task      扫描任务
     * @param cacheType 缓存类型，1 或 2
     */
    private ScanTask lookup(ScanTask task, int cacheType) {
        // The cacheType picks the lock, LruCache and store as a set. Any value other than 1 or 2
        // returns null before the key is computed.
        LruCache lruCache;
        Lock readLock;
        CacheStore cacheStore;

        if (cacheType != 1) {
            if (cacheType != 2) {
                return null;
            }
            readLock = this.sqliteLock.readLock();
            lruCache = sqliteLruCache;
            cacheStore = sqliteStore;
        } else {
            readLock = this.persistentLock.readLock();
            lruCache = persistentLruCache;
            cacheStore = persistentStore;
        }

        // An empty file key means the task cannot be cached, so neither the LruCache nor the store
        // is consulted.
        String cacheKey = task.computeFileKey();
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }

        readLock.lock();
        ScanTask cachedResult = null;
        try {
            cachedResult = (ScanTask) lruCache.get(cacheKey);
        } finally {
            readLock.unlock();
        }

        // A type 2 hit is returned as is. A type 1 hit must also match the task's digest, file
        // path and label, and one that fails the check is handled like a miss.
        if (cachedResult != null) {
            if (cacheType == 2) {
                ScanTask.copyStateFrom(task, cachedResult);
                return cachedResult;
            }
            // 对比是否新文件
            if (task.digest != null && task.sharedMeta.filePath != null && task.label != null && task.digest.equals(cachedResult.digest) && task.sharedMeta.filePath.equals(cachedResult.sharedMeta.filePath) && task.label.equals(cachedResult.label)) {
                ScanTask.copyStateFrom(task, cachedResult);
                return cachedResult;
            }
        }
        // On a miss the store is read and putIntoCache caches the result under the task's key; a
        // null result leaves the LruCache unchanged. Example: a type 1 task with the same key but
        // a changed file path skips the cached entry and reaches the store.
        ScanTask saveResult = cacheStore.get(task);
        putIntoCache(task, saveResult, cacheType);
        return saveResult;
    }

    /**
     * 此方法根据文件的快速哈希从缓存中获取对应的扫描结果。
     * 如果扫描结果存在，则将其状态复制到传入的任务中。
     *
     * @param task      待获取缓存的扫描任务
     * @param cacheType 要查询的缓存类型：1、2，或 3（先查 2 再查 1）
     * @return 如果找到对应的缓存记录，则返回该记录；否则返回 null
     */
    public final ScanTask get(ScanTask task, int cacheType) {
        if (task == null || TextUtils.isEmpty(task.computeFileKey())) {
            return null;
        }

        if (cacheType != 1) {
            if (cacheType != 2) {
                if (cacheType != 3) {
                    return null;
                }
                // Type 3 prefers the sqlite result and falls back to type 1 only when that returns
                // null; the two are never merged.
                ScanTask sqliteTask = lookup(task, 2);
                return sqliteTask != null ? sqliteTask : lookup(task, 1);
            }
            return lookup(task, 2);
        }
        return lookup(task, 1);
    }

    /**
     * 通过哈希值查找并返回对应的扫描任务。
     * 此方法首先检查输入的扫描任务中的哈希值、安全级别和签名者区域是否为空，
     * 然后尝试从SQLite缓存中根据任务信息获取扫描任务。
     *
     * @param task 待查找的扫描任务。
     * @return 返回找到的扫描任务，如果任务为空或找不到对应任务则返回null。
     */
    public final ScanTask findByHash(ScanTask task) {
        if (task == null) {
            return null;
        }

        // These checks repeat those in SqliteCloudCache.queryByKeys, which get(task, 1) reaches.
        // The LruCache is neither read nor filled here.
        String digest = task.sharedMeta.getSha256();
        String securityLevel = task.securityLevel;
        String signerRegion = task.signerRegion;

        // 哈希值为空，或安全级别与签名者区域都为空时不查找
        if (TextUtils.isEmpty(digest) || (TextUtils.isEmpty(securityLevel) && TextUtils.isEmpty(signerRegion))) {
            return null;
        }

        // 从SQLite缓存中根据任务信息获取扫描任务
        return this.sqliteStore.get(task, 1);
    }

    /**
     * 缓存单个文件结果，以文件快速哈希作为 key
     *
     * @param task             扫描任务
     * @param cacheType        缓存类型
     * @param doNotUpdateStore true 则只放入 LruCache，不写入存储
     */
    public final void put(ScanTask task, int cacheType, boolean doNotUpdateStore) {
        if (task == null || TextUtils.isEmpty(task.computeFileKey())) {
            return;
        }
        // putIntoCache ignores type 4, so put with type 4 and doNotUpdateStore true changes
        // nothing.
        putIntoCache(task, task, cacheType);
        // With doNotUpdateStore true, the entry reaches the store only through flush, and only if
        // its extraFlags is 1.
        if (!doNotUpdateStore) {
            if (cacheType == 4) {
                memoryStore.put(task);
            } else if (cacheType == 2) {
                sqliteStore.put(task);
            } else if (cacheType == 1) {
                persistentStore.put(task);
            }
        }
    }

    /**
     * 批量缓存结果
     *
     * @param taskList  待存储的数据列表
     * @param cacheType 缓存类型
     */
    public final void save(List taskList, int cacheType) {
        // Bypasses the LruCaches and matches cacheType exactly, so 3 or any other value writes
        // nothing.
        if (cacheType == 4) {
            memoryStore.putAll(taskList);
        } else if (cacheType == 2) {
            sqliteStore.putAll(taskList);
        } else if (cacheType == 1) {
            persistentStore.putAll(taskList);
        }
    }

    /**
     * 筛选出脏数据（extraFlags 为 1），并重置其标志
     *
     * @param taskList 待筛选的数据列表
     */
    private static List<ScanTask> takeDirty(List<ScanTask> taskList) {
        // Flags are cleared as entries are picked, before the store write, so a second flush with
        // no new marks writes nothing.
        List<ScanTask> dirtyScanTaskList = new ArrayList<ScanTask>();
        for (ScanTask scanTask : taskList) {
            if (scanTask != null && scanTask.extraFlags == 1) {
                dirtyScanTaskList.add(scanTask);
                scanTask.extraFlags = 0;
            }
        }
        return dirtyScanTaskList;
    }

    /**
     * 将单个文件扫描的结果写入到 LruCache
     *
     * @param task      扫描任务
     * @param value     扫描结果
     * @param cacheType 缓存类型，只处理 1 和 2
     */
    private void putIntoCache(ScanTask task, ScanTask value, int cacheType) {
        if (task == null || value == null) {
            return;
        }

        LruCache persistentLruCache;
        Lock writeLock;
        if (cacheType != 1) {
            if (cacheType != 2) {
                return;
            }
            writeLock = this.sqliteLock.writeLock();
            persistentLruCache = this.sqliteLruCache;
        } else {
            writeLock = this.persistentLock.writeLock();
            persistentLruCache = this.persistentLruCache;
        }

        String cacheKey = task.computeFileKey();
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }

        writeLock.lock();

        try {
            // The field is read again under the write lock because resize may have swapped the
            // LruCache since the read above. This way the entry lands in the instance that is
            // current while the lock is held.
            persistentLruCache = cacheType == 1 ? this.persistentLruCache : this.sqliteLruCache;
            if (cacheType == 2) {
                // Example: a type 2 value with fileCategory 8 whose key is already cached is
                // dropped, while one with fileCategory 4 overwrites. SqliteCloudCache.put gives 8
                // and 11 the same keep-existing rule.
                int fileCategory = value.fileCategory;
                // 状态为 8 或 11 时，缓存中已有相同的键则不覆盖
                if ((fileCategory == 8 || fileCategory == 11) && ((ScanTask) persistentLruCache.get(cacheKey)) != null) {
                    return;
                }
            }
            // 将处理后的数据存入缓存
            persistentLruCache.put(cacheKey, value);

        } finally {
            // 释放写锁
            writeLock.unlock();
        }
    }

    /**
     * 刷新缓存，将 LruCache 中的脏数据持久化到相关存储中
     *
     * @param lruCache 数据缓存表
     * @param readLock 数据缓存读锁定
     * @param store    数据存储设施
     */
    private static void flushTo(LruCache lruCache, Lock readLock, CacheStore store) {
        readLock.lock();
        List valueList = null;
        try {
            // Copying the snapshot under the read lock lets takeDirty and the store write run
            // without it, so putIntoCache and resize are not held up by the write.
            valueList = new ArrayList(lruCache.snapshot().values());
        } finally {
            readLock.unlock();
        }
        List dirtyTaskList = takeDirty(valueList);
        store.putAll(dirtyTaskList);
    }

    /**
     * 预加载给定的扫描任务列表到指定类型的缓存中。
     *
     * @param taskList  需要预加载的扫描任务集合。
     * @param cacheType 缓存类型，决定了加载任务到哪个缓存中。
     */
    private void preloadCache(Collection taskList, int cacheType) {
        LruCache cache;
        Lock writeLock;

        // 任务集合为空则直接返回
        if (taskList == null || taskList.isEmpty()) {
            return;
        }

        // 根据缓存类型选择对应的LruCache
        if (cacheType != 1) {
            if (cacheType != 2) {
                // 如果缓存类型不支持，则直接返回
                return;
            } else {
                writeLock = this.sqliteLock.writeLock();
            }
        } else {
            writeLock = this.persistentLock.writeLock();
        }

        writeLock.lock();
        try {
            // Read under the lock for the same reason as in putIntoCache.
            cache = cacheType == 1 ? this.persistentLruCache : this.sqliteLruCache;
            Iterator it = taskList.iterator();
            while (it.hasNext()) {
                ScanTask task = (ScanTask) it.next();

                // 计算任务的缓存键
                String computeCacheKey = task.computeFileKey();
                // 如果缓存键为空，则跳过此任务
                if (TextUtils.isEmpty(computeCacheKey)) {
                    continue;
                }
                // 如果缓存中不存在此键，则将任务添加到缓存中
                if (((ScanTask) cache.get(computeCacheKey)) == null) {
                    // Existing keys win, so preload never replaces an entry already placed by put
                    // or lookup. Once more than maxSize keys are added, LruCache evicts the least
                    // recently used.
                    cache.put(computeCacheKey, task);
                }
            }
        } finally {
            writeLock.unlock();
        }
    }
}
