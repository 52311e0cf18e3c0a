package ad.log;

import app.monitor.AdLog;

/**
 * Uploads the ad log file when it is due. The app has no ad-log server configured, so an upload
 * keeps the log on the device and ends at once. CloudReporter uses the same holder (kind 9) for
 * its retry worker, context and handler.
 */
public final class LogUploader {
    public final int kind;
    public Object state;
    public Object context;
    public Object handler;
    public Object worker;

    public LogUploader(int kind) {
        this.kind = kind;
    }

    public void upload() {
        UploadState current = (UploadState) state;
        AdLog.debug("没有日志上传地址，日志保留在本地", current.logFile);
        current.uploading = false;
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
