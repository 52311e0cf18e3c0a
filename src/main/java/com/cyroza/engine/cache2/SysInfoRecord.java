/*
 * Gathers OS and hardware descriptors into a JSON object, Base64-encodes its text and writes it
 * after "#SYSINFO;" on one line. Values come from Build fields, from readSystemProperty, which
 * first checks System.getProperty and then runs getprop, and from the first "version " token of
 * /proc/version read through cat. Every toString call rebuilds the JSON and starts at least one
 * child process, so it is not a cheap call.
 */
package com.cyroza.engine.cache2;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.cyroza.engine.support.IoUtils;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public final class SysInfoRecord extends HeaderBase {
   @Override
   public final String serialize() {
      return this.toString();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("#SYSINFO;").append(StringUtils.nullToEmpty(buildSysInfo()));
      return sb.toString();
   }

   private static String buildSysInfo() {
      JSONObject sysInfoJson = new JSONObject();

      try {
         int sdkInt = Build.VERSION.SDK_INT;
         String baseOS = Build.VERSION.BASE_OS;
         String securityPatch = Build.VERSION.SECURITY_PATCH;
         // Each value passes through nullToEmpty because JSONObject.put with a null value removes
         // the key instead of storing it.
         sysInfoJson.put("manufacturer", StringUtils.nullToEmpty(Build.MANUFACTURER));
         sysInfoJson.put("name", StringUtils.nullToEmpty(Build.PRODUCT));
         sysInfoJson.put("base_os", StringUtils.nullToEmpty(baseOS));
         sysInfoJson.put("platform", StringUtils.nullToEmpty(readSystemProperty(3)));
         sysInfoJson.put("sdk", StringUtils.nullToEmpty(String.valueOf(sdkInt)));
         sysInfoJson.put("incremental", StringUtils.nullToEmpty(Build.VERSION.INCREMENTAL));
         sysInfoJson.put("security_patch", StringUtils.nullToEmpty(securityPatch));
         sysInfoJson.put("kernel_version", StringUtils.nullToEmpty(readKernelVersion()));
      } catch (JSONException e) {
         // A JSONException leaves the keys added so far in place and the object is still encoded.
         Logger2.error("SILog", "getSysInfo meets exception", e);
      }

      byte[] sysInfoBytes = sysInfoJson.toString().getBytes();
      // getBytes uses the platform default charset, and flag 2 is NO_WRAP so the output has no
      // line breaks.
      return Base64.encodeToString(sysInfoBytes, 2);
   }

   private static String readKernelVersion() {
      String version = "";
      Process proc = null;
      InputStreamReader inputStreamReader = null;
      BufferedReader bufReader = null;

      try {
         proc = Runtime.getRuntime().exec("cat /proc/version");
         inputStreamReader = new InputStreamReader(proc.getInputStream());
         bufReader = new BufferedReader(inputStreamReader, 8192);
         StringBuilder builder = new StringBuilder();

         String line;
         // Lines are joined with no separator, and the version is the text after the first
         // "version " up to the next space, so "Linux version 5.10.43 #1 SMP" gives "5.10.43".
         while((line = bufReader.readLine()) != null) {
            builder.append(line);
         }

         String state = builder.toString();
         if(!TextUtils.isEmpty(state)) {
            int versionIndex = state.indexOf("version ");
            // An index of 0 is treated like not found, so text that starts with "version " also
            // returns "".
            if(versionIndex <= 0) {
               return version;
            }

            // 8 is the length of "version ", and 32 below is the character code of a space.
            versionIndex += 8;
            String state1 = state.substring(versionIndex);
            int end = state1.indexOf(32);
            // With no space after the version, or one right at its start, the tail is cut to its
            // first 12 characters, so "abc" stays "abc".
            if(end <= 0) {
               if(state1.length() > 12) {
                  version = state1.substring(0, 12);
               } else {
                  version = state1;
               }

               return version;
            }

            version = state1.substring(0, end);
         }
      } catch (IOException exception) {
         Logger2.error("SILog", "getKernelVersion meets exception", exception);
      } finally {
         // The readers are closed and the process destroyed on every path, including the early
         // returns above.
         IoUtils.closeQuietly(bufReader);
         IoUtils.closeQuietly(inputStreamReader);
         if(proc != null) {
            proc.destroy();
         }
      }

      return version;
   }

   private static String readSystemProperty(int whichProp) {
      String propValue = "";
      String propName = null;
      // Only 1, 2 and 3 map to property names; any other number returns "" without running a
      // process.
      switch(whichProp) {
      case 1:
         propName = "ro.build.version.base_os";
         break;
      case 2:
         propName = "ro.build.version.security_patch";
         break;
      case 3:
         propName = "ro.board.platform";
         break;
      default:
         return "";
      }

      propValue = System.getProperty(propName);
      // A non-empty Java system property is used directly; otherwise getprop is run for the same
      // name.
      if(!TextUtils.isEmpty(propValue)) {
         return propValue;
      } else {
         Process process = null;
         InputStreamReader streamReader = null;
         BufferedReader bufReader = null;

         try {
            if(1 == whichProp) {
               process = Runtime.getRuntime().exec("getprop ro.build.version.base_os");
            } else if(2 == whichProp) {
               process = Runtime.getRuntime().exec("getprop ro.build.version.security_patch");
            } else if(3 == whichProp) {
               process = Runtime.getRuntime().exec("getprop ro.board.platform");
            }

            streamReader = new InputStreamReader(process.getInputStream());
            bufReader = new BufferedReader(streamReader, 2048);
            // Only the first output line is read; readLine gives null when there is no output, and
            // after an IOException or RuntimeException propValue keeps the empty or null value
            // from System.getProperty.
            propValue = bufReader.readLine();
         } catch (IOException ioException) {
            Logger2.error("SILog", "getSysProp meets exception", ioException);
         } catch (RuntimeException runtimeException) {
            Logger2.warn("SILog", "catch an RuntimeException", runtimeException);
         } finally {
            IoUtils.closeQuietly(bufReader);
            IoUtils.closeQuietly(streamReader);
            if(process != null) {
               process.destroy();
            }
         }

         return propValue;
      }
   }
}
