package prefs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.milavia.AdRequestChain;
import app.milavia.SerialChain;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.util.NQSPFManager$EnumCloudPassage;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.library.ad.data.bean.PlaceConfig;

/**
 * Static reads and writes of the app-state flags, and the "is this user premium" check. A key is
 * stored in the file of its enum: EnumJallaRen keys in "jallaren", EnumIMConfig keys in
 * "imconfig", EnumCloudPassage keys in "CloudPassageLog" (the stores of ComponentHub).
 *
 * Several names mean the same thing, because callers use them all:
 * getBoolean/getFlag/isFlagSet/isShowGuide/isEnabled read a flag, setFlag/setBoolean/putBoolean
 * write one, and isAdFree/isVip/isPremiumUser/isProUser/isUpgraded/shouldSkipAds/
 * isAppStateBlocked/isInForeground/check/isEnabled(Context) ask whether the user bought the
 * premium version (isProVersion), which turns ads off.
 */
public final class AppStateChecker {

    private AppStateChecker() {
    }

    /**
     * The store that holds the key's file.
     */
    public static PrefsStore store(Context context, Object key) {
        ComponentHub hub = ComponentHub.getInstance(context);
        if (key instanceof NQSPFManager$EnumIMConfig) {
            return (PrefsStore) hub.deferredDependencies;
        }
        if (key instanceof NQSPFManager$EnumCloudPassage) {
            return (PrefsStore) hub.queue;
        }
        return (PrefsStore) hub.dependencyGroups;
    }

    public static boolean getBoolean(Context context, Object key, boolean defaultValue) {
        return store(context, key).getBoolean(key, defaultValue);
    }

    /**
     * Without a default a flag reads as true while it is unset. The flags read this way are
     * show-once flags (is_show_guide, is_show_menu ...), which start out on and are cleared once
     * their screen has been shown.
     */
    public static boolean getBoolean(Context context, Object key) {
        return getBoolean(context, key, true);
    }

    public static boolean getFlag(Context context, Object key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static boolean getFlag(Context context, Object key) {
        return getBoolean(context, key);
    }

    public static boolean isFlagSet(Context context, Object key) {
        return getBoolean(context, key);
    }

    public static boolean isShowGuide(Context context, Object key) {
        return getBoolean(context, key);
    }

    public static boolean isEnabled(Context context, Object key) {
        return getBoolean(context, key);
    }

    public static void setFlag(Context context, Object key, boolean value) {
        store(context, key).putBoolean(key, value);
    }

    public static void setBoolean(Context context, Object key, boolean value) {
        setFlag(context, key, value);
    }

    public static void putBoolean(Context context, Object key, boolean value) {
        setFlag(context, key, value);
    }

    /**
     * An unset key reads as 0.
     */
    public static int getInt(Context context, Object key) {
        return store(context, key).getInt(0, key);
    }

    /**
     * True once the user has bought the premium version. Billing records the purchase through
     * setPurchased.
     */
    public static boolean isAdFree(Context context) {
        return context != null && getBoolean(context, NQSPFManager$EnumJallaRen.isProVersion, false);
    }

    public static void setPurchased(Context context, boolean purchased) {
        setFlag(context, NQSPFManager$EnumJallaRen.isProVersion, purchased);
    }

    public static boolean isVip(Context context) {
        return isAdFree(context);
    }

    public static boolean isPremiumUser(Context context) {
        return isAdFree(context);
    }

    public static boolean isProUser(Context context) {
        return isAdFree(context);
    }

    public static boolean isUpgraded(Context context) {
        return isAdFree(context);
    }

    public static boolean shouldSkipAds(Activity activity) {
        return isAdFree(activity);
    }

    public static boolean isAppStateBlocked(Context context) {
        return isAdFree(context);
    }

    public static boolean isInForeground(Context context) {
        return isAdFree(context);
    }

    public static boolean check(Context context) {
        return isAdFree(context);
    }

    public static boolean isEnabled(Context context) {
        return isAdFree(context);
    }

    /**
     * Builds the request chain of a place: the first source alone, then the rest in parallel.
     */
    public static AdRequestChain createRequestChain(PlaceConfig placeConfig) {
        return new SerialChain(placeConfig.placeId, placeConfig.adList);
    }

    /**
     * Registers the receiver with the app's LocalBroadcastManager for the given actions.
     */
    public static void registerLocalReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(CrashApplication.instance).registerReceiver(receiver, filter);
    }
}
