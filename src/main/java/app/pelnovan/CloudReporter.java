/*
 * Runs one cloud scan report: it builds a request payload on a worker thread, posts it over HTTP,
 * parses the reply and, over Wi-Fi, starts sending the flagged files. startUpload launches a
 * CloudWorker, which fills payload and posts message 1100 to handler, and CloudHandler then calls
 * startHttpUpload. The HttpCallback methods time the exchange and pass the reply to another
 * CloudWorker, which parses it into uploadTask and posts 1101. That leads to onUploadDone, which
 * records the flagged entries in upload_info.txt and hands them to a RetryUploader. The volatile
 * running flag is shared across these threads and lets each stage stop once the run has been
 * released.
 */
package app.pelnovan;

import android.accounts.NetworkErrorException;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.media.StringHelpers;
import android.text.TextUtils;

import ad.log.LogUploader;
import app.power.AppUtils;
import app.power.DeviceInfo;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.jallaren.android.nqhttp.HttpCallback;
import com.jallaren.android.nqhttp.HttpRequester;
import com.jallaren.android.nqhttp.HttpThread;
import com.jallaren.antivirus.scan.CloudScanTask;
import com.jallaren.antivirus.util.NQSPFManager$EnumCloudPassage;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;

import upload.UploadTask;

public final class CloudReporter implements HttpCallback {
    /**
     * Cleared by releaseAll when a run ends.
     */
    public static CloudReporter instance;
    /**
     * Written and read from several threads, hence volatile; release clears it, and the workers
     * only post their next message while it is true.
     */
    public volatile boolean running;
    public HttpRequester httpRequest;
    public ArrayList pendingEntries;
    /**
     * Holds the built request before the post and the raw reply after it; startHttpUpload and the
     * parse step each set it back to null once consumed.
     */
    public byte[] payload;
    public int uploadType;
    public String serverResponse;
    public Context context;
    public UploadTask uploadTask;
    public int totalBytes;
    /**
     * Timing state for types 16 and 31: 1 after the post starts, 2 once the connection reports
     * progress, 3 once all totalBytes are sent, and 0 after the reply; startTime marks the start
     * of the current span.
     */
    public int phase;
    public Long startTime;
    /**
     * Its b member is used as the PrefsStore that the timings are written to.
     */
    public io.grpc.a_2 statsTracker;
    public LogUploader retryManager;
    public CloudScanTask scanner;
    /**
     * Messages 1100 and 1101 are sent here so that startHttpUpload and onUploadDone run on the
     * handler's thread.
     */
    public CloudHandler handler;

    /**
     * Collects the device fields sent with each report. IMEI and IMSI are always empty,
     * isAllowInstallOther is derived from the install_non_market_apps setting (read as 0 when
     * unset), and isRootPower comes from isRooted.
     */
    public static ContentValues buildUploadValues(CloudReporter reporter) {
        ContentValues values = new ContentValues();
        
        values.put("IMEI", "");
        values.put("IMSI", "");

        int status = Settings.Secure.getInt(reporter.context.getContentResolver(), "install_non_market_apps", 0);
        values.put("isAllowInstallOther", Boolean.valueOf(status == 0));

        values.put("isRootPower", isRooted());

        return values;
    }

