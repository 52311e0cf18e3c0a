/*
 * Reports the outcome of checking one package and formats byte sizes for display.
 * showMonitorResult scans the package through a new ScanController only when no scan thread is
 * running. When something is found it opens MonitorVirusTip with the VirusItem's fields; otherwise
 * it starts a PriorityThread. Each normal return sets scanFinished. formatSize picks a unit and
 * hands the number to formatNumber, which writes it with two decimals.
 */
package com.jallaren.antivirus.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

import app.prefs.ComponentHub;
import app.prefs.OverlayNotifier;
import app.prefs.PriorityThread;

import com.ralretia.antivirus.R$string;
import com.jallaren.antivirus.scan.ui.MonitorVirusTip;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ScanHelper {
   public static Context appContext;
   /**
    * Set to true at the end of each showMonitorResult call; nothing in this class resets it.
    */
   public static final AtomicBoolean scanFinished = new AtomicBoolean();

   public static void showMonitorResult(Context context, String packageName) {
      appContext = context;
      PackageManager packageManager = context.getPackageManager();

      PackageItemInfo applicationInfo;
      try {
         applicationInfo = packageManager.getApplicationInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         applicationInfo = null;
      }

      // Falls back to the package name when the app cannot be found.
      String label = applicationInfo != null ? applicationInfo.loadLabel(packageManager).toString() : packageName;
      Object prefs = ComponentHub.getInstance(context).dependencyGroups;
      int scanThreadsCount = ScanController.getScanThreadsCount();
      // Only scan the new package when no other scan is running.
      if(scanThreadsCount == 0) {
         // A non-null item means the package was flagged; its fields travel as extras whose keys
         // MonitorVirusTip reads back, apart from virusCount.
         VirusItem item = (new ScanController(context)).scanNewPackage(packageName);
         if(item != null) {
            Intent intent = new Intent();
            intent.setClass(context, MonitorVirusTip.class);
            intent.setFlags(343932928);
            intent.putExtra("fileName", item.fileName);
            intent.putExtra("description", item.description);
            intent.putExtra("virusName", item.virusName);
            intent.putExtra("type", item.type);
            intent.putExtra("vappname", item.programName);
            intent.putExtra("category", item.category);
            intent.putExtra("desc", item.desc);
            intent.putExtra("virusCount", 1);
            intent.putExtra("vpackagename", packageName);
            OverlayNotifier.startActivityOrNotify(context, intent);
            scanFinished.set(true);
            return;
         }
      }

      (new PriorityThread()).start();
      context.getString(R$string.scan_text_monitor_safe, label);
      context.getString(R$string.atf_name);
      scanFinished.set(true);
   }

   // Returns the size as a formatted number and its unit (KB, MB or GB).
   public static String[] formatSize(long bytes) {
      String[] result = new String[2];
      BigDecimal kilobytes = new BigDecimal(bytes / 1024.0F);
      long wholeKilobytes = bytes / 1024L;
      // Thresholds use whole kilobytes: below 1000 stays in KB, so 1000 to 1023 KB already shows
      // as MB, and above 1024000 KB the value is divided by 1024 squared for GB. Example: 1536000
      // bytes is 1500 KB, shown as 1500 / 1024 = 1.4648, giving "1.46" and "MB"; 512 bytes gives
      // "0.50" and "KB".
      if(wholeKilobytes < 1000L) {
         result[0] = formatNumber(kilobytes.setScale(2, 4).doubleValue());
         result[1] = "KB";
      } else if(wholeKilobytes > 1024000L) {
         result[0] = formatNumber(kilobytes.setScale(2, 4).doubleValue() / 1.048576E06);
         result[1] = "GB";
      } else {
         result[0] = formatNumber(kilobytes.setScale(2, 4).doubleValue() / 1024.0D);
         result[1] = "MB";
      }

      return result;
   }

   // Writes the value with two decimals, digit by digit.
   public static String formatNumber(double value) {
      String result;
      // Digits are cut off, not rounded: for 1.4648 the digits come from value, value*10 and
      // value*100 modulo 10, giving 1, 4 and 6, so "1.46". The first branch takes (int)value / 100
      // as its leading part, so 1234.5 still prints in full as "1234.50".
      if(value >= 100.0D) {
         result = String.valueOf((int)value / 100) + String.valueOf((int)(value / 10.0D % 10.0D))
               + String.valueOf((int)(value % 10.0D) + "." + String.valueOf((int)(value * 10.0D % 10.0D))
               + String.valueOf((int)(value * 100.0D % 10.0D)));
      } else if(value >= 10.0D) {
         result = String.valueOf((int)value / 10) + String.valueOf((int)(value % 10.0D)) + "."
               + String.valueOf((int)(value * 10.0D % 10.0D)) + String.valueOf((int)(value * 100.0D % 10.0D));
      } else {
         result = String.valueOf((int)value % 10) + "." + String.valueOf((int)(value * 10.0D % 10.0D))
               + String.valueOf((int)(value * 100.0D % 10.0D));
      }

      return result;
   }
}
