package com.bumptech.glide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App helpers: the store page of an app, installed apps, and day counts.
 */
public final class PackageAndTimeHelpers {
    private PackageAndTimeHelpers() {
    }

    /**
     * Opens the Play Store page of packageName; referrer ("&referrer=...") is appended to the
     * link. Without a store app the web page opens instead.
     */
    public static void openStorePage(Context context, String packageName, String referrer) {
        String query = "details?id=" + packageName + (referrer == null ? "" : referrer);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Whole calendar days from the day of timeMillis to today; 0 for today.
     */
    public static int daysSince(long timeMillis) {
        return (int) ((startOfDay(System.currentTimeMillis()) - startOfDay(timeMillis)) / 86400000L);
    }

    /**
     * True when timeMillis falls on today.
     */
    public static boolean isToday(long timeMillis) {
        return startOfDay(timeMillis) == startOfDay(System.currentTimeMillis());
    }

    private static long startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Rounding absorbs a daylight-saving hour between the two days.
        return Math.round(calendar.getTimeInMillis() / 3600000.0) * 3600000L;
    }

    /**
     * True when a network is connected, so network ads can load.
     */
    public static boolean isNetworkConnected(Context context) {
        return com.google.firebase.NetworkHelper.isConnected(context);
    }

    /**
     * True when the package is installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Every installed package.
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
    }
}
