/*
 * Collects strings and counters for one server status report through setters and renders them as a
 * single "#SERVERSTATUS;" line of seventeen columns, each followed by ';'. signature is set only
 * by computeSignature, so that call must come before toString for its column to be filled. Unset
 * numbers are written as 0 and unset strings as empty.
 */
package com.cyroza.engine.cache2;

import android.text.TextUtils;

import com.cyroza.engine.support.StringUtils;
import com.cyroza.engine.digest.Md5Util;

public final class ServerStatusRecord extends HeaderBase {
   private long timestamp;
   private String requestId;
   private String code;
   private String host;
   private String region;
   private String device;
   private String runtime;
   private String signature;
   private long uploadBytes;
   private long downloadBytes;
   private long durationMs;
   private long minLatency;
   private long maxLatency;
   private String message;
   private String detail;
   private int level;
   private int count;

   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public final void setRequestId(String requestId) {
      this.requestId = requestId;
   }

   public final void setCode(String code) {
      this.code = code;
   }

   public final void setHost(String host) {
      this.host = host;
   }

   public final void setRegion(String region) {
      this.region = region;
   }

   public final void setDevice(String device) {
      this.device = device;
   }

   public final void setRuntime(String runtime) {
      this.runtime = runtime;
   }

   public final void setMessage(String message) {
      // The character class matches CR, LF and the '|' character, each replaced by "-hh-", so
      // "a|b\nc" becomes "a-hh-b-hh-c" and the message stays on one line.
      this.message = !TextUtils.isEmpty(message)?message.replaceAll("[\\r|\\n]", "-hh-"):message;
   }

   public final void setDetail(String detail) {
      this.detail = detail;
   }

   @Override
   public final String toString() {
      String tmpDetail = detail;
      // A code of exactly "00000" blanks the detail column; any other code, null included, writes
      // detail with null as empty.
      if(code != null && code.equals("00000")) {
         tmpDetail = "";
      } else {
         tmpDetail = StringUtils.nullToEmpty(detail);
      }

      StringBuffer sb = new StringBuffer();
      // timestamp is treated as milliseconds and written as whole seconds.
      sb.append("#SERVERSTATUS;").append(timestamp / 1000L).append(';');
      sb.append(StringUtils.nullToEmpty(requestId)).append(';');
      sb.append(StringUtils.nullToEmpty(code)).append(';');
      sb.append(level).append(';');
      sb.append(count).append(';');
      sb.append(StringUtils.nullToEmpty(host)).append(';');
      sb.append(StringUtils.nullToEmpty(region)).append(';');
      sb.append(StringUtils.nullToEmpty(device)).append(';');
      sb.append(StringUtils.nullToEmpty(runtime)).append(';');
      sb.append(uploadBytes).append(';');
      sb.append(downloadBytes).append(';');
      sb.append(durationMs).append(';');
      sb.append(minLatency).append(';');
      sb.append(maxLatency).append(';');
      sb.append(StringUtils.nullToEmpty(message)).append(';');
      sb.append(tmpDetail).append(';');
      sb.append(StringUtils.nullToEmpty(signature)).append(';');
      return sb.toString();
   }

   public final void setLevel(int level) {
      this.level = level;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final int getLevel() {
      return this.level;
   }

   public final void setMinLatency(long minLatency) {
      this.minLatency = minLatency;
   }

   public final void setMaxLatency(long maxLatency) {
      this.maxLatency = maxLatency;
   }

   @Override
   public final String serialize() {
      return this.toString();
   }

   public final void setUploadBytes(long bytes) {
      this.uploadBytes = bytes;
   }

   public final void setDownloadBytes(long bytes) {
      this.downloadBytes = bytes;
   }

   public final String computeSignature() {
      // The signature is the MD5 of the current millisecond time as a decimal string, so it
      // differs between calls made in different milliseconds; it is stored as well as returned.
      return this.signature = Md5Util.md5(String.valueOf(System.currentTimeMillis()));
   }
}
