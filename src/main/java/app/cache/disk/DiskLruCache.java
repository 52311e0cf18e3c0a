/*
 * Keeps cache entries as files in one directory and replays the journal on open to rebuild the
 * in-memory index. Writes go through edit, which logs DIRTY and hands out a DiskCacheEditor, and
 * then completeEdit, which renames the dirty files to clean ones and logs CLEAN or REMOVE. get
 * opens the clean files of readable entries. The journal writer doubles as the closed flag: after
 * close, edit, get and remove throw.
 */
package app.cache.disk;

import com.bumptech.glide.manager.DiskCacheEditor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded file cache in one directory. Each key has valueCount files ("key.0", ...); the
 * "journal" file lists CLEAN, DIRTY and REMOVE lines so the entries survive a restart. When the
 * total size passes maxSize, trimToSize() removes the least recently used entries.
 */
public final class DiskLruCache {
    public final File directory;
    public final int valueCount;
    public final long maxSize;
    /**
     * Sum of the recorded file lengths of readable entries; open, completeEdit and remove keep it
     * current.
     */
    public long size;
    public Writer journalWriter;
    /**
     * The true access-order flag moves a key to the tail on each get or put, so iteration starts
     * at the least recently used key.
     */
    public final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Opens the cache in directory, reading what an earlier journal recorded. appVersion is kept
     * for the callers' signature only.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        directory.mkdirs();
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        File journal = new File(directory, "journal");
        // Without a journal the cache starts empty, and the append-mode writer below creates the
        // file.
        if (journal.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(journal))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    cache.readJournalLine(line);
                }
            }
            // Entries whose last line was DIRTY never completed: their files are dropped.
            for (Iterator<Entry> it = cache.lruEntries.values().iterator(); it.hasNext(); ) {
                Entry entry = it.next();
                if (entry.readable) {
                    for (long length : entry.lengths) {
                        cache.size += length;
                    }
                } else {
                    for (int i = 0; i < valueCount; i++) {
                        entry.getCleanFile(i).delete();
                        entry.getDirtyFile(i).delete();
                    }
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking lruEntries.
                    it.remove();
                }
            }
        }
        // Append mode keeps the replayed lines, and later operations add to the end.
        cache.journalWriter = new BufferedWriter(new FileWriter(journal, true));
        return cache;
    }

    private void readJournalLine(String line) {
        String[] parts = line.split(" ");
        // A line like "CLEAN key 120 40" with valueCount 2 splits into four parts; a line with
        // fewer than two parts has no key and is skipped.
        if (parts.length < 2) {
            return;
        }
        String key = parts[1];
        if ("REMOVE".equals(parts[0])) {
            lruEntries.remove(key);
            return;
        }
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(this, key);
            lruEntries.put(key, entry);
        }
        // A CLEAN line whose part count differs from 2 + valueCount changes neither readable nor
        // lengths.
        if ("CLEAN".equals(parts[0]) && parts.length == 2 + valueCount) {
            entry.readable = true;
            for (int i = 0; i < valueCount; i++) {
                entry.lengths[i] = Long.parseLong(parts[2 + i]);
            }
        } else if ("DIRTY".equals(parts[0])) {
            entry.readable = false;
        }
    }

    /**
     * Starts writing key's files, or returns null while another edit of key is open.
     */
    public synchronized DiskCacheEditor edit(String key) throws IOException {
        checkNotClosed();
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(this, key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            // A second edit of the same key while one is still open gets null rather than sharing
            // the files.
            return null;
        }
        DiskCacheEditor editor = new DiskCacheEditor(this, entry);
        entry.currentEditor = editor;
        // DIRTY is flushed before the editor is returned, so if the write never completes, the
        // last line stays DIRTY and open drops the entry's files.
        journalWriter.write("DIRTY " + key + '\n');
        journalWriter.flush();
        return editor;
    }

    /**
     * Publishes the editor's files when success is true, otherwise drops them.
     */
    public static void completeEdit(DiskLruCache cache, DiskCacheEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            Entry entry = editor.entry;
            // Rejects an editor that was already completed or replaced.
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.getDirtyFile(i);
                // A value index the editor did not write has no dirty file; its old clean file and
                // length stay.
                if (success && dirty.exists()) {
                    File clean = entry.getCleanFile(i);
                    clean.delete();
                    dirty.renameTo(clean);
                    long oldLength = entry.lengths[i];
                    entry.lengths[i] = clean.length();
                    // size shifts by the length difference: replacing a 100-byte file with 250
                    // bytes adds 150.
                    cache.size = cache.size - oldLength + entry.lengths[i];
                } else {
                    dirty.delete();
                }
            }
            entry.currentEditor = null;
            // A failed edit of an already readable entry keeps its old files and logs CLEAN again;
            // a failed edit of an entry that never became readable removes the key.
            if (entry.readable || success) {
                entry.readable = true;
                cache.journalWriter.write("CLEAN " + entry.key + entry.lengthsToString() + '\n');
            } else {
                cache.lruEntries.remove(entry.key);
                cache.journalWriter.write("REMOVE " + entry.key + '\n');
            }
            cache.journalWriter.flush();
        }
    }

    /**
     * Streams over key's files, or null when key has no complete entry.
     */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        Entry entry = lruEntries.get(key);
        // Unknown keys and entries that never completed give null instead of throwing.
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        for (int i = 0; i < valueCount; i++) {
            try {
                streams[i] = new FileInputStream(entry.getCleanFile(i));
            } catch (IOException e) {
                // When one file fails to open, the streams already opened are closed before
                // rethrowing.
                for (int j = 0; j < i; j++) {
                    try {
                        streams[j].close();
                    } catch (IOException ignored) {
                    }
                }
                throw e;
            }
        }
        return new Snapshot(streams);
    }

    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        Entry entry = lruEntries.get(key);
        // An entry under edit cannot be removed; trimToSize passes over such entries.
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.getCleanFile(i);
            // A missing file is accepted; a file that exists but cannot be deleted throws
            // IOException.
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        lruEntries.remove(key);
        // Unlike edit and completeEdit, this line is not flushed here; it reaches the file on a
        // later flush or close.
        journalWriter.write("REMOVE " + key + '\n');
        return true;
    }

    /**
     * Removes least recently used entries until the total size fits maxSize.
     */
    public synchronized void trimToSize() throws IOException {
        while (size > maxSize) {
            String eldest = null;
            for (Map.Entry<String, Entry> e : new ArrayList<>(lruEntries.entrySet())) {
                if (e.getValue().currentEditor == null) {
                    eldest = e.getKey();
                    break;
                }
            }
            // When every entry is under edit, trimming stops even though size still exceeds
            // maxSize.
            if (eldest == null) {
                return;
            }
            remove(eldest);
        }
    }

    public synchronized long size() {
        return size;
    }

    public synchronized void close() throws IOException {
        if (journalWriter != null) {
            // Closing flushes pending lines; checkNotClosed looks at the nulled writer, and a
            // second close does nothing.
            journalWriter.close();
            journalWriter = null;
        }
    }

    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }
}
