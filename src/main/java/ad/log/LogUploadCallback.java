/*
 * Handles the outcome of uploading one entry string, and updates the uploader's shared UploadState
 * to match.
 */
package ad.log;

import android.util.Log;

import app.monitor.AdLog;

import com.android.volley.VolleyError;
import com.bumptech.glide.f;
import com.library.ad.data.net.response.ResultResponse;

/**
 * 日志上传的请求回调
 */
public final class LogUploadCallback extends f {
    public final LogUploader uploader;
    public final String entry;

    public LogUploadCallback(LogUploader monitor, String entry) {
        uploader = monitor;
        this.entry = entry;
    }

    /**
     * On a true result, the entry is recorded and the uploading flag is cleared before
     * retryPending() is called. A false result only clears the flag.
     */
    @Override
    public final void h(Object response) {
        if (((ResultResponse) response).getResult()) {
            AdLog.debug("日志上传成功");
            ((UploadState) uploader.state).addEntry(entry);
            ((UploadState) uploader.state).uploading = false;
            uploader.retryPending();
        } else {
            AdLog.debug("日志上传失败，服务端返回错误");
            ((UploadState) uploader.state).uploading = false;
        }
    }

    /**
     * Any request error logs the stack trace and clears the flag without recording the entry.
     */
    @Override
    public final void f(VolleyError error) {
        AdLog.debug("日志上传失败");
        AdLog.info("onError", Log.getStackTraceString(error));
        ((UploadState) uploader.state).uploading = false;
    }
}
