/*
 * Turns installed packages into scan tasks, either as a list (collect) or one by one to a
 * ScanListener (scan). PackageInfoUtil fills each task, isSigned is set to whether the app has the
 * system flag, and the stored taskType value is applied when it is positive. System apps are
 * dropped when skipSystem is set. A volatile cancelled flag is checked before and between
 * packages, so cancel from another thread ends either walk early.
 */
package com.cyroza.engine.d.a.search;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.pkginfo.PackageInfoUtil;
import com.cyroza.engine.support.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PackageScanner implements ScanSource {
   private volatile boolean cancelled;
   private final Context context;
   private final boolean skipSystem;
   /**
    * Copied into the sharedMeta.taskType of every task when it is above 0.
    */
   private final int minSize;

   public PackageScanner(Context context, boolean skipSystem, int minSize) {
      this.context = context;
      this.skipSystem = skipSystem;
      this.minSize = minSize;
   }

   private void applyMinSize(ScanTask task) {
      int type = this.minSize;
      if(type > 0) {
         task.sharedMeta.taskType = type;
      }

   }

   // ApplicationInfo.FLAG_SYSTEM
   private static boolean isSystemApp(PackageInfo info) {
      return (info.applicationInfo.flags & 1) != 0;
   }

   public final void cancel(boolean stop) {
      // cancel(false) clears the flag, so the same scanner can run again.
      this.cancelled = stop;
   }

   public final List collect() {
      if(this.cancelled) {
         return Collections.emptyList();
      } else {
         List packages = AppUtils.getInstalledPackages(this.context);
         ArrayList results = new ArrayList();
         Iterator iterator = packages.iterator();

         while(iterator.hasNext()) {
            PackageInfo info = (PackageInfo)iterator.next();
            // Cancelling mid-walk discards the tasks already built and returns an empty list, not
            // a partial one.
            if(this.cancelled) {
               return Collections.emptyList();
            }

            boolean system = isSystemApp(info);
            if(!system || !this.skipSystem) {
               ScanTask task = new ScanTask();
               PackageInfoUtil.applyPackageInfo(task, info);
               // isSigned carries the system flag, which NameMatcher also requires.
               task.sharedMeta.isSigned = system;
               this.applyMinSize(task);
               results.add(task);
            }
         }

         return results;
      }
   }

   public final void scan(ScanListener listener) {
      listener.onBegin();
      // If the scanner is already cancelled, the listener gets onBegin and nothing else.
      if(!this.cancelled) {
         List packages = AppUtils.getInstalledPackages(this.context);
         // Without filtering, the total is known up front. With skipSystem, the total is sent
         // after the loop as the number of kept packages: 120 installed with 80 system apps gives
         // onTotal(40) at the end.
         if(!this.skipSystem) {
            listener.onTotal(packages.size());
         }

         int count = 0;
         Iterator iterator = packages.iterator();

         while(iterator.hasNext()) {
            PackageInfo info = (PackageInfo)iterator.next();
            // Cancellation, or a false return from onItem, returns at once with no onTotal or
            // onEnd.
            if(this.cancelled) {
               return;
            }

            boolean system = isSystemApp(info);
            if(!system || !this.skipSystem) {
               ++count;
               ScanTask task = new ScanTask();
               PackageInfoUtil.applyPackageInfo(task, info);
               task.sharedMeta.isSigned = system;
               this.applyMinSize(task);
               if(!listener.onItem(task)) {
                  return;
               }
            }
         }

         if(this.skipSystem) {
            listener.onTotal(count);
         }

         listener.onEnd(count);
      }

   }
}
