/*
 * Keeps scan results as rows of the cloud_cache table through a ProviderAccessor. A ScanTask
 * becomes ContentValues on write and is rebuilt as a new ScanTask on read. Rows are found either
 * by the task's fast hash or by its SHA-256 plus security level and signer region. Writes accept
 * only certain fileCategory values, and putAll updates a matching row before queuing a bulk
 * insert. clear trims the table to the keepCount newest rows by modify_time.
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

/**
 * 基于 sqlite 的结果缓存，记录存放在 cloud_cache 表中。
 */
public final class SqliteCloudCache implements CacheStore {

    private final ProviderAccessor database;
    /**
     * The number of newest rows clear keeps. It is volatile so a change made on another thread is
     * seen by the next clear.
     */
    private volatile int keepCount;

    public SqliteCloudCache(Context context, byte unused) {
        this(context);
    }

    private SqliteCloudCache(Context context) {
        this.database = new ProviderAccessor(context);
    }

    public static int getKeepCount(SqliteCloudCache cache) {
        return cache.keepCount;
    }

    /**
     * Returns the value it set. The builder uses this static form, and CacheManager.resize uses
     * the instance form.
     */
    public static int setKeepCount(SqliteCloudCache cache, int keepCount) {
        cache.keepCount = keepCount;
        return keepCount;
    }

    public final void setKeepCount(int keepCount) {
        this.keepCount = keepCount;
    }

    /**
     * 按类型从数据库获取记录：0 按快速哈希查询，1 按包名及签名信息查询
     *
     * @param task 扫描任务
     * @param type 查询类型
     */
    @Override
    public final ScanTask get(ScanTask task, int type) {
        switch (type) {
            case 0:
                return get(task);
            case 1: {
                return queryByKeys(task);
            }
            default:
                return null;
        }
    }

