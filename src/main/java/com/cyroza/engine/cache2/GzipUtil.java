/*
 * Gzip-compresses a byte array in memory for ExceptionRecord.
 */
package com.cyroza.engine.cache2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

final class GzipUtil {
   public static byte[] compress(byte[] data) {
      // Null or empty input is returned unchanged; if writing fails the exception is printed and
      // the bytes written to bos so far are returned.
      if(data != null && data.length != 0) {
         ByteArrayOutputStream bos = new ByteArrayOutputStream();

         try {
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(data);
            gzip.close();
         } catch (IOException exception) {
            exception.printStackTrace();
         }

         return bos.toByteArray();
      } else {
         return data;
      }
   }
}
