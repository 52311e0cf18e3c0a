/*
 * Adapts a connected HttpURLConnection to HttpResponse. The status and body come from the
 * connection, headers are read only when asked for, and close disconnects through StreamUtils.
 */
package com.cyroza.engine.http.response;

import com.cyroza.engine.http.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * HttpResponse over a connected HttpURLConnection; close disconnects it.
 */
public final class HttpURLConnectionResponse implements HttpResponse {
    private final HttpURLConnection connection;

    public HttpURLConnectionResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final int getStatusCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public final HttpBody getBody() throws IOException {
        int code = connection.getResponseCode();
        // Codes of 400 and up are read from the error stream, because getInputStream throws for
        // them. getErrorStream can return null when the server sent no body.
        final InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new HttpBody() {
            @Override
            public InputStream getStream() {
                return stream;
            }

            @Override
            public Header getEncoding() {
                // Each call reads the header afresh from the connection.
                return header("Content-Encoding");
            }

            @Override
            public Header getContentType() {
                return header("Content-Type");
            }
        };
    }

    private HttpBody.Header header(final String name) {
        String v = connection.getHeaderField(name);
        // An absent header becomes an empty value, so callers can compare strings without a null
        // check.
        final String value = v == null ? "" : v;
        return new HttpBody.Header() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getValue() {
                return value;
            }
        };
    }

    @Override
    public final void close() {
        StreamUtils.disconnect(connection);
    }
}