    /**
     * 按包名及签名信息查询。
     *
     * @param task 扫描任务
     */
    private ScanTask queryByKeys(ScanTask task) {
        ScanTask result = null;
        String digest = task.sharedMeta.getSha256();
        String securityLevel = task.securityLevel;
        String signerRegion = task.signerRegion;
        // Example: a digest with securityLevel "A" and an empty signerRegion gives the selection
        // pkg = ? AND new_keyhash = ? with arguments digest and "A". With both empty, nothing is
        // queried and null is returned.
        if (!TextUtils.isEmpty(digest) && (!TextUtils.isEmpty(securityLevel) || !TextUtils.isEmpty(signerRegion))) {
            StringBuffer stringBuffer = new StringBuffer("pkg = ?");
            ArrayList paramList = new ArrayList();
            paramList.add(digest);

            // 检查安全级别并追加到查询条件中
            appendCondition(stringBuffer, paramList, "new_keyhash", securityLevel);

            // 检查区域并追加到查询条件中
            appendCondition(stringBuffer, paramList, "keyset_hash", signerRegion);

            // 转换查询条件为数组
            String[] paramArray = new String[paramList.size()];
            paramList.toArray(paramArray);

            Cursor cursor = null;
            try {
                // 执行查询
                cursor = this.database.query("cloud_cache", null, stringBuffer.toString(), paramArray, null);
                // 处理查询结果
                if (cursor != null && cursor.moveToNext()) {
                    // Only the first matching row is used, even if several rows share these
                    // values.
                    result = readRecord(cursor);
                    ScanTask.copyStateFrom(task, result);
                }
            } catch (Exception e) {
                // 查询异常
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Query errors are swallowed by the catch, so a failure and a miss both return null.
        return result;
    }

    /**
     * 将数据封装成 {@link ContentValues} 以便插入数据库
     */
    private static ContentValues toContentValues(ScanTask task) {
        // Column names do not follow the task fields. readRecord must read each field from the
        // same column written here, so the two methods change together.
        ContentValues contentValues = new ContentValues();
        contentValues.put("path", task.sharedMeta.filePath);
        contentValues.put("pkg", task.sharedMeta.getSha256());
        contentValues.put("hash", task.fileKey);
        contentValues.put("fast_hash", task.computeFileKey());
        contentValues.put("virus_name", task.routeKey);
        contentValues.put("danger_level", task.ruleId);
        contentValues.put("app_name", task.sharedMeta.getPackageName());
        contentValues.put("cert_hash", task.sharedMeta.appLabel);
        // The current language is stored so readRecord can leave out the app name once the
        // language differs.
        contentValues.put("language", Language.current());
        contentValues.put("category", task.status);
        contentValues.put("modify_time", task.scanStartTime);
        contentValues.put("state", task.fileCategory);
        contentValues.put("apk_size", task.fileModifiedTime);
        contentValues.put("mf_md5", task.engineVersion);
        contentValues.put("new_keyhash", task.securityLevel);
        contentValues.put("version_name", task.sharedMeta.displayName);
        contentValues.put("version_code", Long.valueOf(task.sharedMeta.modifiedTime));
        contentValues.put("signblock_hash", task.signerChannel);
        contentValues.put("keyset_hash", task.signerRegion);
        // Example: a system app that is signed stores flag 3, and readRecord tests the values 1
        // and 2 separately to restore both booleans.
        contentValues.put("flag", (task.sharedMeta.isSystemApp ? 1 : 0) | (task.sharedMeta.isSigned ? 2 : 0));
        return contentValues;
    }

    /**
     * 从数据库中读取记录并填充到 {@link ScanTask} 对象中
     *
     * @param cursor 数据库游标
     */
    private static ScanTask readRecord(Cursor cursor) {
        String fastHash = cursor.getString(cursor.getColumnIndex("fast_hash"));
        ScanTask task = new ScanTask(fastHash);
        task.sharedMeta.filePath = cursor.getString(cursor.getColumnIndex("path"));
        task.sharedMeta.setSha256(cursor.getString(cursor.getColumnIndex("pkg")));
        task.fileKey = cursor.getString(cursor.getColumnIndex("hash"));
        task.routeKey = cursor.getString(cursor.getColumnIndex("virus_name"));
        task.sharedMeta.appLabel = cursor.getString(cursor.getColumnIndex("cert_hash"));
        String sysLang = Language.current();
        String cacheLang = cursor.getString(cursor.getColumnIndex("language"));
        // If the stored language differs from the current one, or the current one is null, the
        // package name is left unset.
        if (sysLang != null && sysLang.equals(cacheLang)) {
            task.sharedMeta.setPackageName(cursor.getString(cursor.getColumnIndex("app_name")));
        }
        task.status = cursor.getInt(cursor.getColumnIndex("category"));
        task.scanStartTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
        task.fileCategory = cursor.getInt(cursor.getColumnIndex("state"));
        task.fileModifiedTime = cursor.getLong(cursor.getColumnIndex("apk_size"));
        task.engineVersion = cursor.getString(cursor.getColumnIndex("mf_md5"));
        task.securityLevel = cursor.getString(cursor.getColumnIndex("new_keyhash"));
        task.sharedMeta.displayName = cursor.getString(cursor.getColumnIndex("version_name"));
        task.sharedMeta.modifiedTime = cursor.getInt(cursor.getColumnIndex("version_code"));
        task.signerChannel = cursor.getString(cursor.getColumnIndex("signblock_hash"));
        task.signerRegion = cursor.getString(cursor.getColumnIndex("keyset_hash"));
        int flag = cursor.getInt(cursor.getColumnIndex("flag"));
        if ((flag & 1) != 0) {
            task.sharedMeta.isSystemApp = true;
        }
        if ((flag & 2) != 0) {
            task.sharedMeta.isSigned = true;
        }
        // Example: fileCategory 3 with an empty routeKey gets summary "W". fileCategory 3 with
        // routeKey "X", or fileCategory 4 with any routeKey, gets routeKey as its summary, even
        // when it is null.
        if ((task.fileCategory != 3 && task.fileCategory != 10) || !TextUtils.isEmpty(task.routeKey)) {
            task.sharedMeta.summary = task.routeKey;
        } else {
            task.sharedMeta.summary = "W";
        }
        return task;
    }

    @Override
    public final synchronized void put(ScanTask task) {
        // Only fileCategory 2, 3, 4, 5, 8, 10 and 11 are stored; any other task is ignored without
        // notice.
        int fileCategory = task.fileCategory;
        if (fileCategory != 4 && fileCategory != 3 && fileCategory != 10 && fileCategory != 5 && fileCategory != 2 && fileCategory != 8 && fileCategory != 11) {
            return;
        }
        // For 8 and 11 an existing row wins: the lookup by fast hash runs first and a hit stops
        // the write. That lookup also calls copyStateFrom with the task and the found row.
        if ((fileCategory == 8 || fileCategory == 11) && get(task, 0) != null) {
            return;
        }

        String fastHash = task.computeFileKey();
        if (TextUtils.isEmpty(fastHash)) {
            return;
        }

        String selection = "fast_hash = ?";
        String[] selectionArgs = new String[]{fastHash};
        ContentValues values = toContentValues(task);
        // The write is one updateByPath call with the fast hash as selection; putAll's separate
        // insert step is not part of this path.
        database.updateByPath("cloud_cache", values, selection, selectionArgs);
    }

    @Override
    public final synchronized void putAll(List taskList) {
        if (taskList == null || taskList.isEmpty()) {
            return;
        }
        List<ContentValues> insertList = new ArrayList<ContentValues>();

        for (ScanTask task : (List<ScanTask>) taskList) {
            int fileCategory = task.fileCategory;
            // Same category filter as put. Unlike put, 8 and 11 get no existing-row check here, so
            // the update below overwrites a matching row.
            if (fileCategory != 4 && fileCategory != 3 && fileCategory != 10 && fileCategory != 5 && fileCategory != 2 && fileCategory != 8 && fileCategory != 11) {
                continue;
            }

            String fastHash = task.computeFileKey();
            if (TextUtils.isEmpty(fastHash)) {
                continue;
            }

            String where = "fast_hash = ?";
            String[] selectionArgs = new String[]{fastHash};
            ContentValues values = toContentValues(task);

            // A count of 0 or less means no row has this fast hash yet, so the values are queued
            // for the single bulkInsert after the loop.
            int affectedRows = database.update("cloud_cache", values, where, selectionArgs);
            if (affectedRows <= 0) {
                insertList.add(values);
            }
            // Tasks outside categories 8 and 11 lose their package info once processed, which
            // changes the caller's objects.
            if (task.fileCategory != 8 && task.fileCategory != 11) {
                task.sharedMeta.setPackageInfo(null);
            }
        }

        if (!insertList.isEmpty()) {
            ContentValues[] contentValuesArray = new ContentValues[insertList.size()];
            insertList.toArray(contentValuesArray);
            database.bulkInsert("cloud_cache", contentValuesArray);
        }
    }

    @Override
    public final HashMap getAll() {
        // Keys come from each rebuilt task's computeFileKey, so rows giving the same key keep only
        // the last one read. A failure stops reading and returns the rows collected so far.
        HashMap records = new HashMap();
        Cursor cursor = null;

        try {
            cursor = this.database.query("cloud_cache", null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ScanTask task = readRecord(cursor);
                    records.put(task.computeFileKey(), task);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * 只保留 modify_time 最新的 keepCount 条记录，其余删除
     */
    @Override
    public final void clear() {
        // Example: with keepCount 100 and 150 rows sorted newest first, position 100 is the 101st
        // newest. Deleting every row at or before its modify_time leaves the 100 newest, or fewer
        // when rows in the top 100 share that time.
        String[] projection = new String[]{"modify_time"};
        String sortOrder = "modify_time DESC";
        Cursor cursor = this.database.query("cloud_cache", projection, null, null, sortOrder);
        if (cursor == null) {
            return;
        }
        if (cursor.getCount() <= this.keepCount) {
            cursor.close();
            return;
        }
        if (!cursor.moveToPosition(this.keepCount)) {
            cursor.close();
            return;
        }

        long modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
        cursor.close();

        String[] params = new String[]{String.valueOf(modifyTime)};
        this.database.delete("cloud_cache", "modify_time <= ?", params);
    }

    /**
     * Adds a term only for a non-empty value, keeping the ? placeholders and the argument list in
     * step. key is written into the SQL text itself, so only column names belong there.
     */
    private static void appendCondition(StringBuffer stringBuffer, List list, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        stringBuffer.append(String.format(Locale.getDefault(), " AND %s = ?", key));
        list.add(value);
    }

    /**
     * 按快速哈希从数据库获取记录
     *
     * @param task 扫描任务
     */
    @Override
    public final ScanTask get(ScanTask task) {
        // An empty fast hash returns null without a query. Query errors are swallowed as in
        // queryByKeys, so a failure reads as a miss.
        String fileKey = task.computeFileKey();
        if (TextUtils.isEmpty(fileKey)) {
            return null;
        }

        String str = "fast_hash = ?";
        String[] args = new String[]{fileKey};

        Cursor dataCursor = null;
        ScanTask result = null;
        try {
            dataCursor = database.query("cloud_cache", null, str, args, null);
            if (dataCursor != null && dataCursor.moveToNext()) {
                result = readRecord(dataCursor);
                ScanTask.copyStateFrom(task, result);
            }
        } catch (Exception e) {
            // 查询异常
        } finally {
            if (dataCursor != null) {
                dataCursor.close();
            }
        }

        return result;
    }
}
