/*
 * Matches a task whose shared SHA-256 equals the stored text and whose isSigned flag is set; a
 * null hash matches only a null name.
 */
package com.cyroza.engine.d.a.filter;

import android.text.TextUtils;

import com.cyroza.engine.dispatch.ScanTask;

public final class NameMatcher implements ResultMatcher {
   private final String name;

   public NameMatcher(String name) {
      this.name = name;
   }

   public final boolean matches(ScanTask task) {
      return TextUtils.equals(task.sharedMeta.getSha256(), (CharSequence)this.name) && task.sharedMeta.isSigned;
   }
}
