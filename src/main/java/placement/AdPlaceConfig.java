package placement;

import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's side of one placement: which request class serves each source and ad type, and which
 * view draws each source's native ads.
 */
public abstract class AdPlaceConfig {

    public abstract String placeId();

    public abstract Map<String, Map<Integer, Class<? extends AdRequest2>>> requestConfigMap();

    public abstract Map<String, Class<? extends AdNativeView>> viewClassConfigMap();

    /**
     * Puts cls under source and adType in map.
     */
    public void inflatedRequestConfigMap(Map<String, Map<Integer, Class<? extends AdRequest2>>> map,
                                         String source, int adType, Class<? extends AdRequest2> cls) {
        Map<Integer, Class<? extends AdRequest2>> byType = map.get(source);
        if (byType == null) {
            byType = new HashMap<>();
            map.put(source, byType);
        }
        byType.put(adType, cls);
    }
}
