/*
 * Holds one exception report of time, tag and stack trace text and renders it as a single
 * "#EXCEPTION;" line. recordException fills the trace from a Throwable's printed stack trace, or
 * setStackTrace sets it directly.
 */
package com.cyroza.engine.cache2;

import android.text.TextUtils;
import android.util.Base64;

import com.cyroza.engine.support.StringUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class ExceptionRecord extends HeaderBase {
   private long timestamp;
   private String tag;
   private String stackTrace;

   @Override
   public final String serialize() {
      return this.toString();
   }

   public final void setTag(String tag) {
      this.tag = tag;
   }

   public final void setStackTrace(String stackTrace) {
      this.stackTrace = stackTrace;
   }

   @Override
   public final String toString() {
      String realTrace = this.stackTrace;
      // A null or empty trace skips compression and is written as an empty last column.
      if(!TextUtils.isEmpty(realTrace)) {
         // Stack trace is gzip-compressed and Base64-encoded
         byte[] bufs = GzipUtil.compress(realTrace.getBytes(Charset.defaultCharset()));
         if(bufs == null) {
            realTrace = null;
         } else {
            // Flag 2 is Base64.NO_WRAP, so the encoded trace has no line breaks and the record
            // stays on one line; the encoding is redone on every toString call.
            String encoded = Base64.encodeToString(bufs, 2);
            realTrace = encoded;
         }
      }

      String ExceptionHeader = StringUtils.nullToEmpty(realTrace);
      // timestamp is treated as milliseconds and written as whole seconds, so 12345678 becomes
      // 12345.
      return (new StringBuffer()).append("#EXCEPTION;").append(this.timestamp / 1000L).append(';').append(StringUtils.nullToEmpty(this.tag)).append(';').append(ExceptionHeader).toString();
   }

   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public final void recordException(Throwable e) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      pw.close();
      this.stackTrace = sw.toString();
   }
}
