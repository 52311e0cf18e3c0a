/*
 * Wraps the AVLEngine scanner behind a lazily created singleton. ensureInitialized must succeed
 * before scanFile returns anything. It runs initEngine until AVLEngine.init reports 0 and then
 * marks the engine ready. scanFile then asks AVLEngine for a virus name for each path.
 */
package com.jallaren.antivirus.scan;

import android.content.Context;

import com.cyroza.engine.AVLAppInfo;
import com.cyroza.engine.AVLEngine;

public final class ScanEngine {
   public static ScanEngine instance;
   public static final Object lock = new Object();
   public Context appContext;
   public boolean initialized;
   public ScanFunc scanFunc;

   /**
    * Keeps the application context of the first caller; contexts passed on later calls are
    * ignored.
    */
   public static synchronized ScanEngine getInstance(Context context) {
      if(instance == null) {
         ScanEngine engine = new ScanEngine();
         engine.initialized = false;
         engine.appContext = context.getApplicationContext();
         instance = engine;
      }

      return instance;
   }

   /**
    * Returns AVLEngine.init's code, or -1 when init throws; a missing native library or any
    * exception clears scanFunc.
    */
   public final synchronized int initEngine() {
      int result = -1;

      try {
         this.scanFunc = new ScanFunc((ScanMarker)null);
         result = AVLEngine.init(this.appContext);
         AVLEngine.setLanguage(this.appContext, "en");
         return result;
      } catch (UnsatisfiedLinkError e) {
         e.printStackTrace();
         this.scanFunc = null;
      } catch (Exception e) {
         e.printStackTrace();
         this.scanFunc = null;
         return result;
      }

      return result;
   }

   /**
    * A nonzero init code leaves initialized false, so the next call tries again; notify wakes one
    * thread waiting on lock.
    */
   public final synchronized boolean ensureInitialized() {
      Object lock = ScanEngine.lock;
      boolean ready;
      synchronized(lock) {
         ScanFunc scanFunc = this.scanFunc;
         ready = false;
         if(scanFunc == null || !this.initialized) {
            if(this.initEngine() == 0) {
               this.initialized = true;
               ready = true;
            }
         } else {
            ready = true;
         }

         lock.notify();
      }

      return ready;
   }

   public final synchronized String scanFile(String path) {
      String virusName = null;
      // Gives null until ensureInitialized has succeeded, and null whenever AVLEngine.scan returns
      // no info.
      if(this.scanFunc != null && this.initialized) {
         AVLAppInfo info = AVLEngine.scan(path);
         if(info != null) {
            virusName = info.getVirusName();
         }
      }

      return virusName;
   }
}
