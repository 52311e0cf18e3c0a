/*
 * Base for the record types, each of which renders itself through serialize, with static helpers
 * that clean string values and stamp the current time.
 */
package com.cyroza.engine.cache2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderBase {
   protected static final List tokens = new ArrayList();

   static {
      tokens.add("0");
   }

   public abstract String serialize();

   public static String sanitizeOrDefault(String value, List targets, String fallback) {
      // Returns fallback for a null, empty or literal "null" value or one found in targets, else
      // the value without newlines; for example "0" with tokens as targets gives the fallback.
      return !TextUtils.isEmpty(value) && !TextUtils.equals("null", value) && (targets == null || !targets.contains(value))?stripNewlines(value):fallback;
   }

   public static String hexTimestamp() {
      // Current time in whole seconds as lowercase hex, so 255 seconds gives "ff".
      return Long.toHexString(System.currentTimeMillis() / 1000L);
   }

   public static String stripNewlines(String value) {
      return !TextUtils.isEmpty(value) && !TextUtils.equals("null", value)?value.replaceAll("\n", ""):"";
   }
}
