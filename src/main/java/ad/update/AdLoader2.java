package ad.update;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.ad.core.AdController;
import com.library.ad.core.AdEventListener;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdRequestCallback;
import com.library.ad.data.bean.PlaceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.milavia.AdCallbackAdapter;
import app.milavia.AdRequestChain;
import app.milavia.ChainGroupListener;
import app.milavia.ParallelChain;
import app.milavia.SerialChain;
import app.milavia.TripleParallelChain;
import app.monitor.AdLog;
import prefs.AppStateChecker;

/**
 * Loads and shows the ads of one placement. A load runs the placement's request chain (built from
 * the ad config of AdConfigManager2) and keeps loaded ads in a cache per placement; a show takes a
 * valid cached ad and shows it through its controller. Nothing is loaded or shown for an ad-free
 * user.
 */
public class AdLoader2 {
    public static boolean debug;

    /**
     * Loaded ads per placement, oldest first.
     */
    private static final HashMap<String, ArrayList<AdController>> cache = new HashMap<>();
    /**
     * The controller last shown for each unit id; network callbacks find their listener here.
     */
    private static final HashMap<String, AdController> showing = new HashMap<>();

    public final String placeId;
    public AdEventListener listener;
    public Object adListener;
    public AdRequestCallback loadListener;
    public AdEventListener showListener;
    public AdRequestCallback requestCallback;
    public AdEventListener eventListener;
    public AdEventListener eventForwarder;
    public boolean activityPaused;
    private BroadcastReceiver receiver;

    public AdLoader2(String placeId) {
        this.placeId = placeId;
    }

    // ---- cache ----

    public static synchronized void putCache(AdController controller) {
        String place = controller.getParams().placeId;
        if (place == null) {
            return;
        }
        ArrayList<AdController> list = cache.get(place);
        if (list == null) {
            list = new ArrayList<>();
            cache.put(place, list);
        }
        list.remove(findIn(list, controller.getUnitId()));
        list.add(controller);
    }

    private static AdController findIn(List<AdController> list, String unitId) {
        for (AdController controller : list) {
            if (unitId != null && unitId.equals(controller.getUnitId())) {
                return controller;
            }
        }
        return null;
    }

    public static synchronized AdController findCached(String placeId, String unitId) {
        ArrayList<AdController> list = placeId == null ? null : cache.get(placeId);
        return list == null ? null : findIn(list, unitId);
    }

    public static synchronized AdController findShowing(String unitId) {
        return unitId == null ? null : showing.get(unitId);
    }

