/*
 * Runs one HttpRequester request on its own thread. It opens an HttpURLConnection with the
 * requester's url and timeouts. For modes 0 and 1 it streams a POST body in pieces of up to 8192
 * bytes and reports progress; it then reads the status and, on a 2xx reply, reads the body. The
 * outcome is 0, ERROR_HTTP or ERROR_IO. The thread shares running, thread, bytesSent,
 * bytesReceived and responseBuffer with its requester, and onFinished is called only while the
 * requester is still running and still points at this thread.
 */
package com.jallaren.android.nqhttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs the request of an HttpRequester: mode 0 posts postData, mode 1 posts the file slice,
 * any other mode is a GET. The callback hears the sent bytes, the start of the reply and the end.
 */
public class HttpThread extends Thread {
    public final HttpRequester requester;
    public final int mode;

    public HttpThread(HttpRequester requester, int mode) {
        super("nqhttp");
        this.requester = requester;
        this.mode = mode;
    }

    @Override
    public void run() {
        HttpRequester r = requester;
        // status stays 0 unless a non-2xx code or an exception changes it, and reply stays null on
        // every failure path.
        int status = 0;
        byte[] reply = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(r.url).openConnection();
            connection.setConnectTimeout(r.connectTimeout);
            connection.setReadTimeout(r.readTimeout);
            if (mode == 0 || mode == 1) {
                byte[] body = mode == 0 ? r.postData : readSlice(r.filePath, r.fileOffset, r.fileLength);
                // A null postData, or a null slice, is sent as an empty POST body with a declared
                // length of 0.
                if (body == null) {
                    body = new byte[0];
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // The declared length is taken from body after the null case is resolved, so it
                // matches the bytes the loop below writes out in full.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                int offset = 0;
                // For example, a 20000-byte body goes out as 8192, 8192 and 3616 bytes, with
                // onProgress(8192), (16384) and (20000); the loop also ends early once stop()
                // clears running.
                while (offset < body.length && r.running) {
                    int n = Math.min(8192, body.length - offset);
                    out.write(body, offset, n);
                    offset += n;
                    r.bytesSent = offset;
                    if (r.callback != null) {
                        r.callback.onProgress(offset);
                    }
                }
                out.close();
            }
            // For a GET this call sends the request, and for a POST it waits for the reply; in
            // both cases it blocks until the status arrives or a timeout throws.
            int code = connection.getResponseCode();
            if (r.callback != null && r.running) {
                r.callback.onResponseReceived();
            }
            // Only 200..299 count as success; for example, 404 / 100 is 4, so the status becomes
            // ERROR_HTTP and no body is read.
            if (code / 100 != 2) {
                status = HttpRequester.ERROR_HTTP;
            } else {
                // send() always sets responseBuffer, and the fresh buffer covers callers that run
                // the thread without one.
                ByteArrayOutputStream buffer = r.responseBuffer != null ? r.responseBuffer : new ByteArrayOutputStream();
                InputStream in = connection.getInputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1 && r.running) {
                    buffer.write(chunk, 0, n);
                    r.bytesReceived += n;
                }
                in.close();
                reply = buffer.toByteArray();
            }
        } catch (Exception e) {
            // Any exception maps to ERROR_IO, including a malformed URL, a timeout or a file error
            // in readSlice.
            status = HttpRequester.ERROR_IO;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The result is read before the fields are cleared. The thread == this test drops the
        // result of a thread that stop() detached or that a later send() replaced.
        boolean wasRunning = r.running && r.thread == this;
        // Only the owning thread clears the shared fields, so a thread that was replaced cannot
        // reset a newer request.
        if (r.thread == this) {
            r.thread = null;
            r.running = false;
        }
        if (wasRunning && r.callback != null) {
            r.callback.onFinished(status, reply);
        }
    }

    static byte[] readSlice(String path, long offset, long length) throws java.io.IOException {
        RandomAccessFile file = new RandomAccessFile(path, "r");
        try {
            // The slice is clamped to what the file holds. For example, a 100-byte file with
            // offset 80 and length 50 gives 20 bytes, and an offset past the end gives 0 bytes.
            long size = Math.max(0, Math.min(length, file.length() - offset));
            byte[] data = new byte[(int) size];
            file.seek(offset);
            file.readFully(data);
            return data;
        } finally {
            file.close();
        }
    }
}
