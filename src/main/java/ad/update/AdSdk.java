package ad.update;

import android.content.Context;

/**
 * The ad layer once initialised: AdConfigManager2.init creates the instance.
 */
public final class AdSdk {
    public static AdSdk instance;
    public final Context context;

    public AdSdk(Context context) {
        this.context = context;
    }

    public static Context getContext() {
        return instance != null ? instance.context : AppState.getApplication();
    }
}
