/*
 * Serves a list of files as input streams chosen by index. Without a header each file is opened
 * directly. With a header the whole file is read into memory and returned as a
 * ByteArrayInputStream that starts with the header bytes followed by the file minus its first four
 * bytes.
 */
package com.cyroza.engine.cache2;

import com.cyroza.engine.scan.source.StreamSource;
import com.cyroza.engine.support.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

public final class FileStreamSource implements StreamSource {
   private final List files;
   private final byte[] header;

   public FileStreamSource(List files, byte[] header) {
      this.files = files;
      this.header = header;
   }

   @Override
   public final int count() {
      // -1 marks a missing list, distinct from 0 for an empty one.
      return this.files != null?this.files.size():-1;
   }

   @Override
   public final InputStream openStream(int index) throws FileNotFoundException {
      // A null list or an index outside 0..size-1 returns null rather than throwing.
      if(this.files != null && index >= 0 && index < this.files.size()) {
         File f = (File)this.files.get(index);
         f.getPath();
         // The header path holds the whole file in memory and returns null for a file shorter than
         // four bytes or on any exception, while the direct path throws FileNotFoundException for
         // a missing file.
         if(this.header != null) {
            ByteArrayOutputStream baos = null;
            FileInputStream fis = null;

            ByteArrayInputStream result;
            try {
               baos = new ByteArrayOutputStream();
               fis = new FileInputStream(f);
               // The first four bytes of the file are replaced by the header
               if(fis.skip(4L) != 4L) {
                  return null;
               }

               baos.write(this.header);
               // The rest of the file is copied in 5120-byte chunks; the size only affects how
               // many reads are made.
               byte[] buf1 = new byte[5120];

               int read;
               while((read = fis.read(buf1)) != -1) {
                  baos.write(buf1, 0, read);
               }

               baos.flush();
               result = new ByteArrayInputStream(baos.toByteArray());
            } catch (Exception exception) {
               exception.printStackTrace();
               return null;
            } finally {
               // Both streams are closed on every path; the returned stream holds its own byte
               // array and needs no open file.
               IoUtils.closeQuietly(fis);
               IoUtils.closeQuietly(baos);
            }

            return result;
         } else {
            return new FileInputStream(f);
         }
      } else {
         return null;
      }
   }

   @Override
   public final String getFileName(int index) {
      // Uses the same bounds as openStream and returns null outside them.
      return this.files != null && index >= 0 && index < this.files.size()?((File)this.files.get(index)).getName():null;
   }
}
