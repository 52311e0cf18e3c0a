/*
 * Sends the files listed in upload_info.txt one at a time, each as an HTTP request carrying a
 * slice of the file, and retries the current one after a failure. startWithFile loads the entries
 * and starts the first one. Each onFinished either removes the sent entry, rewrites the file with
 * what remains and sends the next, or retries. When the list runs out or the retries are used up,
 * it stops and posts a DispatchTask for its LogUploader owner to that owner's handler. The
 * cloud_report_apk_need_retry preference records whether unsent entries were left behind.
 */
package app.pelnovan;

import android.content.Context;
import android.support.v4.media.StringHelpers;
import android.text.TextUtils;

import ad.log.LogUploader;
import app.power.DeviceInfo;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import app.task.DispatchTask;

import com.jallaren.android.nqhttp.HttpCallback;
import com.jallaren.android.nqhttp.HttpRequester;
import com.jallaren.android.nqhttp.HttpThread;
import com.jallaren.antivirus.util.NQSPFManager$EnumCloudPassage;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class RetryUploader implements HttpCallback {

    /**
     * The base URL and query string from buildReportUrl; sendNextEntry appends per-entry
     * parameters to it.
     */
    public String reportUrl;
    /**
     * Consecutive failures of the current entry; reset to 0 when an entry succeeds or a new list
     * starts.
     */
    public int retryCount;
    public LogUploader owner;
    public HttpRequester httpClient;
    /**
     * Pending entries, head first; the head is the one in flight.
     */
    public ArrayList entries;
    public Context context;
    /**
     * When true, successes neither rewrite upload_info.txt nor clear the retry flag; startWithFile
     * always sets it to false.
     */
    public boolean fromStorage;

    /**
     * Appends fixed query parameters and the scan_id saved in preferences, or -1 when none is
     * saved, giving for example base?biz_id=101&...&is_cracked=0&scan_id=-1.
     */
    public static String buildReportUrl(Context ctx, String baseUrl) {
        StringBuilder sb = StringHelpers.newBuilder(baseUrl, 
            "?biz_id=101&edition_id=43161&uid=&ext=apk&type=2&is_cracked=0");
        String channel = DeviceInfo.appId;

        String scanId = ((PrefsStore) ComponentHub.getInstance(ctx).cloudPassagePrefs).getString(NQSPFManager$EnumCloudPassage.scan_id, "-1");
        sb.append("&scan_id=" + scanId);

        return sb.toString();
    }

    /**
     * Reads the whole file as UTF-8. A missing or unreadable file yields an empty string, which
     * startWithFile turns into an empty list; only a failure to close is thrown.
     */
    public static String readFileText(String filePath) throws IOException {
        String content;
        BufferedInputStream bis = null;

        try {
            try {
                File file = new File(filePath);
                bis = new java.io.BufferedInputStream(new java.io.FileInputStream(file), 4096);
                int fileSize = (int) file.length();
                byte[] buf = new byte[fileSize];
                bis.read(buf, 0, fileSize);
                content = new String(buf, "utf-8");
            } catch (java.io.IOException e) {
                e.printStackTrace();
                content = "";
            }
        } finally {
            if (bis != null) {
                bis.close();
            }
        }
        return content;
    }

    @Override
    public final void onResponseReceived() {
    }

    @Override
    public final void onProgress(long progress) {
        LogUploader logUploader = owner;
        logUploader.getClass();
    }

    @Override
    public final void onFinished(int statusCode, byte[] responseData) {
        LogUploader logUploader = owner;
        Context ctx = context;
        
        if (statusCode != 0) {
            retryCount++;
            // retryCount goes 1, 2, 3 with a resend each time; at 4 the entry is given up, the
            // retry flag is set, the list is cleared and the owner is notified.
            if (retryCount > 3) {
                ((PrefsStore) ComponentHub.getInstance(ctx).jallarenPrefs).putBoolean(
                    NQSPFManager$EnumJallaRen.cloud_report_apk_need_retry, Boolean.TRUE);
                cancel();
                logUploader.getClass();
                DispatchTask task = new DispatchTask(logUploader, 1);
                ((CloudHandler) logUploader.handler).post(task);
            } else {
                try {
                    sendNextEntry();
                } catch (Exception e) {
                    e.printStackTrace();
                    ((PrefsStore) ComponentHub.getInstance(ctx).jallarenPrefs).putBoolean(
                        NQSPFManager$EnumJallaRen.cloud_report_apk_need_retry, Boolean.TRUE);
                    cancel();
                    logUploader.getClass();
                    DispatchTask task = new DispatchTask(logUploader, 1);
                    ((CloudHandler) logUploader.handler).post(task);
                }
            }
            return;
        }

        ArrayList list = entries;
        // This relies on the sent entry being at index 0, which holds because sendNextEntry always
        // sends entries.get(0).
        list.remove(0);

        if (!fromStorage) {
            ((PrefsStore) ComponentHub.getInstance(ctx).jallarenPrefs).putBoolean(
                NQSPFManager$EnumJallaRen.cloud_report_apk_need_retry, Boolean.FALSE);
            // The file is deleted and then rewritten with the remaining entries, so after each
            // success it lists only what is still unsent.
            String filePath = ctx.getFilesDir() + "/upload_info.txt";
            File file = new java.io.File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }

        try {
            if (!fromStorage) {
                CloudReporter.writeUploadInfo(list, ctx);
            }
            retryCount = 0;
            sendNextEntry();
        } catch (Exception e2) {
            e2.printStackTrace();
            ((PrefsStore) ComponentHub.getInstance(ctx).jallarenPrefs).putBoolean(
                NQSPFManager$EnumJallaRen.cloud_report_apk_need_retry, Boolean.TRUE);
            cancel();
            logUploader.getClass();
            DispatchTask task = new DispatchTask(logUploader, 1);
            ((CloudHandler) logUploader.handler).post(task);
        }
    }

    /**
     * Stops any request in flight and empties the list. httpClient is left null, so startWithFile
     * must create a new requester before anything is sent again.
     */
    public final void cancel() {
        if (httpClient != null) {
            httpClient.stop();
            httpClient = null;
        }

        if (entries != null) {
            entries.clear();
        }
    }

    /**
     * Sends entries.get(0) without removing it; when the list is empty or null it cancels and
     * posts a DispatchTask to the owner instead. The URL adds p, time, package_name (when
     * non-empty) and filesha1 to reportUrl. It needs the httpClient set by startWithFile and
     * throws if that requester is still busy.
     */
    public final void sendNextEntry() throws Exception {
        if (entries != null && entries.size() > 0) {
            UploadEntry entry = (UploadEntry) entries.get(0);

            StringBuilder sb = new StringBuilder();
            sb.append(reportUrl);
            String pageSpec = entry.pageSpec;
            if (pageSpec == null) {
                pageSpec = "";
            }
            sb.append("&p=" + pageSpec);
            StringBuilder urlBuilder = StringHelpers.newBuilder(sb.toString(), "&time=");
            urlBuilder.append(java.lang.System.currentTimeMillis());
            
            if (!TextUtils.isEmpty(entry.packageName)) {
                urlBuilder.append("&package_name=" + entry.packageName);
            }

            sb = new StringBuilder(urlBuilder.toString());
            sb.append("&filesha1=");
            String sha1 = entry.sha1;
            if (sha1 == null) {
                sha1 = "";
            }
            sb.append(sha1);
            String fullUrl = sb.toString();

            // pageSpec is "index/count": only that slice of the file is sent
            int chunkIndex = 1;
            int chunkSize = -1;
            
            String[] parts = (entry.pageSpec != null ? entry.pageSpec : "").split("/");
            // Example: totalCount 1000 with pageSpec 2/3 gives a slice of 333 bytes at offset 333,
            // while 3/3 starts at 666 and takes the remaining 334. An empty or malformed pageSpec
            // falls back to 1/1, which is all of totalCount from offset 0.
            if (parts.length == 2) {
                // A non-numeric part throws NumberFormatException, which the callers handle by
                // setting the retry flag and stopping.
                chunkIndex = Integer.valueOf(parts[0]);
                chunkSize = Integer.valueOf(parts[1]);
            }
            if (chunkSize <= 0) {
                chunkSize = 1;
            }
            if (chunkIndex <= 0) {
                chunkIndex = 1;
            }

            int totalCount = Integer.valueOf(entry.totalCount);
            int chunkDataSize = totalCount / chunkSize;
            int chunkOffset = (chunkIndex - 1) * chunkDataSize;
            
            if (chunkIndex == chunkSize) {
                chunkDataSize = totalCount - chunkOffset;
            }

            HttpRequester requester = httpClient;
            String filePath = entry.filePath;

            if (requester.running || requester.thread != null) {
                throw new Exception("NqHttpAlreadyRunning");
            }

            requester.reset();
            requester.responseBuffer = new java.io.ByteArrayOutputStream();
            requester.url = fullUrl;
            requester.filePath = filePath;
            requester.fileOffset = chunkOffset;
            requester.fileLength = chunkDataSize;
            requester.bytesSent = 0;
            requester.bytesReceived = 0;
            HttpThread requestThread = new HttpThread(
                requester, 1);
            requester.thread = requestThread;
            try {
                requester.running = true;
                requester.thread.start();
            } catch (Exception e) {
                // Resets the requester to idle if the thread cannot start, before passing the
                // error up.
                requester.thread = null;
                requester.running = false;
                throw e;
            }
        } else {
            cancel();
            LogUploader logUploader = owner;
            logUploader.getClass();
            DispatchTask task = new DispatchTask(logUploader, 1);
            ((CloudHandler) logUploader.handler).post(task);
        }
    }

    /**
     * Replaces any earlier request with a new HttpRequester, reloads the list from upload_info.txt
     * and sends the first entry. A send error sets the retry flag, clears the list and is
     * rethrown; onUploadDone catches it and discards this worker.
     */
    public final void startWithFile(String baseUrl) throws Exception {
        if (httpClient != null) {
            httpClient.stop();
            httpClient = null;
        }

        HttpRequester requester = new HttpRequester(context, this);
        httpClient = requester;
        reportUrl = baseUrl;
        ArrayList list = entries;
        // entries must already exist; onUploadDone creates it together with the worker.
        list.clear();

        String line = "";
        try {
            String filePath = context.getFilesDir() + "/upload_info.txt";
            line = readFileText(filePath);

            for (String entryStr : line.split("\n")) {
                String[] fields = entryStr.split("###");
                // Lines with fewer than five ### fields, such as the empty piece after the final
                // newline, are skipped.
                if (fields.length >= 5) {
                    UploadEntry entry = new UploadEntry();
                    entry.packageName = fields[0];
                    entry.filePath = fields[1];
                    entry.totalCount = fields[2];
                    entry.pageSpec = fields[3];
                    entry.sha1 = fields[4];
                    entries.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fromStorage = false;
        try {
            retryCount = 0;
            sendNextEntry();
            return;
        } catch (Exception e2) {
            ((PrefsStore) ComponentHub.getInstance(context).jallarenPrefs).putBoolean(
                NQSPFManager$EnumJallaRen.cloud_report_apk_need_retry, Boolean.TRUE);
            cancel();
            throw e2;
        }
    }
}
