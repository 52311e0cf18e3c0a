package com.jallaren.android.nqhttp;

import android.content.Context;

import java.io.ByteArrayOutputStream;

/**
 * State of one HTTP request at a time (the app's NqHttp client): the caller fills url and either
 * postData or a file slice (filePath, fileOffset, fileLength), then runs an HttpThread on it.
 * send(url) is a plain GET whose reply is dropped.
 */
public class HttpRequester {
    public static final int ERROR_IO = 1;
    public static final int ERROR_HTTP = 2;
    public static final int ERROR_STOPPED = 3;

    public final Context context;
    public final HttpCallback callback;
    public volatile boolean running;
    public volatile HttpThread thread;
    public String url;
    public byte[] postData;
    public String filePath;
    public long fileOffset;
    public long fileLength;
    public long bytesSent;
    public long bytesReceived;
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public ByteArrayOutputStream responseBuffer;

    public HttpRequester(Context context, HttpCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Clears the request fields; the timeouts stay.
     */
    public void reset() {
        url = null;
        postData = null;
        filePath = null;
        fileOffset = 0;
        fileLength = 0;
        bytesSent = 0;
        bytesReceived = 0;
        responseBuffer = null;
    }

    /**
     * Starts a GET of url unless a request is running.
     */
    public void send(String url) throws Exception {
        if (running || thread != null) {
            throw new Exception("NqHttpAlreadyRunning");
        }
        reset();
        this.url = url;
        responseBuffer = new ByteArrayOutputStream();
        thread = new HttpThread(this, 2);
        running = true;
        thread.start();
    }

    /**
     * Stops the running request; its callback is not called any more.
     */
    public void stop() {
        running = false;
        HttpThread current = thread;
        thread = null;
        if (current != null) {
            current.interrupt();
        }
    }
}
