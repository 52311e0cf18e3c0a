/*
 * Holds the conf key/value pairs in a memory map guarded by a read-write lock, loaded lazily from
 * the conf file or its backup by isAvailable and update, or forcibly by isEnabled. update merges
 * changes into the map, notifies listeners, then serializes the whole map to JSON and writes it
 * encrypted over the conf file, copying the old file to the backup path first. The preference flag
 * use_sdk_backup_file records that a broken conf file could not be removed, so the next non-forced
 * load recovers from the backup instead.
 */
package com.cyroza.engine.core.cache.file;

import android.content.Context;
import android.support.v4.media.StringHelpers;
import android.text.TextUtils;

import com.cyroza.engine.core.PrefStore;
import com.cyroza.engine.core.cache.ListenerLink;
import com.cyroza.engine.config.unpack.ConfEncryptor;
import com.cyroza.engine.support.ConfFileReader;
import com.cyroza.engine.support.FileUtils;
import com.cyroza.engine.support.Logger2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This {@link com.cyroza.engine.core.cache.CacheLink} keeps the sdk configuration
 * in a memory map.
 * <p>
 * It loads its whole content from the conf file, or from its backup file
 * when needed, and writes the whole content back to the conf file whenever
 * changes are commited to it, keeping a backup copy while writing.
 */
public final class BackupConfStore extends ListenerLink {

    private static final String TAG = "JCSA";

    private final String confPath;
    private final String backupPath;
    /**
     * Read only under the read lock; cleared, refilled or modified only under the write lock.
     */
    private final HashMap cache;
    private final ReadWriteLock lock;
    /**
     * Set once a load succeeds and never reset here, so isAvailable stops reloading after that.
     */
    private final AtomicBoolean loaded;
    private final PrefStore prefs;

    public BackupConfStore(String directory, Context ctx) {
        this.confPath = ConfPaths.toConfPath(directory);
        this.cache = new HashMap();
        this.lock = new ReentrantReadWriteLock();
        this.backupPath = StringHelpers.withSuffix(confPath, ".backup");
        this.prefs = new PrefStore(ctx);
        this.loaded = new AtomicBoolean(false);
    }

    /**
     * Copies every map entry into a JSON object under the read lock; a JSONException yields an
     * empty array, which update treats as a failed write.
     */
    private byte[] serialize() {
        final Lock read = lock.readLock();
        read.lock();

        try {
            final JSONObject json = new JSONObject();
            Set<Map.Entry> entrySet = cache.entrySet();
            for (Map.Entry entry : entrySet) {
                json.putOpt((String) entry.getKey(), entry.getValue());
            }

            json.toString(4);

            return json.toString().getBytes();
        } catch (JSONException e) {
            return new byte[0];
        } finally {
            read.unlock();
        }
    }

    /**
     * Check whether store is available, i.e. whether its content
     * is loaded or can be loaded now.
     *
     * @return whether Store is available
     */
    @Override
    public final boolean isAvailable() {
        if (loaded.get())
            return true;
        return loadConf(false);
    }

