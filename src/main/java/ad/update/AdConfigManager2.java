package ad.update;

import android.app.Application;
import android.content.BroadcastReceiver;

import com.library.ad.core.AdRequest2;
import com.library.ad.data.bean.PlaceConfig;
import com.library.ad.data.bean.RequestConfig;
import com.library.ad.data.net.response.AdConfigInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.monitor.AdLog;
import placement.ActivityRecord;
import placement.AdPlaceConfig;

/**
 * Holds the ad config: which units serve each placement. It is kept in a file in the app's files
 * directory. The app has no ad-config server, so an update builds the config from the placements
 * the app registered (every source and ad type of each AdPlaceConfig, AdMob first), stores it, and
 * lets the loaders that waited for it load.
 */
public final class AdConfigManager2 {
    private static AdConfigManager2 instance;

    public static final String CONFIG_FILE = "ad_config.dat";
    /**
     * Default time between config updates: 6 hours.
     */
    public static final long DEFAULT_UPDATE = 21600000L;

    public volatile AdConfigInfo configInfo;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    public int retryCount;
    public final ArrayList<AdUpdateJobFinisher> jobFinishers = new ArrayList<>();
    public final BroadcastReceiver networkReceiver = new MultiActionReceiver(this, 0);
    public final ArrayList<AdLoader2> waiting = new ArrayList<>();
    private static Runnable scheduled;

    private AdConfigManager2() {
    }

    public static synchronized AdConfigManager2 getInstance() {
        if (instance == null) {
            instance = new AdConfigManager2();
        }
        return instance;
    }

    /**
     * Reads the stored config, and updates it when there is none.
     */
    public void init() {
        Application app = AppState.getApplication();
        if (app != null && AdSdk.instance == null) {
            AdSdk.instance = new AdSdk(app);
        }
        loadConfig();
        if (configInfo == null) {
            update();
        }
    }

    private static File configFile() {
        Application app = AppState.getApplication();
        return app == null ? null : new File(app.getFilesDir(), CONFIG_FILE);
    }

    /**
     * Reads the stored config file into configInfo; a missing or unreadable file leaves it as it
     * is.
     */
    public void loadConfig() {
        File file = configFile();
        if (file == null || !file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            AdConfigInfo info = (AdConfigInfo) in.readObject();
            lock.writeLock().lock();
            try {
                configInfo = info;
            } finally {
                lock.writeLock().unlock();
            }
        } catch (Exception e) {
            AdLog.error("读取广告配置失败", e.toString());
        }
    }

    /**
     * Writes configInfo to the config file.
     */
    public void saveConfig() {
        File file = configFile();
        AdConfigInfo info = configInfo;
        if (file == null || info == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(info);
        } catch (Exception e) {
            AdLog.error("保存广告配置失败", e.toString());
        }
    }

    /**
     * A copy of the config of placeId, or null when the config has no such placement.
     */
    public PlaceConfig getPlaceConfig(String placeId) {
        if (configInfo == null) {
            loadConfig();
        }
        lock.readLock().lock();
        try {
            AdConfigInfo info = configInfo;
            if (info == null || info.placeList == null || placeId == null) {
                return null;
            }
            for (PlaceConfig config : info.placeList) {
                if (placeId.equals(config.placeId)) {
                    return config.clone();
                }
            }
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Builds the config from the registered placements, stores it, and schedules the next update.
     */
    public void update() {
        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        try {
            AdConfigInfo info = buildConfig();
            if (info.placeList.isEmpty()) {
                onRequestFailed();
                return;
            }
            lock.writeLock().lock();
            try {
                configInfo = info;
                saveConfig();
            } finally {
                lock.writeLock().unlock();
            }
            retryCount = 0;
            AdLog.info("广告配置更新成功", info.placeList.size());
            for (AdUpdateJobFinisher finisher : new ArrayList<>(jobFinishers)) {
                finisher.finishJob();
            }
            scheduleUpdate(info.update);
        } finally {
            requesting.set(false);
        }
        notifyConfigLoaded();
    }

    /**
     * One PlaceConfig per registered placement: each source and ad type of its request map in
     * turn, with a unit id naming the placement, source and type.
     */
    public static AdConfigInfo buildConfig() {
        AdConfigInfo info = new AdConfigInfo();
        info.result = true;
        info.log = Boolean.TRUE;
        info.update = DEFAULT_UPDATE;
        info.placeList = new ArrayList<>();
        TreeMap<String, Object> places = new TreeMap<>(ActivityRecord.getInstance().configs);
        for (Map.Entry<String, Object> entry : places.entrySet()) {
            AdPlaceConfig placeConfig = (AdPlaceConfig) entry.getValue();
            Map<String, Map<Integer, Class<? extends AdRequest2>>> requests = placeConfig.requestConfigMap();
            if (requests == null) {
                continue;
            }
            PlaceConfig config = new PlaceConfig();
            config.placeId = entry.getKey();
            int priority = 0;
            // AdMob first, then the other networks by name.
            TreeMap<String, Map<Integer, Class<? extends AdRequest2>>> sources = new TreeMap<>(new java.util.Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return "AM".equals(a) ? ("AM".equals(b) ? 0 : -1) : "AM".equals(b) ? 1 : a.compareTo(b);
                }
            });
            sources.putAll(requests);
            for (Map.Entry<String, Map<Integer, Class<? extends AdRequest2>>> source : sources.entrySet()) {
                for (Integer adType : new TreeMap<>(source.getValue()).keySet()) {
                    RequestConfig request = new RequestConfig();
                    request.source = source.getKey();
                    request.adType = adType;
                    request.unitId = source.getKey() + "-" + config.placeId + "-" + adType;
                    request.priority = priority++;
                    request.timeout = 10000L;
                    config.adList.add(request);
                }
            }
            if (!config.adList.isEmpty()) {
                info.placeList.add(config);
            }
        }
        return info;
    }

    /**
     * Lets every loader that waited for the config load now.
     */
    public void notifyConfigLoaded() {
        ArrayList<AdLoader2> loaders;
        synchronized (waiting) {
            loaders = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (AdLoader2 loader : loaders) {
            if (AdLoader2.isConfigValid(getPlaceConfig(loader.placeId), loader.placeId)) {
                loader.load();
            }
        }
    }

    /**
     * Makes loader load once the config is there, and starts an update.
     */
    public void waitForConfig(AdLoader2 loader) {
        synchronized (waiting) {
            if (!waiting.contains(loader)) {
                waiting.add(loader);
            }
        }
        update();
    }

    public void refreshConfig() {
        update();
    }

    public void handleConfigResponse() {
        update();
    }

    public void onNetworkConnected() {
        update();
    }

    public void onRequestFailed() {
        requesting.set(false);
        AdLog.info("广告配置更新失败");
    }

    /**
     * Runs update() again after delay milliseconds, replacing an earlier schedule.
     */
    public static void scheduleUpdate(long delay) {
        if (scheduled != null) {
            AdLog.mainHandler.removeCallbacks(scheduled);
        }
        scheduled = new Runnable() {
            @Override
            public void run() {
                getInstance().refreshConfig();
            }
        };
        AdLog.mainHandler.postDelayed(scheduled, delay > 0 ? delay : DEFAULT_UPDATE);
    }
}
