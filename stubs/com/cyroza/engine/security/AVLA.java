// Stand-in for the engine's native library (libavla JNI): scans by hashing the file (MD5 and SHA-256) and looking the hash up in a plain-text signature library on disk; versions come from the installed files; installPackage installs downloaded files; gcv/icf read a plain properties settings file.
package com.cyroza.engine.security;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.support.FileUtils;
import com.cyroza.engine.support.ThreatClassifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Files, all under the engine dir {@code <app dir "avlsdk">/av/avl}:
 * <ul>
 * <li>{@code conf/settings.properties}: plain settings (key=value; a value starting with '[' or
 * '{' is JSON), served by gcv; icf loads it.</li>
 * <li>{@code android/siglib.txt}: the signature library. Lines: {@code version=yyyyMMdd.n}, then
 * {@code <md5 or sha256 hex>,<virus name>[,<description>]}; '#' starts a comment.</li>
 * <li>{@code conf/avllib.conf}: the installed library version as plain text.</li>
 * <li>{@code conf/engine.conf}: the engine version text, "name (Build N)".</li>
 * </ul>
 */
public final class AVLA {
    public static final String SETTINGS = "conf/settings.properties";
    public static final String SIGLIB = "android/siglib.txt";
    public static final String LIB_VERSION = "conf/avllib.conf";
    public static final String ENGINE_VERSION = "conf/engine.conf";
    private static final String DEFAULT_ENGINE = "AVL SDK 2.0.0 (Build 200)";

    private static final AVLA INSTANCE = new AVLA();

    private File engineDir;
    private Properties settings;
    private Map<String, String[]> library;
    private String libVersion;
    private ScanOptions scanOptions;
    private FsLimits fsLimits;

    private AVLA() {
    }

    public static AVLA getInstance() {
        return INSTANCE;
    }

    public static AVLA a() {
        return INSTANCE;
    }

    /** 0 when the engine's settings file is present and readable, else -1. */
    public static int checkKey() {
        return INSTANCE.loadSettings() != null ? 0 : -1;
    }

    private synchronized File dir() {
        SdkContext ctx = SdkContext.getInstance();
        if (ctx != null) {
            engineDir = new File(ctx.getDir("avlsdk", Context.MODE_PRIVATE), "av/avl");
        }
        return engineDir;
    }

    private synchronized Properties loadSettings() {
        if (settings != null) return settings;
        File d = dir();
        if (d == null) return null;
        File f = new File(d, SETTINGS);
        if (!f.isFile()) return null;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(f)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        settings = p;
        return p;
    }

