package com.cyroza.engine.sdk;

import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.cyroza.engine.core.ModuleBase;
import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.dispatch.DefaultScanMode;
import com.cyroza.engine.dispatch.ScanManager;
import com.cyroza.engine.security.AVLA;
import com.cyroza.engine.support.FileUtils;
import com.cyroza.engine.support.IoUtils;
import com.cyroza.engine.support.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sets the engine up: the engine files (settings and the signature library, first taken from the
 * app assets "avlsdk/settings.properties" and "avlsdk/siglib.txt"), then the "av" scan module,
 * which loads the library and stays loaded.
 */
public final class EngineInitializer extends AbstractInitializer {
    static final String ASSET_SETTINGS = "avlsdk/settings.properties";
    static final String ASSET_SIGLIB = "avlsdk/siglib.txt";

    @Override
    public boolean checkEnvironment() {
        return Build.VERSION.SDK_INT >= 14;
    }

    /** The engine is Java code here; there is no native library to load. */
    @Override
    public boolean loadLibraries(ModuleBase state) {
        return true;
    }

    @Override
    public boolean verifyKeys(ModuleBase state) {
        return ((SdkEnvironmentBase) state).verifyKeys() == 0;
    }

    /** The engine runs only with its files in place. */
    @Override
    public boolean checkLicense(ModuleBase state) {
        for (Object name : getRequiredFiles()) {
            if (!new File(state.getBaseDir(), (String) name).isFile()) {
                Logger2.error("SdkInitializer", "missing " + name);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean initModules(ModuleBase state) throws InitException {
        ScanManager manager = (ScanManager) ModuleRegistry.getModule("av");
        if (manager == null) {
            manager = new ScanManager(state, new DefaultScanMode());
            HashMap modules = new HashMap();
            modules.put(manager.getName(), manager);
            ModuleRegistry.registerModules(modules);
        }
        // This hold is never released, so the library stays loaded while the app runs.
        int ret = manager.init();
        if (ret == -1) throw new InitException("engine init failed");
        return true;
    }

    /** Data of another SDK version is dropped. */
    @Override
    public boolean needsCleanData(ModuleBase state) {
        String stored = state.getPreferences().getString("AVLA_DATA_VERSION", "");
        return !TextUtils.isEmpty(stored) && !stored.equals(state.getConfig().getVersion());
    }

    @Override
    public List getRequiredFiles() {
        List files = new ArrayList();
        files.add("av/avl/" + AVLA.SETTINGS);
        return files;
    }

    @Override
    public void cleanData(ModuleBase state) {
        FileUtils.delete(state.getTempDir());
    }

    @Override
    public ModuleBase createState(SdkContext context) {
        SdkEnvironment env = new SdkEnvironment(context);
        installDefaults(env, context.getAssets());
        return env;
    }

    /** Copies the bundled settings and library when the engine has none yet. */
    private static void installDefaults(ModuleBase env, AssetManager assets) {
        File avl = new File(env.getDirPath("av"), "avl");
        File settings = new File(avl, AVLA.SETTINGS);
        if (!settings.isFile()) copyAsset(assets, ASSET_SETTINGS, settings);
        if (!new File(avl, AVLA.SIGLIB).isFile()) {
            File tmp = new File(env.getTempDir(), "siglib.txt");
            if (copyAsset(assets, ASSET_SIGLIB, tmp)) {
                AVLA.getInstance().installPackage(tmp.getAbsolutePath(), 1, null, "total");
                tmp.delete();
            }
        }
    }

    private static boolean copyAsset(AssetManager assets, String name, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assets.open(name);
            to.getParentFile().mkdirs();
            out = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            Logger2.warn("SdkInitializer", "no bundled " + name);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
