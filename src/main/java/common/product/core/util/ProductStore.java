package common.product.core.util;

import android.content.Context;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

/**
 * Product-level stores: notification channel ids and app-state values.
 */
public final class ProductStore {
    private ProductStore() {
    }

    public static String getNotificationChannelId(String key) {
        return kotlin.io.path.NotificationHelper.getChannelId(key);
    }

    /**
     * Saves a string value under the key (an NQSPFManager key) in the "jallaren" store.
     */
    public static void saveValue(Context context, Object key, String value) {
        ((PrefsStore) ComponentHub.getInstance(context).dependencyGroups).putString(key, value);
    }
}
