/*
 * Streams a named zip from the app assets, either to read one entry as UTF-8 text or to extract
 * some or all entries under a directory. Both methods read the zip sequentially from the start and
 * share the private copy loop. I/O errors become null or -1.
 */
package com.cyroza.engine.support;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads the engine's asset archive (a zip in the app assets).
 */
public class AssetReader {

    /** The text of one entry of the asset zip, or null. */
    public String readAsset(AssetManager assets, String assetName, String entryName) {
        // Try-with-resources closes the asset stream on every return path, including the early
        // return inside the loop.
        try (ZipInputStream zin = new ZipInputStream(assets.open(assetName))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                // Names must match exactly, and the first matching entry wins.
                if (e.getName().equals(entryName)) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    copy(zin, bos);
                    return bos.toString("UTF-8");
                }
            }
        } catch (IOException ignored) {
        }
        // Reached both when no entry matches and when an I/O error occurs.
        return null;
    }

    /**
     * Extracts the entries (all when names is null or empty) into outDir; returns the count
     * written or -1 on failure.
     */
    public int extract(AssetManager assets, String assetName, String outDir, List names) {
        int count = 0;
        try (ZipInputStream zin = new ZipInputStream(assets.open(assetName))) {
            ZipEntry e;
            // Both paths are canonicalised so that the prefix test below compares resolved paths.
            File root = new File(outDir).getCanonicalFile();
            while ((e = zin.getNextEntry()) != null) {
                if (e.isDirectory() || (names != null && !names.isEmpty() && !names.contains(e.getName()))) continue;
                File out = new File(root, e.getName()).getCanonicalFile();
                // An entry such as "../a.txt" resolves outside root and is skipped without being
                // counted. The separator suffix keeps a sibling like "outDir2" from passing the
                // prefix test.
                if (!out.getPath().startsWith(root.getPath() + File.separator)) continue;
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(zin, os);
                }
                // Counts only files actually written, not skipped entries or directories.
                count++;
            }
            return count;
        } catch (IOException ex) {
            // Files written before the failure stay on disk even though -1 is returned.
            return -1;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads until -1, which a ZipInputStream returns at the end of the current entry, so only
        // that entry is copied.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
    }
}
