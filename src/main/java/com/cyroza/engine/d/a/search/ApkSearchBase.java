/*
 * Search callback base that reports ".apk" as its include suffix; the byte constructor is the only
 * way subclasses reach the private one.
 */
package com.cyroza.engine.d.a.search;

import com.cyroza.engine.security.SearchCallback;

abstract class ApkSearchBase extends SearchCallback {
   private ApkSearchBase() {
   }

   public ApkSearchBase(byte unused) {
      this();
   }

   public String includeSuffix() {
      return ".apk";
   }
}
