/*
 * Serializes one scan task into a semicolon-separated record that starts with "#D;" and a hex
 * timestamp from HeaderBase. Fields from the task and its shared metadata are written in a fixed
 * order, padded with empty slots and constant placeholders, so each value keeps a fixed position.
 * Null values become empty text or go through sanitizeOrDefault with "ERR_D" as the default, so
 * the field count does not change.
 */
package com.cyroza.engine.d.a.report;

import android.support.v4.media.StringHelpers;
import android.text.TextUtils;

import com.cyroza.engine.cache2.HeaderBase;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.support.StringUtils;
import com.google.android.gms.internal.ads.ReportFields;

import java.util.List;

public final class PostBodyBuilder extends HeaderBase {
   private final ScanTask item;
   private final boolean rootMode;

   public PostBodyBuilder(ScanTask item, boolean rootMode) {
      this.item = item;
      this.rootMode = rootMode;
   }

   public final String serialize() {
      String fileName = this.item.sharedMeta.fileName;
      String marker;
      // In root mode the marker is the file name with suffix "R" applied by withSuffix, otherwise
      // with suffix "D". When the file name is empty, the marker is just the letter.
      if(this.rootMode) {
         if(TextUtils.isEmpty(fileName)) {
            marker = "R";
         } else {
            marker = StringHelpers.withSuffix(fileName, "R");
         }
      } else if(TextUtils.isEmpty(fileName)) {
         marker = "D";
      } else {
         marker = StringHelpers.withSuffix(fileName, "D");
      }

      StringBuilder builder = new StringBuilder("#D;");
      builder.append(HeaderBase.hexTimestamp());
      builder.append(';');
      builder.append(StringUtils.nullToEmpty(marker));
      builder.append(';');
      ScanTask task = this.item;
      // appendField writes the file key; no separator is appended before the hash here, so the
      // split rests on that call.
      ReportFields.appendField(task.fileKey, builder, ';');
      String value = StringUtils.nullToEmpty(this.item.sharedMeta.getSha256());
      builder.append(value);
      // These runs of separators keep empty positions between fields; changing their count shifts
      // every later field.
      builder.append(";;;;;;;");
      value = StringUtils.nullToEmpty(this.item.securityLevel);
      builder.append(value);
      builder.append(";;");
      value = StringUtils.nullToEmpty(this.item.engineVersion);
      builder.append(value);
      builder.append(";;;");
      value = StringUtils.nullToEmpty(this.item.sharedMeta.getPackageName());
      builder.append(value);
      builder.append(';');
      value = String.valueOf(this.item.sharedMeta.modifiedTime);
      List tokens = HeaderBase.tokens;
      // modifiedTime is always turned into text first, so 0 becomes "0", and is then passed with
      // HeaderBase.tokens and the "ERR_D" default.
      value = HeaderBase.sanitizeOrDefault(value, tokens, "ERR_D");
      builder.append(value);
      builder.append(";;;c5c3689290db65a800bc;");
      // The display name is passed with a null token list, unlike the modified time and the file
      // type, which use HeaderBase.tokens.
      value = HeaderBase.sanitizeOrDefault(this.item.sharedMeta.displayName, (List)null, "ERR_D");
      builder.append(value);
      builder.append(";;ERR_D;RVJSX0Q=;");
      value = HeaderBase.sanitizeOrDefault(this.item.sharedMeta.fileType, tokens, "ERR_D");
      builder.append(value);
      builder.append(";ERR_D;;");
      ScanTask signed = this.item;
      // signerChannel goes through appendField like the file key, again with no separator appended
      // after it here.
      ReportFields.appendField(signed.signerChannel, builder, ';');
      value = StringUtils.nullToEmpty(this.item.signerRegion);
      builder.append(value);
      builder.append(";ERR_D;ERR_D");
      return builder.toString();
   }
}
