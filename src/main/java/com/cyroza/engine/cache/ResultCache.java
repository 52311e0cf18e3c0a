/*
 * Persists scan tasks in the result_cache table through a ProviderAccessor, mapping task fields to
 * columns in toContentValues and back in getAll. Writes happen only for tasks with a non-empty
 * computed file key, matched on the fast_hash column. putAll keeps just tasks whose riskLevel is
 * 1, and clear removes exactly the rows whose flag is 1, which is where riskLevel is stored.
 * Single-task lookups are not served: both get methods return null, so reads go through getAll.
 */
package com.cyroza.engine.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.cyroza.engine.core.ProviderAccessor;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.support.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class ResultCache implements CacheStore {
    private static final String TABLE = "result_cache";
    private static final String COLUMN_LAST_UPDATE_TIME = "last_update_time";
    private static final String COLUMN_PKG = "pkg";
    private static final String COLUMN_MF_MD5 = "mf_md5";
    private static final String COLUMN_FLAG = "flag";
    private static final String COLUMN_PATH = "path";
    private static final String COLUMN_ID = "fast_hash";
    private static final String COLUMN_VERSION_NAME = "version_name";
    private static final String COLUMN_APP_TYPE = "app_type";
    private static final String COLUMN_NEW_KEYHASH = "new_keyhash";
    private static final String COLUMN_VERSION_CODE = "version_code";
    private static final String COLUMN_PROGRAM_NAME = "program_name";
    private static final String COLUMN_SIGNBLOCK_HASH = "signblock_hash";
    private static final String COLUMN_KEYSET_HASH = "keyset_hash";
    private static final String COLUMN_HASH = "hash";

    /**
     * Provider-backed access shared by every read and write, created once per instance in the
     * constructor.
     */
    private final ProviderAccessor database;

    public ResultCache(Context context) {
        database = new ProviderAccessor(context);
    }

    @Override
    public final void put(ScanTask task) {
        // Only system apps are written here; any other task returns without touching the table.
        // Tasks whose computed key is empty are skipped too, since that key is the only match
        // value.
        if (!task.sharedMeta.isSystemApp) {
            return;
        }
        String id = task.computeFileKey();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String where = String.format(Locale.getDefault(), "%s = ?", COLUMN_ID);
        String[] arg = new String[]{id};

        ContentValues values = toContentValues(task);
        // The row is matched on fast_hash alone; unlike putAll, riskLevel is not checked here, but
        // isSystemApp is.
        database.updateByPath(TABLE, values, where, arg);
    }

    @Override
    public final ScanTask get(ScanTask task) {
        return null;
    }

    @Override
    public final ScanTask get(ScanTask task, int type) {
        return null;
    }

    @Override
    public final HashMap getAll() {
        HashMap map = new HashMap();
        Cursor cursor = null;
        try {
            // All rows are read with no selection, so the map covers every stored entry regardless
            // of flag.
            cursor = database.query(TABLE, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String fileKey = cursor.getString(cursor.getColumnIndex(COLUMN_ID));
                    // Each column is read back into the same field toContentValues writes it from,
                    // so the two mappings must change together or values land in the wrong fields.
                    ScanTask task = new ScanTask(fileKey);
                    task.sharedMeta.filePath = cursor.getString(cursor.getColumnIndex(COLUMN_PATH));
                    task.fileKey = cursor.getString(cursor.getColumnIndex(COLUMN_HASH));
                    task.sharedMeta.fileName = cursor.getString(cursor.getColumnIndex(COLUMN_APP_TYPE));
                    task.sharedMeta.setSha256(cursor.getString(cursor.getColumnIndex(COLUMN_PKG)));
                    task.sharedMeta.setPackageName(cursor.getString(cursor.getColumnIndex(COLUMN_PROGRAM_NAME)));
                    task.engineVersion = cursor.getString(cursor.getColumnIndex(COLUMN_MF_MD5));
                    task.securityLevel = cursor.getString(cursor.getColumnIndex(COLUMN_NEW_KEYHASH));
                    task.sharedMeta.displayName = cursor.getString(cursor.getColumnIndex(COLUMN_VERSION_NAME));
                    task.sharedMeta.modifiedTime = cursor.getInt(cursor.getColumnIndex(COLUMN_VERSION_CODE));
                    task.sharedMeta.fileType = cursor.getString(cursor.getColumnIndex(COLUMN_LAST_UPDATE_TIME));
                    task.riskLevel = cursor.getInt(cursor.getColumnIndex(COLUMN_FLAG));
                    task.signerChannel = cursor.getString(cursor.getColumnIndex(COLUMN_SIGNBLOCK_HASH));
                    task.signerRegion = cursor.getString(cursor.getColumnIndex(COLUMN_KEYSET_HASH));
                    // Keyed by the rebuilt task's computed key; if two rows yield the same key,
                    // the later row replaces the earlier one.
                    map.put(task.computeFileKey(), task);
                }
            }
        } catch (Exception e) {
            // A failure mid-read is logged and the rows read so far are still returned; the cursor
            // is closed in finally either way.
            Logger2.log(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    @Override
    public final void clear() {
        // Deletes only rows whose flag is 1, the same value putAll requires in riskLevel before
        // writing; rows stored by put with another riskLevel stay.
        String where = String.format(Locale.getDefault(), "%s == ?", COLUMN_FLAG);
        String[] arg = new String[]{"1"};

        database.delete(TABLE, where, arg);
    }

    @Override
    public final void putAll(List tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        List bulkList = new ArrayList();
        String where = String.format(Locale.getDefault(), "%s = ?", COLUMN_ID);

        for (Object obj : tasks) {
            ScanTask task = (ScanTask) obj;
            // Tasks with any other riskLevel are ignored, as are those without a computed key.
            if (task.riskLevel == 1) {
                String id = task.computeFileKey();
                if (!TextUtils.isEmpty(id)) {
                    String[] arg = new String[]{id};

                    ContentValues values = toContentValues(task);
                    // Update first, so a task already stored is rewritten in place and only those
                    // that matched no row are queued. For example, three qualifying tasks of which
                    // one exists give one update hit and a bulk insert of two.
                    int updated = database.update(TABLE, values, where, arg);
                    if (updated <= 0) {
                        bulkList.add(values);
                    }
                }
            }
        }

        if (!bulkList.isEmpty()) {
            bulkList.size();
            ContentValues[] array = new ContentValues[bulkList.size()];
            array = (ContentValues[]) bulkList.toArray(array);
            // All new rows go in one bulkInsert call after the loop rather than one insert per
            // task.
            database.bulkInsert(TABLE, array);
        }
    }

    /**
     * Builds the full column set for one task; version_code is written as a Long from
     * modifiedTime, which getAll reads back with getInt.
     */
    private static ContentValues toContentValues(ScanTask task) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, task.computeFileKey());
        values.put(COLUMN_PATH, task.sharedMeta.filePath);
        values.put(COLUMN_PKG, task.sharedMeta.getSha256());
        values.put(COLUMN_APP_TYPE, task.sharedMeta.fileName);
        values.put(COLUMN_HASH, task.fileKey);
        values.put(COLUMN_MF_MD5, task.engineVersion);
        values.put(COLUMN_NEW_KEYHASH, task.securityLevel);
        values.put(COLUMN_PROGRAM_NAME, task.sharedMeta.getPackageName());
        values.put(COLUMN_VERSION_NAME, task.sharedMeta.displayName);
        values.put(COLUMN_VERSION_CODE, Long.valueOf(task.sharedMeta.modifiedTime));
        values.put(COLUMN_LAST_UPDATE_TIME, task.sharedMeta.fileType);
        values.put(COLUMN_FLAG, task.riskLevel);
        values.put(COLUMN_SIGNBLOCK_HASH, task.signerChannel);
        values.put(COLUMN_KEYSET_HASH, task.signerRegion);
        return values;
    }
}