    /**
     * Runs on the handler once a reply has been parsed. It marks the run finished and tells the
     * scan listener with code 0, then either saves the flagged entries and starts uploading them
     * or deletes a stale upload_info.txt, and finally releases everything. uploadTask must be set,
     * or the first line throws.
     */
    public static void onUploadDone(CloudReporter reporter) {
        reporter.uploadTask.getClass();
        reporter.running = false;
        // The parsed upload URL is kept as serverResponse and, when non-empty, stored in
        // preferences for the RetryUploader.
        reporter.serverResponse = reporter.uploadTask.uploadUrl;

        if (reporter.scanner != null && reporter.scanner.listener != null) {
            reporter.scanner.listener.onScanCloudDone(0);
        }

        ArrayList entries = reporter.uploadTask.suspectEntries;
        // Detaching the list first means that clearing the task in releaseAll does not clear the
        // entries being written.
        reporter.uploadTask.suspectEntries = null;

        if (entries != null && entries.size() > 0) {
            try {
                // If the file cannot be written, the run is released without storing the URL or
                // starting any upload.
                writeUploadInfo(entries, reporter.context);
            } catch (Exception e) {
                e.printStackTrace();
                reporter.releaseAll();
                return;
            }
            if (!TextUtils.isEmpty(reporter.serverResponse)) {
                ((PrefsStore) ComponentHub.getInstance(reporter.context).jallarenPrefs).putString(NQSPFManager$EnumJallaRen.upload_suspect_2_server_url, reporter.serverResponse);
                boolean onWifi;
                try {
                    ConnectivityManager cm = (ConnectivityManager) reporter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo info = cm.getActiveNetworkInfo();
                    // With no active network, getActiveNetworkInfo returns null; the call then
                    // throws, and the catch treats that as not on Wi-Fi.
                    onWifi = info.getType() == cm.TYPE_WIFI;
                } catch (Exception e1) {
                    onWifi = false;
                }
                // Pending reports are sent on only over Wi-Fi
                if (onWifi) {
                    // The LogUploader is created on first use, and it posts its completion task to
                    // this reporter's handler.
                    if (reporter.retryManager == null) {
                        LogUploader uploader = new LogUploader(9);
                        uploader.worker = null;
                        uploader.context = reporter.context;
                        uploader.handler = reporter.handler;
                        reporter.retryManager = uploader;
                    }

                    LogUploader manager = reporter.retryManager;
                    Context managerContext = (Context) manager.context;
                    // The URL is read back from preferences rather than taken from serverResponse,
                    // so the saved value is what the report URL is built from.
                    String url = ((PrefsStore) ComponentHub.getInstance(managerContext).jallarenPrefs).prefs.getString(NQSPFManager$EnumJallaRen.upload_suspect_2_server_url.toString(), "");
                    if (url != null && url.trim().length() != 0) {
                        try {
                            if ((RetryUploader) manager.worker == null) {
                                RetryUploader retryUploader = new RetryUploader();
                                retryUploader.entries = null;
                                retryUploader.httpClient = null;
                                retryUploader.reportUrl = "";
                                retryUploader.fromStorage = false;
                                retryUploader.context = managerContext;
                                retryUploader.owner = manager;
                                retryUploader.entries = new ArrayList<>();
                                manager.worker = retryUploader;
                            }
                            ((RetryUploader) manager.worker).cancel();
                            ((RetryUploader) manager.worker).startWithFile(RetryUploader.buildReportUrl(managerContext, url));
                        } catch (Exception e2) {
                            // On failure the worker is dropped, so the next run builds a fresh
                            // one.
                            RetryUploader worker = (RetryUploader) manager.worker;
                            if (worker != null) {
                                worker.cancel();
                                manager.worker = null;
                            }
                        }
                    }
                }
            }
        } else {
            // With no flagged entries, an old upload_info.txt is removed so a later RetryUploader
            // run finds nothing to send.
            try {
                String filePath = reporter.context.getFilesDir() + "/upload_info.txt";
                File file = new java.io.File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        reporter.releaseAll();
    }

    /**
     * Starts an HTTP post of payload to DeviceInfo.scanUrl on a new HttpThread, with a 10 s
     * connect timeout and a 5 s read timeout. A null payload, for example after building it
     * failed, throws InvalidParameterException, which CloudHandler turns into handleFailure. It
     * also throws if the requester still has a request in flight.
     */
    public static void startHttpUpload(CloudReporter reporter) throws Exception {
        if (reporter.payload == null) {
            throw new InvalidParameterException();
        }

        if (reporter.uploadType == 31 || reporter.uploadType == 16) {
            // Types 31 and 16 start the timing sequence that onProgress and onResponseReceived
            // continue.
            reporter.startTime = java.lang.System.currentTimeMillis();
            reporter.phase = 1;
            reporter.totalBytes = reporter.payload.length;
        }

        if (reporter.httpRequest == null) {
            reporter.httpRequest = new HttpRequester(reporter.context, reporter);
        }

        com.google.firebase.NetworkHelper.getNetworkTypeName(reporter.context);

        HttpRequester requester = reporter.httpRequest;
        requester.connectTimeout = 10000;
        requester.readTimeout = 5000;
        String url = DeviceInfo.scanUrl;
        byte[] body = reporter.payload;
        if (requester.running || requester.thread != null) {
            throw new Exception("NqHttpAlreadyRunning");
        }
        // Each post starts from reset, with a new response buffer and zeroed byte counters.
        requester.reset();
        requester.responseBuffer = new ByteArrayOutputStream();
        requester.url = url;
        requester.postData = body;
        requester.bytesSent = 0L;
        requester.bytesReceived = 0L;
        requester.thread = new HttpThread(requester, 0);
        try {
            requester.running = true;
            requester.thread.start();
        } catch (Exception e) {
            // If the thread cannot start, the requester is marked idle again so a later call is
            // not refused as already running.
            requester.thread = null;
            requester.running = false;
            throw e;
        }
        // The request body is dropped only after the thread has started; if starting fails it
        // stays set.
        reporter.payload = null;
    }

    /**
     * Returns the file's last-modified day as yyyy-MM-dd. A missing file reports 0 and so gets
     * today's date instead.
     */
    public static String formatFileDate(String filePath) {
        File file = new File(filePath);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        if (file.lastModified() > 0L) {
            return format.format(new java.util.Date(file.lastModified()));
        }
        return format.format(new java.util.Date());
    }

    /**
     * Reports root when an su binary exists under bin, xbin or sbin of the system root directory,
     * for example /system/xbin/su.
     */
    public static boolean isRooted() {
        String rootDir = Environment.getRootDirectory().getPath();
        String binPath = rootDir.trim() + "/bin/su";
        String xbinPath = rootDir.trim() + "/xbin/su";
        String sbinPath = rootDir.trim() + "/sbin/su";
        File file1 = new File(binPath);
        File file2 = new File(xbinPath);
        File file3 = new File(sbinPath);
        return file1.exists() || file2.exists() || file3.exists();
    }

    /**
     * Returns null when the file does not exist; otherwise it allocates a buffer of the file's
     * length and fills it with one buffered read. IOExceptions are printed, not thrown.
     */
    public static byte[] readFileBytes(String filePath) {
        java.io.BufferedInputStream bis = null;
        byte[] data = null;
        
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            bis = new java.io.BufferedInputStream(
                    new java.io.FileInputStream(file), 4096);
            int size = (int) file.length();
            data = new byte[size];
            bis.read(data, 0, size);
            bis.close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

    /**
     * Rewrites upload_info.txt in the app's files directory with one line per entry, replacing any
     * earlier file; an empty list leaves an empty file. RetryUploader.startWithFile reads the same
     * format back.
     */
    public static void writeUploadInfo(ArrayList items, Context context) throws IOException {
        String data = "";

        // Each line: package###path###size###page###sha1
        for (UploadEntry uploadEntry : (ArrayList<UploadEntry>) items) {
            StringBuilder builder = StringHelpers.newBuilder(StringHelpers.appendValueAndText(StringHelpers.newBuilder(StringHelpers.appendValueAndText(StringHelpers.newBuilder(StringHelpers.appendValueAndText(StringHelpers.newBuilder(data), uploadEntry.packageName, "###")), uploadEntry.filePath, "###")), uploadEntry.totalCount, "###"));
            String pageSpec = uploadEntry.pageSpec;
            if (pageSpec == null) {
                pageSpec = "";
            }
            String line = StringHelpers.appendValueAndText(builder, pageSpec, "###");
            String sha1;
            try {
                // A file whose SHA-1 cannot be computed still gets a line, with an empty last
                // field.
                sha1 = AppUtils.sha1OfFile(uploadEntry.filePath);
            } catch (Exception e) {
                e.printStackTrace();
                sha1 = "";
            }
            data = StringHelpers.concat(line, sha1, "\n");
        }
        
        String filePath = context.getFilesDir() + "/upload_info.txt";
        File file = new java.io.File(filePath);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileOutputStream output = null;

        try {
            output = new FileOutputStream(file);
            output.write(data.getBytes());
        } finally {
            if (output != null)
                output.close();
        }
    }

    @Override
    public final void onResponseReceived() {
        if (uploadType != 31 && uploadType != 16) {
            return;
        }
        
        if (phase != 3) {
            return;
        }

        phase = 0;

        Long elapsedTime = java.lang.System.currentTimeMillis() - startTime;
        String elapsedStr = elapsedTime.toString();
        ((PrefsStore) statsTracker.b).putString(NQSPFManager$EnumCloudPassage.wait_reply_usetime, elapsedStr);
    }

    @Override
    public final void onProgress(long progress) {
        if (uploadType != 31 && uploadType != 16) {
            return;
        }

        if (phase == 1) {
            phase = 2;
            Long elapsedTime = java.lang.System.currentTimeMillis() - startTime;
            String elapsedStr = elapsedTime.toString();
            ((PrefsStore) statsTracker.b).putString(NQSPFManager$EnumCloudPassage.chain_establish_conn_usetime, elapsedStr);
            // startTime restarts so that the next span measures only the sending.
            startTime = java.lang.System.currentTimeMillis();
        }
        
        if (totalBytes != progress || phase != 2) {
            return;
        }

        Long elapsedTime = java.lang.System.currentTimeMillis() - startTime;
        String elapsedStr = elapsedTime.toString();
        ((PrefsStore) statsTracker.b).putString(NQSPFManager$EnumCloudPassage.convey_post_usetime, elapsedStr);
        startTime = java.lang.System.currentTimeMillis();
        phase = 3;
    }

    @Override
    public final void onFinished(int statusCode, byte[] responseData) {
        if (statusCode != 0) {
            handleFailure();
            return;
        }

        payload = responseData;
        try {
            // Any earlier task is dropped, and the parse worker builds a new one.
            uploadTask = null;
            responseData.getClass();
            new Thread(new CloudWorker(this, 2)).start();
        } catch (Exception e) {
            handleFailure();
        }
    }

    /**
     * Stops the run: it clears running so the workers stop posting messages, stops any HTTP
     * request, and drops the payload, the entries and the upload task, closing the task's tracker.
     * Context, scanner and handler stay set, so handleFailure can still notify the listener.
     */
    public final void release() {
        running = false;

        if (httpRequest != null) {
            httpRequest.stop();
            httpRequest = null;
        }

        payload = null;
        pendingEntries = null;

        UploadTask task = uploadTask;
        if (task != null) {
            io.grpc.a_2 stats = task.tracker;
            if (stats != null) {
                stats.close();
                task.tracker = null;
            }
            task.entryList = null;
            task.data = null;
            task.suspectEntries = null;
            uploadTask = null;
        }
    }

    /**
     * Does what release does except clear running, and also drops the context, scanner, stats
     * tracker, retry manager and the static instance.
     */
    public final void releaseAll() {
        if (httpRequest != null) {
            httpRequest.stop();
            httpRequest = null;
        }

        UploadTask task = uploadTask;
        if (task != null) {
            io.grpc.a_2 stats = task.tracker;
            if (stats != null) {
                stats.close();
                task.tracker = null;
            }

            task.entryList = null;
            task.data = null;
            task.suspectEntries = null;

            uploadTask = null;
        }

        pendingEntries = null;
        retryManager = null;
        payload = null;
        statsTracker = null;
        context = null;
        scanner = null;
        instance = null;
    }

    /**
     * The order matters: release first stops the run, then the listener gets error code 4 while
     * scanner is still set, and only after that does releaseAll clear it.
     */
    public final void handleFailure() {
        release();
        
        if (scanner != null && scanner.listener != null) {
            scanner.listener.onScanCloundErr(4);
        }

        releaseAll();
    }

    /**
     * Throws NetworkErrorException when com.google.firebase.NetworkHelper.isConnected(context) is false, and
     * IllegalStateException for types other than 16 and 31. running must already be true.
     * Otherwise mode 0 returns at once, and both modes drop the built payload.
     */
    public final void startUpload() throws NetworkErrorException {
        // Passing this check only starts a worker. Building the payload and posting it happen
        // later, so failures after this point arrive through the handler and handleFailure rather
        // than as exceptions here.
        if (!com.google.firebase.NetworkHelper.isConnected(context)) {
            throw new NetworkErrorException();
        }

        int type = uploadType;
        // Type 16 builds its payload with pendingEntries (worker mode 1), and type 31 builds it
        // without entries (mode 0).
        if (type == 16) {
            new Thread(new CloudWorker(this, 1)).start();
            return;
        }

        if (type == 31) {
            new Thread(new CloudWorker(this, 0)).start();
            return;
        }

        throw new java.lang.IllegalStateException();
    }

    /**
     * Overwrites the file with data, creating it if needed. Null data does nothing, and I/O errors
     * are printed rather than thrown, so callers cannot tell whether the file was written.
     */
    public static void writeBytesToFile(String filePath, byte[] data) {
        FileOutputStream fos = null;
        if (data == null) {
            return;
        }

        File file = new java.io.File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (java.io.IOException e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            fos = new java.io.FileOutputStream(file);
            fos.write(data);
            fos.close();
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