    /** Config value of key as JSON text {"key": value}, or null when the key is not set. */
    public synchronized String gcv(String key, int unused) {
        Properties p = loadSettings();
        if (p == null || key == null) return null;
        String v = p.getProperty(key);
        if (v == null) return null;
        v = v.trim();
        try {
            JSONObject json = new JSONObject();
            if (v.startsWith("[")) json.put(key, new JSONArray(v));
            else if (v.startsWith("{")) json.put(key, new JSONObject(v));
            else json.put(key, v);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** Loads the settings of the engine dir path; 0 = loaded. */
    public synchronized int icf(String path, int unused) {
        if (path != null && dir() == null) engineDir = new File(path);
        settings = null;
        return loadSettings() != null ? 0 : -1;
    }

    /** Drops the loaded settings; the next read loads the file again. */
    public synchronized void fcf(int unused) {
        settings = null;
    }

    /** Loads the signature library: 0 OK, 2 no library installed (a full update is needed). */
    public synchronized int initEngine() {
        File d = dir();
        if (d == null) return -1;
        File f = new File(d, SIGLIB);
        Map<String, String[]> map = new HashMap<>();
        String[] version = new String[1];
        if (!f.isFile() || !readLibrary(f, map, version)) {
            library = map;
            libVersion = null;
            return 2;
        }
        library = map;
        libVersion = version[0];
        return 0;
    }

    public synchronized int releaseEngine() {
        library = null;
        return 0;
    }

    public synchronized void setScanOptions(ScanOptions options) {
        this.scanOptions = options;
    }

    public synchronized void setFsLimits(FsLimits limits) {
        this.fsLimits = limits;
    }

    private static boolean readLibrary(File f, Map<String, String[]> into, String[] version) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.startsWith("version=")) {
                    version[0] = line.substring(8).trim();
                    continue;
                }
                String[] parts = line.split(",", 3);
                if (parts.length < 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) continue;
                into.put(parts[0].trim().toLowerCase(Locale.US),
                        new String[] {parts[1].trim(), parts.length > 2 ? parts[2].trim() : null});
            }
        } catch (IOException e) {
            return false;
        }
        return !TextUtils.isEmpty(version[0]);
    }

    /**
     * Scans one file: {name, extras, library version}. The name is the library's virus name, or
     * "White" when neither hash is listed; extras are 14 ';'-separated fields (1 file name,
     * 2 MD5, 3 SHA-256, 4 size, 5 scan options, 6 flags, 12 engine version, 13 library version).
     * Null when the file can't be read or the engine is not loaded.
     */
    public String[] scanEx(String path, int scanOpt, int flags) {
        Map<String, String[]> lib;
        String version;
        synchronized (this) {
            lib = library;
            version = libVersion;
        }
        if (lib == null || path == null) return null;
        File f = new File(path);
        String md5 = Md5Util.fileMd5Stream(path);
        String sha256 = sha256(f);
        if (md5 == null || sha256 == null) return null;
        String[] hit = lib.get(sha256);
        if (hit == null) hit = lib.get(md5);
        String name = hit == null ? "White" : hit[0];
        String[] extras = new String[14];
        java.util.Arrays.fill(extras, "");
        extras[0] = name;
        extras[1] = f.getName();
        extras[2] = md5;
        extras[3] = sha256;
        extras[4] = String.valueOf(f.length());
        extras[5] = String.valueOf(scanOpt);
        extras[6] = String.valueOf(flags);
        extras[12] = getEngineVersion();
        extras[13] = version == null ? "0" : version;
        return new String[] {name, TextUtils.join(";", extras), version == null ? "" : version};
    }

    private static String sha256(File f) {
        try (InputStream in = new FileInputStream(f)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) md.update(buf, 0, n);
            return Md5Util.toHex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /** The installed engine version ("... (Build N)"). */
    public String getEngineVersion() {
        File d = dir();
        String v = d == null ? null : FileUtils.readText(new File(d, ENGINE_VERSION).getAbsolutePath());
        return TextUtils.isEmpty(v) ? DEFAULT_ENGINE : v;
    }

    /** The installed signature library version (yyyyMMdd.n), or "" when none is installed. */
    public String getSigLibVersion() {
        File d = dir();
        String v = d == null ? null : FileUtils.readText(new File(d, LIB_VERSION).getAbsolutePath());
        return v == null ? "" : v;
    }

    /** The danger class of a virus name (0 white, 1 low, 2 medium, 3 high). */
    public int arbitrateVirusName(String name) {
        return ThreatClassifier.classify(name);
    }

    /** The description the library gives for the virus name, or null. */
    public synchronized String getVirusDescription(String name, int language) {
        if (library == null || name == null) return null;
        for (String[] v : library.values()) {
            if (name.equals(v[0])) return v[1];
        }
        return null;
    }

    public String getCpuPlatform() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0 && !TextUtils.isEmpty(abis[0])) return abis[0];
        String arch = System.getProperty("os.arch", "");
        if (arch.contains("64") && (arch.contains("amd") || arch.contains("x86"))) return "x86_64";
        if (arch.contains("aarch64")) return "arm64-v8a";
        return arch.contains("86") ? "x86" : "armeabi-v7a";
    }

    /** "<package>:<file kind>" for "<package>:<path>" (kind "apk" or "file"). */
    public String gsi(String pkgAndPath) {
        if (pkgAndPath == null) return null;
        int i = pkgAndPath.indexOf(':');
        String pkg = i < 0 ? pkgAndPath : pkgAndPath.substring(0, i);
        String path = i < 0 ? "" : pkgAndPath.substring(i + 1);
        return pkg + ":" + (path.toLowerCase(Locale.US).endsWith(".apk") ? "apk" : "file");
    }

    /** SHA-256 of the whole file. */
    public String signBlockHash(String path) {
        return path == null ? null : sha256(new File(path));
    }

    /** MD5 of the whole file. */
    public String keySetHash(String path) {
        return Md5Util.fileMd5Stream(path);
    }

    /**
     * Installs a downloaded file. kind 1: a signature library ("total" replaces the library, any
     * other type adds its entries to it); kind 0: an engine package, whose version text is
     * version. Returns 1 on success, 0 for an invalid file, -1 when it can't be read or written.
     */
    public synchronized int installPackage(String path, int kind, String version, String type) {
        File d = dir();
        if (d == null || path == null || !new File(path).isFile()) return -1;
        if (kind == 0) {
            if (TextUtils.isEmpty(version)) return 0;
            File lib = new File(d, "lib/libavlm.so");
            if (!FileUtils.copyFile(new File(path), lib)) return -1;
            return write(new File(d, ENGINE_VERSION), version) ? 1 : -1;
        }
        Map<String, String[]> incoming = new LinkedHashMap<>();
        String[] newVersion = new String[1];
        if (!readLibrary(new File(path), incoming, newVersion)) return 0;
        Map<String, String[]> merged = new LinkedHashMap<>();
        File current = new File(d, SIGLIB);
        if (!"total".equals(type) && current.isFile()) {
            readLibrary(current, merged, new String[1]);
        }
        merged.putAll(incoming);
        StringBuilder sb = new StringBuilder("version=").append(newVersion[0]).append('\n');
        for (Map.Entry<String, String[]> e : merged.entrySet()) {
            sb.append(e.getKey()).append(',').append(e.getValue()[0]);
            if (e.getValue()[1] != null) sb.append(',').append(e.getValue()[1]);
            sb.append('\n');
        }
        if (!write(current, sb.toString()) || !write(new File(d, LIB_VERSION), newVersion[0])) return -1;
        library = merged;
        libVersion = newVersion[0];
        return 1;
    }

    private static boolean write(File f, String text) {
        File parent = f.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        File tmp = new File(f.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(f);
    }
}
