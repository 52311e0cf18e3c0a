/*
 * Builds the semicolon-separated header line that starts with "#C;". The constructor reads the
 * network type from the Context once and turns the key, platform, timestamp, version code,
 * signature and device time into stored text. serialize only joins those stored values, so
 * repeated calls give the same line.
 */
package com.cyroza.engine.d.a.cloud;

import android.content.Context;

import com.cyroza.engine.cache2.HeaderBase;
import com.cyroza.engine.support.NetworkUtils;
import com.google.android.gms.internal.ads.ReportFields;

public final class CloudHeader extends HeaderBase {
   private final int networkType;
   private final String appKey;
   private final int platform;
   private final String timestampMs;
   private final String versionCode;
   private final String signature;
   private final String timeHex;

   public CloudHeader(Context context, String key, int platform, long currentTime, int versionCode, String signature, long deviceTimeMs) {
      this.networkType = NetworkUtils.getNetworkType(context);
      this.appKey = key;
      this.platform = platform;
      this.timestampMs = Long.toString(currentTime);
      // A version code of -1 becomes an empty field, so the line keeps its separators with nothing
      // between them, while 42 becomes "42".
      if(versionCode == -1) {
         this.versionCode = "";
      } else {
         this.versionCode = Integer.toString(versionCode);
      }

      this.signature = signature;
      // Device time is cut from milliseconds to whole seconds and written as lowercase hex:
      // 4096000 ms gives 4096 s, which is written as "1000".
      this.timeHex = Long.toHexString(deviceTimeMs / 1000L);
   }

   public final String serialize() {
      StringBuilder builder = new StringBuilder("#C;");
      builder.append(this.networkType);
      builder.append(';');
      builder.append(this.appKey);
      builder.append(';');
      builder.append(this.platform);
      builder.append(';');
      builder.append(this.timestampMs);
      builder.append(';');
      builder.append(this.versionCode);
      builder.append(';');
      String sig = this.signature;
      // No separator is appended after this call, so the split between the signature and timeHex
      // rests on appendField.
      ReportFields.appendField(sig, builder, ';');
      builder.append(this.timeHex);
      return builder.toString();
   }
}
