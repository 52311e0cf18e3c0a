/*
 * Helpers that end an HttpURLConnection while swallowing runtime failures, and write name/value
 * pairs as a form-data request body ending with the closing boundary.
 */
package com.cyroza.engine.http.util;

import com.cyroza.engine.model.NameValue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Connection and body helpers. Multipart bodies use the boundary "******" that
 * MultipartConnection declares.
 */
public final class StreamUtils {
    private static final String BOUNDARY = "******";

    private StreamUtils() {
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public static void writeMultipart(OutputStream out, List<NameValue> params) throws IOException {
        if (out == null) return;
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (NameValue nv : params) {
                // Each pair becomes one part: the boundary line, a Content-Disposition header
                // naming it, a blank line, then the value.
                sb.append("--").append(BOUNDARY).append("\r\n")
                  .append("Content-Disposition: form-data; name=\"").append(nv.getName()).append("\"\r\n\r\n")
                  .append(nv.getValue()).append("\r\n");
            }
        }
        // The closing marker is written even for null or empty params, so the body is never left
        // unterminated.
        sb.append("--").append(BOUNDARY).append("--\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
        // The stream is closed here, so callers must not write to it afterwards.
        out.close();
    }
}
