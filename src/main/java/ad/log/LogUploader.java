package ad.log;

import android.content.Context;
import android.text.TextUtils;

import app.monitor.AdLog;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.library.ad.data.net.response.ResultResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Uploads the ad log file when it is due: the log's text is posted to uploadUrl and the reply
 * (java.util.Properties, result=true when the server kept it) goes to a LogUploadCallback. With no
 * uploadUrl the log stays on the device. CloudReporter uses the same holder (kind 9) for its retry
 * worker, context and handler; DispatchTask kind 1, which that worker posts when its run ends,
 * reads the holder as an AdHolder, and an uploader holds no ad.
 */
public final class LogUploader extends AdHolder {
    /**
     * The ad-log server; the app configures none, so it is empty unless a run sets it.
     */
    public static String uploadUrl = "";

    public final int kind;
    public Object state;
    public Object context;
    public Object handler;
    public Object worker;
    private RequestQueue queue;

    public LogUploader(int kind) {
        super(null);
        this.kind = kind;
    }

    public void upload() {
        UploadState current = (UploadState) state;
        if (TextUtils.isEmpty(uploadUrl)) {
            AdLog.debug("没有日志上传地址，日志保留在本地", current.logFile);
            current.uploading = false;
            return;
        }
        String text;
        try {
            synchronized (current) {
                text = new String(Files.readAllBytes(current.logFile.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
            current.uploading = false;
            return;
        }
        LogUploadCallback callback = new LogUploadCallback(this, text);
        if (queue == null) {
            queue = Volley.newRequestQueue((Context) context);
        }
        queue.add(new Request<ResultResponse>(Request.Method.POST, uploadUrl, callback::f) {
            @Override
            public byte[] getBody() {
                return text.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            protected Response<ResultResponse> parseNetworkResponse(NetworkResponse response) {
                Properties reply = new Properties();
                try {
                    reply.load(new ByteArrayInputStream(response.data));
                } catch (IOException e) {
                    return Response.error(new com.android.volley.ParseError(e));
                }
                ResultResponse result = new ResultResponse();
                result.result = Boolean.parseBoolean(reply.getProperty("result", "false").trim());
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(ResultResponse response) {
                callback.h(response);
            }
        });
    }

    /**
     * Starts another upload when the log is over its size limit and none is running.
     */
    public void retryPending() {
        UploadState current = (UploadState) state;
        if (!current.uploading && current.logFile.length() > current.maxFileSize) {
            current.beginUpload();
            upload();
        }
    }
}
