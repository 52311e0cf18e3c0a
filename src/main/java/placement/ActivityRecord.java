package placement;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One record class in several roles, picked by the constructor's kind: the process-wide placement
 * registry (getInstance(): the app's AdPlaceConfigs, their custom request classes and native view
 * classes), the per-activity registry of running request chains and observers (kind 26), and the
 * local test-data cache of the splash screen (kind 4, in localData).
 */
public final class ActivityRecord {
    private static ActivityRecord instance;
    private static final ActivityRecord viewConfigs = new ActivityRecord(0);

    /**
     * The splash screen's cached local test data (kind 4).
     */
    public static ActivityRecord localData;

    public final int kind;
    public final boolean flag;
    /**
     * Placement registry: placeId -> source -> adType -> request class.
     */
    public final ConcurrentHashMap<String, Map<String, Map<Integer, Class<? extends AdRequest2>>>> customRequestClasses =
            new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> configs = new ConcurrentHashMap<>();
    /**
     * Per-activity registry: the request chains showing into the activity, and its observers.
     */
    public final ArrayList<Object> requests = new ArrayList<>();
    public final ArrayList<Object> observers = new ArrayList<>();
    /**
     * The view registry: placeId -> source -> native view class; the local cache: raw bytes and
     * their parser.
     */
    public Object data;
    public Object parser;

    public ActivityRecord(int kind) {
        this(kind, false);
    }

    public ActivityRecord(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        if (kind == 0) {
            data = new ConcurrentHashMap<String, Map<String, Class<? extends AdNativeView>>>();
        }
    }

    public static synchronized ActivityRecord getInstance() {
        if (instance == null) {
            instance = new ActivityRecord(1);
        }
        return instance;
    }

    /**
     * The registry of native view classes per placement and source.
     */
    public static ActivityRecord getViewConfigs() {
        return viewConfigs;
    }

    /**
     * Registers a placement: its request classes and its native view classes.
     */
    @SuppressWarnings("unchecked")
    public void addConfig(AdPlaceConfig config) {
        String placeId = config.placeId();
        if (placeId == null) {
            return;
        }
        configs.put(placeId, config);
        Map<String, Map<Integer, Class<? extends AdRequest2>>> requestMap = config.requestConfigMap();
        if (requestMap != null) {
            customRequestClasses.put(placeId, requestMap);
        }
        Map<String, Class<? extends AdNativeView>> viewMap = config.viewClassConfigMap();
        if (viewMap != null) {
            ((ConcurrentHashMap<String, Object>) viewConfigs.data).put(placeId, viewMap);
        }
    }

    public AdPlaceConfig getConfig(String placeId) {
        return placeId == null ? null : (AdPlaceConfig) configs.get(placeId);
    }

    /**
     * The native view class registered for source at placeId, or null.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends AdNativeView> viewClassFor(String placeId, String source) {
        if (placeId == null || source == null) {
            return null;
        }
        Map<String, Class<? extends AdNativeView>> viewMap =
                (Map<String, Class<? extends AdNativeView>>) ((ConcurrentHashMap<String, Object>) viewConfigs.data).get(placeId);
        return viewMap == null ? null : viewMap.get(source);
    }
}
