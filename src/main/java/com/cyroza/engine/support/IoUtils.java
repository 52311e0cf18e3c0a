/*
 * Reads a whole byte stream into a string, reads the first bytes of a file, writes a byte array to
 * a file, and closes resources without letting close failures escape. readText decodes through
 * copyStream and then closes both streams itself. The file helpers open their own stream and
 * release it through closeQuietly in a finally block, so callers never close anything these
 * methods open.
 */
package com.cyroza.engine.support;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Stream helpers.
 */
public final class IoUtils {

    /**
     * The caller's stream is closed here even on success, so it cannot be reused after this call
     * returns.
     */
    public static String readText(InputStream inputStream, String encoding) throws IOException {
        StringWriter writer = new StringWriter();
        try {
            copyStream(inputStream, writer, encoding);
            return writer.toString();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(writer);
        }
    }

    private static void copyStream(
            InputStream input,
            Writer output,
            String encoding) throws IOException {
        // A null encoding falls back to UTF-8; an unknown charset name makes the InputStreamReader
        // constructor throw UnsupportedEncodingException.
        Reader in = new InputStreamReader(input, encoding == null ? "UTF-8" : encoding);
        // Copies in 8192-char chunks until read returns -1 at end of stream, writing only the
        // count actually read on each pass.
        char[] buffer = new char[8 * 1024];
        int bytes_read;
        while ((bytes_read = in.read(buffer)) != -1) {
            output.write(buffer, 0, bytes_read);
        }
    }

    public static byte[] readHeader(File file) throws IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The returned array is always 4 long, whatever the file's size.
            byte[] buffer = new byte[4];
            int offset = 0;
            fis.read(buffer, offset, buffer.length);
            return buffer;
        } finally {
            closeQuietly(fis);
        }
    }

    public static void writeBytes(byte[] data, File file, boolean append) throws IOException {
        FileOutputStream fos = null;
        try {
            // With append true the bytes go after the file's existing contents; otherwise the file
            // is truncated first.
            fos = new FileOutputStream(file, append);
            fos.write(data);
            fos.flush();
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Null is ignored, an IOException from close is logged, and NoSuchMethodError or VerifyError
     * are swallowed, so none of these reach the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                Logger2.log("IOUtils", "close meets exception", ioe);
            } catch (NoSuchMethodError e) {
                // ignored
            } catch (VerifyError e) {
                // ignored
            }
        }
    }

}
