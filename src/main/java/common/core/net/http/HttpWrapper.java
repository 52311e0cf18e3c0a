/*
 * Performs one GET per sendRequest call on a new thread named "HttpWrapper". It streams the body
 * into memory while reporting the content length and the bytes received so far. It then makes
 * exactly one result call with the status and the body. Listener callbacks run on that worker
 * thread, not on the caller's.
 */
package common.core.net.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a GET request on a worker thread and reports to its listener.
 */
public final class HttpWrapper {
    public final Context context;
    public final HttpTransListener listener;

    public HttpWrapper(Context context, HttpTransListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void sendRequest(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when opening the connection or getResponseCode fails, so the listener
                // gets -1 and an empty body.
                int rc = -1;
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                HttpURLConnection connection = null;
                // Set only after getInputStream returns. A failure while reading drops the status
                // and any partial bytes. If getInputStream itself throws for an error status such
                // as 404, rc keeps 404 and the body stays empty.
                boolean streamOpened = false;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    rc = connection.getResponseCode();
                    listener.notifyContentLength(connection.getContentLengthLong());
                    try (InputStream in = connection.getInputStream()) {
                        streamOpened = true;
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            body.write(buffer, 0, read);
                            // Reports the running total rather than the chunk size: after two full
                            // 4096-byte reads it passes 8192.
                            listener.notifyRecvProgress(body.size());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (streamOpened) {
                        rc = -1;
                        body.reset();
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                listener.notifyTransResult(rc, body.toByteArray());
            }
        }, "HttpWrapper").start();
    }
}