    /**
     * force is true only when called from isEnabled; a forced load skips backup recovery and reads
     * confPath directly.
     */
    private boolean loadConf(boolean force) {
        if (TextUtils.isEmpty(confPath))
            return false;

        String effectiveFilePath = confPath;
        File currentFile = new File(confPath);
        // 非强制加载时，如果配置文件不存在或被标记为使用备份文件，则从backup文件恢复
        if (!force && (!currentFile.exists() || prefs.getBoolean("use_sdk_backup_file", false))) {
            // Recovery: if copying the backup over the conf file succeeds, the flag is cleared and
            // the backup removed, so the load below reads the restored conf file.
            File backupFile = new File(backupPath);
            // 如果存在backup文件
            if (backupFile.exists()) {
                if (FileUtils.copyFile(backupFile, new File(confPath))) {
                    prefs.saveBoolean("use_sdk_backup_file", false);
                    new File(backupPath).delete();
                } else {
                    // The copy failed, so the backup itself is read; if the conf file cannot be
                    // deleted, the flag stays set so the next load tries the backup again.
                    effectiveFilePath = backupPath;
                    currentFile = new File(confPath);
                    if (currentFile.exists()) {
                        if (!currentFile.delete()) {
                            prefs.saveBoolean("use_sdk_backup_file", true);
                        }
                    }
                }
            } else {
                Logger2.log(TAG, "both conf and conf backup missing");
                return false;
            }
        }

        final Lock write = lock.writeLock();
        write.lock();

        try {
            // Clearing first means a null read leaves the map empty and loaded as it was, so a
            // later isAvailable call retries the load.
            cache.clear();
            Map map = ConfFileReader.read(effectiveFilePath);
            if (map != null) {
                cache.putAll(map);
            } else {
                Logger2.log(TAG, "loaded conf map is null");
                return false;
            }

            cache.toString();
            loaded.compareAndSet(false, true);
            return true;
        } finally {
            write.unlock();
        }
    }

    @Override
    public final Object getValue(final String key) {
        final Lock readLock = lock.readLock();
        readLock.lock();

        try {
            return cache.get(key);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * E.g. permitted 6 gives 6 & 4 = 4 and forces a reload; permitted 3 gives 0 and returns true
     * without touching the file.
     */
    @Override
    public final boolean isEnabled(final int permitted) {
        // reload the conf file only when bit 4 is set
        if ((permitted & 4) == 0) {
            return true;
        }

        return loadConf(true);
    }

    @Override
    public final boolean update(int permitted, Map updates) {
        // Proceeds only when the owning source's level equals permitted; with no owner the update
        // is refused. FileConfSource has level 1, so only permitted 1 gets through.
        if (isNotAtLevel(permitted)) {
            return false;
        }
        // Loading first keeps the whole-map write below from replacing the file with only the new
        // keys.
        if (!loaded.get()) {
            loadConf(false);
        }
        if (updates == null || updates.isEmpty()) {
            return true;
        }
        final Lock write = lock.writeLock();
        write.lock();

        try {
            for (final Object key : updates.keySet()) {
                // Null or empty keys are skipped rather than stored.
                if (TextUtils.isEmpty((String) key)) {
                    continue;
                }
                cache.put((String) key, updates.get(key));
            }
        } finally {
            write.unlock();
        }

        // Listeners see the new values in memory even if the file write below fails.
        notifyListeners();

        boolean isSuccess = false;
        byte[] sdkContent = serialize();
        if (sdkContent.length != 0) {
            File currentFile = new File(confPath);
            File backupFile = new File(backupPath);
            // The current conf file is copied to the backup before being overwritten; if
            // encryption fails, the backup is copied back, and if even that fails the conf file is
            // deleted, or the flag set when deletion fails, so the next load falls back to the
            // backup.
            if (FileUtils.copyFile(currentFile, backupFile)) {
                if (ConfEncryptor.writeEncrypted(sdkContent, currentFile)) {
                    isSuccess = true;
                    prefs.saveBoolean("use_sdk_backup_file", false);
                } else {
                    Logger2.log(TAG, "fail to encrypt file, use backUpFile");
                    if (FileUtils.copyFile(backupFile, currentFile)) {
                        prefs.saveBoolean("use_sdk_backup_file", false);
                        if (!backupFile.delete()) {
                            Logger2.log(TAG, "fail to delete back up file");
                        }
                    } else {
                        if (!currentFile.delete()) {
                            prefs.saveBoolean("use_sdk_backup_file", true);
                        }
                    }
                }
            } else {
                Logger2.logError("can't create backup file, updateSdkConf fail");
            }
        } else {
            Logger2.logError("build conf content failed, updateSdkConf failed!");
        }

        return isSuccess;
    }

}
