package app.power;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.reflect.AppHelpers;
import prefs.AppStateChecker;

/**
 * Static app helpers: installed packages, install state, the EU check behind the guide, saved
 * scan results and date formats.
 */
public final class AppUtils {
    /**
     * EU and EEA countries and the UK, where the guide with the disclaimer is shown before start.
     */
    public static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));
    /**
     * A scan older than this (2 days, the shorter reminder interval of MyAlarmReceiver) is stale.
     */
    public static final long STALE_SCAN_MS = 2L * 24 * 60 * 60 * 1000;

    private AppUtils() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The installed version code, or -1 when the package is not installed.
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * The channel this build was published through: the manifest meta-data "channel", or the
     * app id when there is none.
     */
    public static String getChannelId(Context context) {
        try {
            android.os.Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get("channel") != null) {
                return String.valueOf(metaData.get("channel"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DeviceInfo.appId;
    }

    /**
     * True when the SIM country, or else the locale's country, is in EU_COUNTRIES.
     */
    public static boolean isEuCountry(Context context) {
        String country = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country != null && EU_COUNTRIES.contains(country.toUpperCase(Locale.US));
    }

    /**
     * The guide applies only in the EU.
     */
    public static boolean isGuideEnabled(Context context) {
        return isEuCountry(context);
    }

    /**
     * True once StartupTask has seen this version replace an older one.
     */
    public static boolean isOverwriteInstall(Context context) {
        return AppStateChecker.getBoolean(context, NQSPFManager$EnumJallaRen.overwrithinstall, false);
    }

    public static boolean isUpgraded(Context context) {
        return isOverwriteInstall(context);
    }

    /**
     * True when the app has never been updated since it was installed.
     */
    public static boolean isNewInstall(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * True when the last scan started more than STALE_SCAN_MS ago, or never.
     */
    public static boolean isScanStale(Context context) {
        long lastScan = AppHelpers.getLong(context, NQSPFManager$EnumIMConfig.scanstartTime);
        return lastScan == 0 || System.currentTimeMillis() - lastScan > STALE_SCAN_MS;
    }

    /**
     * The saved scan results (threats found and not yet handled).
     */
    public static ArrayList loadSavedResults(Context context) {
        return resultstore.AppUtils.getStoredThreats(context);
    }

    public static int countRiskItems(Context context) {
        int count = 0;
        for (Object item : loadSavedResults(context)) {
            if (!((ResultItem) item).isDeleted) {
                count++;
            }
        }
        return count;
    }

    public static boolean hasRiskItems(Context context) {
        return countRiskItems(context) > 0;
    }

    /**
     * True when a saved result names this package as a virus.
     */
    public static boolean isVirusPackage(Context context, String packageName) {
        for (Object item : loadSavedResults(context)) {
            ResultItem result = (ResultItem) item;
            if (result.resultType == ResultItem.RESULTVIRUS && !result.isDeleted
                    && packageName.equalsIgnoreCase(result.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the charging-boost switch on the first start of the service: on, unless the booster
     * app, which does the same job, is installed. A stored choice is kept.
     */
    public static void initChargingBoostApps(Context context) {
        if (!AppStateChecker.store(context, NQSPFManager$EnumIMConfig.atf_charging_boost_switch).prefs
                .contains(NQSPFManager$EnumIMConfig.atf_charging_boost_switch.toString())) {
            AppHelpers.putBoolean(context, NQSPFManager$EnumIMConfig.atf_charging_boost_switch,
                    !isPackageInstalled(context, "com.lxyd.optimization"));
        }
    }

    /**
     * A time as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Today as "yyyyMMdd".
     */
    public static String getDateString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static String getStringRes(int resId) {
        return CrashApplication.instance.getString(resId);
    }

    /**
     * SHA-1 of the file's bytes as lower-case hex, or "" when it cannot be read.
     */
    public static String sha1OfFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
