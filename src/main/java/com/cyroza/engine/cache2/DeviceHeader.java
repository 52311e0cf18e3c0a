/*
 * Builds a two-line text header of device and app values. populate fills every field from
 * DeviceIdentifier, DeviceIdProvider, Build, the default locale and time zone, and the module's
 * config and policy. It then may refresh or clear selected identifier fields through applyOptions,
 * and returns toString. toString writes an "#ID;" line and an "#INFO;" line joined by a newline,
 * so the order of its append calls is the column layout and moving one shifts every later column.
 * The fields are plain mutable state shared by populate, applyOptions and toString, and nothing in
 * the class synchronizes access to them.
 */
package com.cyroza.engine.cache2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.udid.DeviceIdProvider;
import com.cyroza.engine.udid.DeviceIdentifier;
import com.cyroza.engine.udid.IdProvider;
import com.cyroza.engine.support.AppUtils;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.StringUtils;
import com.google.android.gms.internal.ads.ReportFields;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceHeader extends HeaderBase {
   private String hardwareId;
   private String sessionId;
   private String androidId;
   private String appKey;
   private String tags;
   private String networkType;
   private String operator;
   private String ipAddress;
   private String bssid;
   private String ssid;
   private String uid;
   private String userKey;
   private String osVersion;
   private String deviceModel;
   private String appInfo;
   private String timeHex;
   private String sdkVersion;
   private String region;
   private String timeZone;
   private String locale;
   private String confId;
   private String confVersion;
   private String extraInfo;
   private String clientTag;
   private String extendedInfo;
   private String packageInfo;
   private String installId;

   /**
    * Falls back to the literal "errUID_Java" when getMacDerivedId returns null or empty, so uid is
    * not blank after populate unless applyOptions clears it with bit 128.
    */
   private static String resolveUid() {
      String mid = DeviceIdentifier.getMacDerivedId();
      return TextUtils.isEmpty(mid)?"errUID_Java":mid;
   }

   @Override
   public final String serialize() {
      return this.toString();
   }

   @Override
   public String toString() {
      // The ID line holds eleven fields from androidId through installId, each given to
      // appendField with ';' as the separator, then packageInfo with null turned into an empty
      // string and no separator after it.
      StringBuilder sb = new StringBuilder("#ID;");
      ReportFields.appendField(this.androidId, sb, ';');
      ReportFields.appendField(this.sessionId, sb, ';');
      ReportFields.appendField(this.hardwareId, sb, ';');
      ReportFields.appendField(this.appKey, sb, ';');
      ReportFields.appendField(this.networkType, sb, ';');
      ReportFields.appendField(this.operator, sb, ';');
      ReportFields.appendField(this.tags, sb, ';');
      ReportFields.appendField(this.ipAddress, sb, ';');
      ReportFields.appendField(this.bssid, sb, ';');
      ReportFields.appendField(this.ssid, sb, ';');
      ReportFields.appendField(this.installId, sb, ';');
      sb.append(StringUtils.nullToEmpty(this.packageInfo));
      sb.append("\n#INFO;");
      ReportFields.appendField(this.uid, sb, ';');
      ReportFields.appendField(this.userKey, sb, ';');
      ReportFields.appendField(this.osVersion, sb, ';');
      ReportFields.appendField(this.deviceModel, sb, ';');
      ReportFields.appendField(this.appInfo, sb, ';');
      ReportFields.appendField(this.timeHex, sb, ';');
      ReportFields.appendField(this.sdkVersion, sb, ';');
      ReportFields.appendField(this.region, sb, ';');
      ReportFields.appendField(this.timeZone, sb, ';');
      sb.append(StringUtils.nullToEmpty(this.locale));
      // The three semicolons close the locale column and leave two empty columns before confId;
      // changing the count shifts confId and every column after it.
      sb.append(";;;");
      ReportFields.appendField(this.confId, sb, ';');
      ReportFields.appendField(this.confVersion, sb, ';');
      ReportFields.appendField(this.extraInfo, sb, ';');
      // Two semicolons after extendedInfo leave one empty column before clientTag, which ends the
      // line with no trailing separator.
      sb.append(StringUtils.nullToEmpty(this.extendedInfo)).append(";;");
      sb.append(StringUtils.nullToEmpty(this.clientTag));
      return sb.toString();
   }

   private static String timeZoneName() {
      String timezoneName;

      try {
         // 0 is TimeZone.SHORT and false asks for the standard-time name rather than the daylight
         // one; an AssertionError while resolving it is logged and becomes an empty string so
         // populate can still finish.
         timezoneName = TimeZone.getDefault().getDisplayName(false, 0);
      } catch (AssertionError exception) {
         Logger2.warn("LHeader", "catch an exception while get tz", exception);
         timezoneName = "";
      }

      return timezoneName;
   }

   private void setAppKeyAndTags(String key, List deviceIdList) {
      this.appKey = key;
      // Joins the entries with '/', so ["a","b","c"] gives "a/b/c"; a null or empty list sets tags
      // to "" rather than null, and each entry is cast to String, so a non-String element throws
      // ClassCastException.
      if(deviceIdList != null && !deviceIdList.isEmpty()) {
         StringBuilder builder = new StringBuilder();
         Iterator idIter = deviceIdList.iterator();

         while(idIter.hasNext()) {
            String id = (String)idIter.next();
            if(builder.length() > 0) {
               builder.append('/');
            }

            builder.append(id);
         }

         this.tags = builder.toString();
      } else {
         this.tags = "";
      }
   }

   public final String populate(SdkModule module, String userKey, AtomicInteger primarySwitch, AtomicInteger secondarySwitch, IdProvider provider) {
      // context may be null, as the check before getAppTag shows, but it is passed to the
      // DeviceIdentifier calls unchanged.
      SdkContext context = module.getContext();
      this.hardwareId = DeviceIdentifier.fetchDeviceId(context);
      this.sessionId = DeviceIdentifier.getSecondaryId();
      this.androidId = DeviceIdentifier.getAndroidId(context);
      String appkey = DeviceIdentifier.getDeviceIdCached(context);
      List deviceIdList = DeviceIdentifier.getDeviceIdList(context);
      this.setAppKeyAndTags(appkey, deviceIdList);
      this.networkType = DeviceIdentifier.getDefaultId();
      this.operator = DeviceIdentifier.fetchDeviceId(context);
      boolean ready = DeviceIdProvider.isProviderReady();
      // The three network values are set only when the provider is ready; otherwise they keep what
      // this instance held from an earlier call, or null on a new instance.
      if(ready) {
         this.ipAddress = DeviceIdProvider.getPrimaryId();
         this.bssid = DeviceIdProvider.getSecondaryId();
         this.ssid = DeviceIdProvider.getTertiaryId();
      }

      this.uid = resolveUid();
      this.userKey = userKey;
      this.osVersion = Build.VERSION.RELEASE + "/" + Build.BRAND + "/" + Build.DISPLAY;
      this.deviceModel = Build.MODEL;
      this.appInfo = module.getConfig().getAppInfo();
      this.timeHex = hexTimestamp();
      this.sdkVersion = "1.6.6";
      this.region = "";
      this.timeZone = timeZoneName();
      this.locale = Locale.getDefault().toString();
      // The policy values are cast to String, so a value of another type throws ClassCastException
      // here.
      this.confId = (String)module.getPolicy().getValue("conf.id");
      this.confVersion = (String)module.getPolicy().getValue("conf.version");
      // With a null provider extraInfo keeps its previous value rather than being cleared.
      if(provider != null) {
         this.extraInfo = provider.getId();
      }

      String tag = "";
      if(context != null) {
         tag = AppUtils.getAppTag(context);
      }

      this.clientTag = tag;
      // -1 on a switch means unset; any other value counts as set, and later only the value 1
      // counts as on.
      int statusAndKeyStatus = primarySwitch.get();
      boolean primarySet = statusAndKeyStatus != -1;
      boolean usePrimary = false;
      if(primarySet) {
         usePrimary = true;
      }

      int idGroupSelection = secondarySwitch.get();
      boolean reuseIdentity = false;
      if(idGroupSelection != -1) {
         reuseIdentity = true;
      }

      int fields = 0;
      // primarySwitch wins: when it is set, secondarySwitch is never used, and applyOptions runs
      // with primary=false only when primarySwitch is -1 and secondarySwitch is not.
      if(usePrimary || reuseIdentity) {
         String abFields = (String)module.getPolicy().getValue("sdk.logswitch.regionfield");

         try {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric policy
            // value, so either case leaves the mask at 0 and applyOptions then changes no field.
            fields = Integer.parseInt(abFields);
         } catch (NumberFormatException exception) {
            Logger2.warn("LHeader", "meet exception while parse field option");
            fields = 0;
         }
      }

      boolean primaryOn;
      if(usePrimary) {
         SdkContext ctxt = module.getContext();
         primaryOn = primarySwitch.get() == 1?true:false;
         this.applyOptions(ctxt, fields, primaryOn, true);
      } else if(reuseIdentity) {
         SdkContext ctxt = module.getContext();
         boolean secondaryOn = secondarySwitch.get() == 1;
         this.applyOptions(ctxt, fields, secondaryOn, false);
      }

      return this.toString();
   }

   // Each bit of the field mask selects an identifier group to refresh or clear
   private void applyOptions(Context context, int field, boolean switchOn, boolean primary) {
      // validField is switchOn XOR primary: for the primary switch the value 1 clears the selected
      // fields and any other set value refreshes them, and for the secondary switch it is the
      // reverse. Example: mask 5 (bits 1 and 4) with primarySwitch 1 sets androidId and hardwareId
      // to null.
      boolean validField = switchOn ^ primary;
      if((field & 1) != 0) {
         if(validField) {
            this.androidId = DeviceIdentifier.getAndroidId(context);
         } else {
            this.androidId = null;
         }
      }

      if((field & 2) != 0) {
         if(validField) {
            this.sessionId = DeviceIdentifier.getSecondaryId();
         } else {
            this.sessionId = null;
         }
      }

      if((field & 4) != 0) {
         if(validField) {
            this.hardwareId = DeviceIdentifier.fetchDeviceId(context);
         } else {
            this.hardwareId = null;
         }
      }

      if((field & 8) != 0) {
         if(validField) {
            String appkey = DeviceIdentifier.getDeviceIdCached(context);
            List deviceIdList = DeviceIdentifier.getDeviceIdList(context);
            this.setAppKeyAndTags(appkey, deviceIdList);
         } else {
            // Clearing through bit 8 passes nulls, so appKey becomes null while tags becomes "".
            this.setAppKeyAndTags(null, null);
         }
      }

      if((field & 16) != 0) {
         if(validField) {
            this.networkType = DeviceIdentifier.getDefaultId();
         } else {
            this.networkType = null;
         }
      }

      if((field & 32) != 0) {
         if(validField) {
            this.operator = DeviceIdentifier.fetchDeviceId(context);
         } else {
            this.operator = null;
         }
      }

      if((field & 64) != 0) {
         if(validField) {
            // When refreshing and the provider is not ready, the three network fields keep their
            // values instead of being cleared.
            boolean ready = DeviceIdProvider.isProviderReady();
            if(ready) {
               this.ipAddress = DeviceIdProvider.getPrimaryId();
               this.bssid = DeviceIdProvider.getSecondaryId();
               this.ssid = DeviceIdProvider.getTertiaryId();
            }
         } else {
            this.ipAddress = null;
            this.bssid = null;
            this.ssid = null;
         }
      }

      if((field & 128) != 0) {
         if(validField) {
            this.uid = resolveUid();
         } else {
            this.uid = null;
         }
      }

   }
}