    /**
     * The first valid cached ad of placeId; expired or used-up ones are dropped.
     */
    public static synchronized AdController readyAd(String placeId) {
        ArrayList<AdController> list = placeId == null ? null : cache.get(placeId);
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            AdController controller = list.get(i);
            if (controller.isValid()) {
                return controller;
            }
            list.remove(i--);
        }
        return null;
    }

    private static synchronized ArrayList<AdController> cachedOf(String placeId) {
        ArrayList<AdController> list = cache.get(placeId);
        return list == null ? new ArrayList<AdController>() : new ArrayList<>(list);
    }

    // ---- state queries ----

    public static boolean isAdFree() {
        Application app = AppState.getApplication();
        return app != null && AppStateChecker.isAdFree(app);
    }

    public static boolean isAdReady(String placeId) {
        return !isAdFree() && readyAd(placeId) != null;
    }

    public static boolean isReady(String placeId) {
        return isAdReady(placeId);
    }

    public static boolean isLoaded(String placeId) {
        return isAdReady(placeId);
    }

    public static boolean isAvailable(String placeId) {
        return isAdReady(placeId);
    }

    public static boolean isCached(String placeId) {
        return isAdReady(placeId);
    }

    public static boolean hasAd(String placeId) {
        return isAdReady(placeId);
    }

    public static boolean hasCache(String placeId) {
        return isAdReady(placeId);
    }

    /**
     * True when ads may be requested for placeId: the user is not ad-free and the ad config has
     * units for the placement.
     */
    public static boolean isEnabled(String placeId) {
        return !isAdFree() && isConfigValid(AdConfigManager2.getInstance().getPlaceConfig(placeId), placeId);
    }

    public static boolean isConfigValid(PlaceConfig config, String placeId) {
        return config != null && placeId != null && placeId.equals(config.placeId)
                && config.adList != null && !config.adList.isEmpty();
    }

    /**
     * Builds the request chain the placement's mode asks for, wired to its fallbacks.
     */
    public static AdRequestChain createChain(PlaceConfig config) {
        AdRequestChain chain;
        switch (config.mode) {
            case 1:
                chain = new ParallelChain(0, config.adList, config.placeId);
                break;
            case 2: {
                ParallelChain parallel = new ParallelChain(1, config.adList, config.placeId);
                parallel.callback = new ChainGroupListener(parallel, 2);
                chain = parallel;
                break;
            }
            case 3: {
                TripleParallelChain triple = new TripleParallelChain(config.placeId, config.adList);
                triple.callback = new ChainGroupListener(triple, 3);
                chain = triple;
                break;
            }
            default: {
                SerialChain serial = new SerialChain(config.placeId, config.adList);
                serial.fallbackHandler = new AdCallbackAdapter(serial, 1);
                serial.groupListener = new ChainGroupListener(serial, 1);
                chain = serial;
                break;
            }
        }
        chain.adSystemId = config.adSyId;
        chain.testType = config.testType;
        return chain;
    }

    // ---- load ----

    public void load() {
        load(null, false);
    }

    public void loadAd(ViewGroup container) {
        load(container);
    }

    public void preload() {
        load(null, false);
    }

    /**
     * Loads the placement and shows the ad once loaded: a view ad in the container, a full-screen
     * ad over the current activity (container null). load() and preload() only load.
     */
    public void load(final ViewGroup container) {
        load(container, true);
    }

    private void load(final ViewGroup container, final boolean show) {
        if (isAdFree()) {
            AdLog.info("免广告用户，不加载广告", placeId);
            return;
        }
        PlaceConfig config = AdConfigManager2.getInstance().getPlaceConfig(placeId);
        if (!isConfigValid(config, placeId)) {
            requestConfig();
            return;
        }
        AdLog.info("============ 加载广告，广告位ID", placeId, " ============ ");
        AdRequestChain chain = createChain(config);
        chain.container = container;
        chain.activityPaused = activityPaused;
        chain.results = cachedOf(placeId);
        chain.listener = new AdRequestCallback() {
            @Override
            public void onStart() {
                for (AdRequestCallback callback : requestCallbacks()) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(AdInfo adInfo) {
                for (AdRequestCallback callback : requestCallbacks()) {
                    callback.onSuccess(adInfo);
                }
                if (show) {
                    show(container);
                }
            }

            @Override
            public void onFailure(AdInfo adInfo) {
                for (AdRequestCallback callback : requestCallbacks()) {
                    callback.onFailure(adInfo);
                }
            }
        };
        chain.buildRequests();
    }

    /**
     * Asks AdConfigManager2 for the ad config; this loader loads once it arrives.
     */
    public void requestConfig() {
        AdConfigManager2.getInstance().waitForConfig(this);
    }

    private List<AdRequestCallback> requestCallbacks() {
        ArrayList<AdRequestCallback> callbacks = new ArrayList<>(3);
        if (loadListener != null) callbacks.add(loadListener);
        if (requestCallback != null) callbacks.add(requestCallback);
        if (adListener instanceof AdRequestCallback) callbacks.add((AdRequestCallback) adListener);
        return callbacks;
    }

    // ---- show ----

    /**
     * Tells every event listener set on this loader about each ad event.
     */
    public AdEventListener eventListeners() {
        final ArrayList<AdEventListener> all = new ArrayList<>(5);
        for (Object l : new Object[]{listener, showListener, eventListener, eventForwarder, adListener}) {
            if (l instanceof AdEventListener && !all.contains(l)) {
                all.add((AdEventListener) l);
            }
        }
        return new AdEventListener() {
            @Override
            public void onShow(AdInfo adInfo, int index) {
                for (AdEventListener l : all) l.onShow(adInfo, index);
            }

            @Override
            public void onClick(AdInfo adInfo, int index) {
                for (AdEventListener l : all) l.onClick(adInfo, index);
            }

            @Override
            public void onClose(AdInfo adInfo, int index) {
                for (AdEventListener l : all) l.onClose(adInfo, index);
            }

            @Override
            public void onAdSkip(AdInfo adInfo, int index) {
                for (AdEventListener l : all) l.onAdSkip(adInfo, index);
            }

            @Override
            public void onAdTimeOver(AdInfo adInfo, int index) {
                for (AdEventListener l : all) l.onAdTimeOver(adInfo, index);
            }

            @Override
            public void onUserEarnedReward(AdInfo adInfo, int index) {
                for (AdEventListener l : all) l.onUserEarnedReward(adInfo, index);
            }

            @Override
            public void onRewardedAdFailedToShow(AdInfo adInfo, int index) {
                for (AdEventListener l : all) l.onRewardedAdFailedToShow(adInfo, index);
            }
        };
    }

    public boolean showAd(ViewGroup container) {
        return show(container);
    }

    public boolean showCachedAd(ViewGroup container) {
        return show(container);
    }

    /**
     * Shows the first valid cached ad of the placement; false when there is none or the user is
     * ad-free.
     */
    public boolean show(ViewGroup container) {
        if (isAdFree()) {
            return false;
        }
        AdController controller = readyAd(placeId);
        if (controller == null) {
            AdLog.info("没有可展示的广告", placeId);
            return false;
        }
        controller.listener = eventListeners();
        return present(controller, container);
    }

    /**
     * Shows through the given controllers, in order, the first one whose unit has a loaded ad.
     */
    public boolean showRequests(FrameLayout container, ArrayList controllers) {
        if (isAdFree() || controllers == null) {
            return false;
        }
        for (Object o : controllers) {
            AdController controller = (AdController) o;
            AdController loaded = findCached(placeId, controller.getUnitId());
            if (loaded == null || !loaded.isValid()) {
                continue;
            }
            controller.result = loaded.result;
            controller.adInfo = loaded.getAdInfo();
            if (controller.viewClass == null) {
                controller.viewClass = loaded.viewClass;
            }
            if (controller.listener == null) {
                controller.listener = eventListeners();
            }
            loaded.showTimes++;
            return present(controller, container);
        }
        return false;
    }

    private static boolean present(AdController controller, ViewGroup container) {
        synchronized (AdLoader2.class) {
            showing.put(controller.getUnitId(), controller);
        }
        if (container == null && controller.getParams().adType <= 2) {
            Context context = AppState.getActivity() != null ? AppState.getActivity() : AppState.getApplication();
            container = new FrameLayout(context);
        }
        return controller.show(container);
    }

    /**
     * Receives the "action_show", "action_click" and "action_close" broadcasts of a shown ad and
     * passes them to this loader's event listeners.
     */
    public BroadcastReceiver getReceiver() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AdController controller = readyAd(placeId);
                    AdInfo info = controller != null ? controller.getAdInfo()
                            : new AdInfo("AM", 0, placeId, null, null, null, 0);
                    AdEventListener listeners = eventListeners();
                    String action = intent.getAction();
                    if ("action_show".equals(action)) {
                        listeners.onShow(info, 0);
                    } else if ("action_click".equals(action)) {
                        listeners.onClick(info, 0);
                    } else if ("action_close".equals(action)) {
                        listeners.onClose(info, 0);
                    }
                }
            };
        }
        return receiver;
    }
}
