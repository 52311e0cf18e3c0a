/*
 * Caches scan results in the scan_cache table, tagged with the engine and library versions that
 * produced them. The current pair is held in engineVer and libVer: getAll and clear compare stored
 * rows against them, so getAll returns only rows from the current pair and clear deletes rows from
 * any other, while get matches on versions carried by the task itself. Writes match on fast_hash
 * plus scan_hash, updating an existing row and inserting otherwise. The version fields are set
 * without locks by ScanCacheBuilder before build, and afterwards through the locked setters.
 */
package com.cyroza.engine.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.cyroza.engine.core.ProviderAccessor;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.pkginfo.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ScanCache implements CacheStore {
    private static final String TABLE = "scan_cache";
    private static final String COLUMN_ID = "fast_hash";
    private static final String COLUMN_HASH = "hash";
    private static final String COLUMN_APP_NAME = "app_name";
    private static final String COLUMN_PKG = "pkg";
    private static final String COLUMN_FLAG = "flag";
    private static final String COLUMN_LANGUAGE = "language";
    private static final String COLUMN_VERSION_NAME = "version_name";
    private static final String COLUMN_VERSION_CODE = "version_code";
    private static final String COLUMN_CERT_HASH = "cert_hash";
    private static final String COLUMN_VIRUS_NAME = "virus_name";
    private static final String COLUMN_ENGINE_VER = "engine_ver";
    private static final String COLUMN_LIB_VER = "lib_ver";
    private static final String COLUMN_PATH = "path";
    private static final String COLUMN_SCAN_HASH = "scan_hash";

    private final ProviderAccessor database;
    /**
     * Separate read-write locks guard engineVer and libVer, so setters and getVersionArgs never
     * wait on the other field's lock.
     */
    private final ReadWriteLock engineVerLock = new ReentrantReadWriteLock();
    private final ReadWriteLock libVerLock = new ReentrantReadWriteLock();
    private String engineVer;
    private String libVer;

    /**
     * Public entry used by ScanCacheBuilder; the byte is ignored and the call goes to the private
     * Context constructor.
     */
    public ScanCache(Context context, byte unused) {
        this(context);
    }

    /**
     * Reads the field without taking its lock; ScanCacheBuilder.build uses it to check the value
     * before handing out the cache.
     */
    public static String getEngineVer(ScanCache cache) {
        return cache.engineVer;
    }

    public static String getLibVer(ScanCache cache) {
        return cache.libVer;
    }

    // Unlocked assignment, used while the cache is still being built
    public static String assignEngineVer(ScanCache cache, String version) {
        cache.engineVer = version;
        return version;
    }

    // Unlocked assignment, used while the cache is still being built
    public static String assignLibVer(ScanCache cache, String version) {
        cache.libVer = version;
        return version;
    }

    public final void setEngineVer(String version) {
        Lock lock = engineVerLock.writeLock();
        lock.lock();
        try {
            engineVer = version;
        } finally {
            lock.unlock();
        }
    }

    public final void setLibVer(String version) {
        Lock lock = libVerLock.writeLock();
        lock.lock();
        try {
            libVer = version;
        } finally {
            lock.unlock();
        }
    }

    private String[] getVersionArgs() {
        // Index 0 is the engine version and index 1 the library version, matching the placeholder
        // order in clear and getAll.
        String[] args = new String[2];
        Lock lock = engineVerLock.readLock();
        lock.lock();
        try {
            args[0] = engineVer;
        } finally {
            lock.unlock();
        }

        lock = libVerLock.readLock();
        lock.lock();
        try {
            args[1] = libVer;
        } finally {
            lock.unlock();
        }
        return args;
    }

    @Override
    public final synchronized void put(ScanTask task) {
        String fileKey = task.computeFileKey();
        // Without a computed key the task is not stored.
        if (TextUtils.isEmpty(fileKey)) {
            return;
        }
        String selection = String.format(
            Locale.getDefault(),
            "%s = ? AND %s = ?", COLUMN_ID, COLUMN_SCAN_HASH
        );
        // task.digest is the second match value; a task already cached under the same key but
        // another digest leads to an insert rather than an update.
        String[] args = new String[]{fileKey, task.digest};

        ContentValues cv = toContentValues(task);

        int updated = database.update(TABLE, cv, selection, args);
        if (updated <= 0) {
            database.insert(TABLE, cv);
        }
    }

    @Override
    public final void clear() {
        // Removes rows whose engine or library version differs from the current one. With current
        // versions A and B, a row stored under A and C is deleted and one under A and B is kept.
        String selection = String.format(Locale.getDefault(), "( %s <> ? OR %s <> ? )",
            COLUMN_ENGINE_VER, COLUMN_LIB_VER
        );
        String[] args = getVersionArgs();
        database.delete(TABLE, selection, args);
    }

    @Override
    public final HashMap getAll() {
        HashMap map = new HashMap();
        Cursor cursor = null;
        try {
            String selection = String.format(Locale.getDefault(), "%s = ? AND %s = ?"
                , COLUMN_ENGINE_VER, COLUMN_LIB_VER);
            // Only rows produced by the current engine and library versions are returned, keyed by
            // each rebuilt task's computed key.
            String[] arg = getVersionArgs();

            cursor = database.query(TABLE, null,selection, arg,null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ScanTask task = fromCursor(cursor);
                    map.put(task.computeFileKey(), task);
                }
            }
        } catch (Exception e) {
            // Any failure ends the read; the map keeps the rows added before it.
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    @Override
    public final ScanTask get(ScanTask task) {
        ScanTask result = null;
        if (task == null) {
            return result;
        }
        String fileKey = task.computeFileKey();
        String digest = task.digest;
        String engineVer = task.engineVersion;
        // The library version for the lookup comes from task.label, the field toContentValues
        // stores in lib_ver.
        String libVer = task.label;

        // All four match values must be non-empty; otherwise the lookup is a miss without
        // querying.
        if (TextUtils.isEmpty(fileKey)
                || TextUtils.isEmpty(digest)
                || TextUtils.isEmpty(engineVer)
                || TextUtils.isEmpty(libVer)) {
            return result;
        }

        QueryCondition queryCondition = new QueryCondition();
        queryCondition.setSelection(String.format(Locale.getDefault(),
            "%s = ? AND %s = ? AND %s = ? AND %s = ?",
            COLUMN_ID, COLUMN_SCAN_HASH, COLUMN_ENGINE_VER, COLUMN_LIB_VER));
        queryCondition.setArgs(new String[] {fileKey, digest, engineVer, libVer});

        Cursor cursor = null;
        try {
            cursor = database.query(TABLE, null, queryCondition.getSelection(),
                queryCondition.getArgs(),null);
            // Only the first matching row is used; the requested task and the cached copy are then
            // given to ScanTask.copyStateFrom before the copy is returned.
            if (cursor != null && cursor.moveToNext()) {
                result = fromCursor(cursor);
                ScanTask.copyStateFrom(task, result);
            }
        } catch (Exception exception) {
            // a failed lookup is treated as a cache miss
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public final ScanTask get(ScanTask task, int type) {
        // Only type 0 is served, by the single-argument lookup; any other type returns null.
        if (type == 0) {
            return get(task);
        }
        return null;
    }

    @Override
    public final void putAll(List tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        List bulkList = new ArrayList();
        String where = String.format(Locale.getDefault(),
            "%s = ? AND %s = ?", COLUMN_ID, COLUMN_SCAN_HASH);

        // Like put, each task is first updated on fast_hash and scan_hash, and only tasks that
        // matched no row are queued for one bulkInsert after the loop.
        for (ScanTask task : (List<ScanTask>) tasks) {
            String id = task.computeFileKey();
            if (TextUtils.isEmpty(id)) {
                continue;
            }

            String[] arg = new String[] {id, task.digest};
            ContentValues cv = toContentValues(task);

            int updated = database.update(TABLE, cv, where, arg);
            if (updated <= 0) {
                bulkList.add(cv);
            }
            // After a task is written or queued, its package info is cleared unless fileCategory
            // is 8 or 11; tasks skipped for an empty key keep theirs, because continue bypasses
            // this step.
            int fileCategory = task.fileCategory;
            if (fileCategory != 8 && fileCategory != 11) {
                task.sharedMeta.setPackageInfo(null);
            }
        }

        if (!bulkList.isEmpty()) {
            bulkList.size();
            database.bulkInsert(TABLE, (ContentValues[]) bulkList.toArray(new ContentValues[0]));
        }
    }

    private ScanCache(Context context) {
        database = new ProviderAccessor(context);
    }

    private static ContentValues toContentValues(ScanTask task) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PKG, task.sharedMeta.getSha256());
        values.put(COLUMN_PATH, task.sharedMeta.filePath);
        values.put(COLUMN_ID, task.computeFileKey());
        values.put(COLUMN_HASH, task.fileKey);
        values.put(COLUMN_LIB_VER, task.label);
        values.put(COLUMN_ENGINE_VER, task.engineVersion);
        values.put(COLUMN_VIRUS_NAME, task.routeKey);
        values.put(COLUMN_SCAN_HASH, task.digest);
        values.put(COLUMN_APP_NAME, task.sharedMeta.getPackageName());
        values.put(COLUMN_CERT_HASH, task.sharedMeta.appLabel);
        // The current language is stored with each row so fromCursor can tell whether the saved
        // app name was written in it.
        values.put(COLUMN_LANGUAGE, Language.getCurrent());
        values.put(COLUMN_VERSION_NAME, task.sharedMeta.displayName);
        // modifiedTime is stored as a Long and read back by fromCursor with getInt.
        values.put(COLUMN_VERSION_CODE, Long.valueOf(task.sharedMeta.modifiedTime));

        // bit 0: system app, bit 1: signed
        int value = 0;
        if (task.sharedMeta.isSystemApp) {
            value |= 1;
        }
        if (task.sharedMeta.isSigned) {
            value |= 2;
        }
        // A signed system app gives 1 | 2 = 3; a signed non-system app gives 2.
        values.put(COLUMN_FLAG, value);
        return values;
    }

    private static ScanTask fromCursor(Cursor cursor) {
        // Rebuilds a task from the current cursor row, reading each column into the field
        // toContentValues wrote it from.
        String fileKey = cursor.getString(cursor.getColumnIndex(COLUMN_ID));
        ScanTask task = new ScanTask(fileKey);

        task.sharedMeta.setSha256(cursor.getString(cursor.getColumnIndex(COLUMN_PKG)));
        task.sharedMeta.filePath = cursor.getString(cursor.getColumnIndex(COLUMN_PATH));
        task.fileKey = cursor.getString(cursor.getColumnIndex(COLUMN_HASH));
        // The lib_ver value fills both vendorTag and label, so a cached task carries the library
        // version in each.
        task.vendorTag = task.label = cursor.getString(cursor.getColumnIndex(COLUMN_LIB_VER));
        task.engineVersion = cursor.getString(cursor.getColumnIndex(COLUMN_ENGINE_VER));
        task.routeKey = cursor.getString(cursor.getColumnIndex(COLUMN_VIRUS_NAME));
        task.digest = cursor.getString(cursor.getColumnIndex(COLUMN_SCAN_HASH));
        task.sharedMeta.appLabel = cursor.getString(cursor.getColumnIndex(COLUMN_CERT_HASH));

        // the stored app name is only reused when it was saved in the current language
        String defaultLanguage = Language.getCurrent();
        String language = cursor.getString(cursor.getColumnIndex(COLUMN_LANGUAGE));
        if (defaultLanguage != null && defaultLanguage.equals(language)) {
            task.sharedMeta.setPackageName(cursor.getString(cursor.getColumnIndex(COLUMN_APP_NAME)));
        }

        task.sharedMeta.displayName = cursor.getString(cursor.getColumnIndex(COLUMN_VERSION_NAME));
        task.sharedMeta.modifiedTime = cursor.getInt(cursor.getColumnIndex(COLUMN_VERSION_CODE));

        int value = cursor.getInt(cursor.getColumnIndex(COLUMN_FLAG));
        // Flag bits only ever set these to true; a clear bit leaves whatever value a new ScanTask
        // starts with.
        if ((value & 1) != 0) {
            task.sharedMeta.isSystemApp = true;
        }
        if ((value & 2) != 0) {
            task.sharedMeta.isSigned = true;
        }
        return task;
    }
}
