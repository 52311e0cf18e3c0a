/*
 * Drives the SD card scan screen. Once storage permission is granted under request code 1, it
 * shows the scan page a single time. A background thread then collects file paths into the static
 * lists and runs the scan threads, while a local broadcast reaches the screen's own receiver.
 * Threat counts are read from the static currentScanner under scannerLock. finishScan either
 * closes the screen or opens the result page, and the finishing flag lets it run only once.
 * onDestroy stops the scanner and tears down the animators, timers, messages and receiver.
 */
package com.jallaren.antivirus.sdcard;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ad.update.MultiActionReceiver;

import app.antivirus.ui.ScanMessageHandler;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import app.scan.ScanAnimatorListener;
import app.scan.ScanAnimatorUpdateListener;
import app.scan.ScanClickListener;
import app.scan.ScanRunnable;
import app.scan.ScanThread;
import app.scan.StoragePermissions;

import com.jallaren.antivirus.atf.custom.RoundProgressBar;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.scan.FileCollector;
import com.jallaren.antivirus.scan.FileEntry;
import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.scan.ScanCallback;
import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.util.NQSPFManager;
import com.ralretia.antivirus.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * SD card scan: asks for storage access, lists the files on external storage, scans them with a
 * ScanController of type 4 (ScanThread) and opens SdCardResultActivity when the scan is done.
 * The progress is driven by ScanMessageHandler(2): a tick every 250 ms (scanTimer, started by
 * MultiActionReceiver kind 8) and a start ramp every second (timer, what 7).
 */
public class SdCardScanActivity extends BaseActivity implements ScanCallback, Handler.Callback {
    public static final String ACTION_SCAN_START = "com.ralretia.antivirus.sdcard_scan_start";

    /**
     * currentScanner is static and shared between instances. Every read and write of it in this
     * class happens under scannerLock.
     */
    public static ScanController currentScanner;
    public static final Object scannerLock = new Object();
    public static ScanController scanController;
    public static final Object scanLock = new Object();
    /**
     * The collecting thread fills both lists with the same paths.
     */
    public static List<String> otherFileList = Collections.synchronizedList(new ArrayList<String>());
    public static List<String> scannedFiles = Collections.synchronizedList(new ArrayList<String>());

    public final ScanMessageHandler messageHandler;
    /**
     * The handler is bound to the main looper with this as its callback, so handleMessage runs on
     * the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final MultiActionReceiver scanStartReceiver = new MultiActionReceiver(this, 8);
    public final FolderSizeCalculator sizeCalculator = new FolderSizeCalculator();

    public int scanType = ScanController.SCAN_SDCARD_APK;
    public int callType;
    public int safeCount;
    /**
     * finishing is written by finishScan and onDestroy and read by the collecting thread, so it is
     * volatile.
     */
    public volatile boolean finishing;
    public Dialog dialog;
    public Timer scanTimer;
    public Timer timer;
    public TimerTask timerTask;
    public boolean timerDone;
    public boolean scanDone;
    public volatile boolean isStopped;
    public volatile boolean cloudDone;
    public volatile boolean isCloudDone;
    public volatile boolean scanning;
    public boolean started;
    /**
     * totalCount is written by the collecting thread and read on the UI thread in handleMessage
     * and finishScan.
     */
    public volatile int totalCount;
    public volatile int scannedCount;
    public long totalItems;
    public long fileCountHint;
    public boolean useStepMode = true;
    public int phase;
    public int phaseValue;
    public int startProgress;
    public int stepOffset;
    public int tickCount;
    public int isFirstScan;
    public boolean animationStarted;
    public volatile String currentPath;
    public ArrayList<String> scanList = new ArrayList<>();

    public View progressContainer;
    public View permissionView;
    public View viewCount;
    public FrameLayout scanResults;
    public RoundProgressBar progressBar;
    public TextView countText;
    public TextView threatText;
    public TextView pathText;
    public TextView currentFileText;
    public ValueAnimator introAnimator;
    public ValueAnimator progressAnimator;
    public ObjectAnimator rotationAnimator;

    public SdCardScanActivity() {
        // The message handler holds the activity only through a weak reference, so queued messages
        // do not keep a closed screen alive.
        ScanMessageHandler scanMessageHandler = new ScanMessageHandler(2);
        scanMessageHandler.activityRef = new WeakReference<>(this);
        messageHandler = scanMessageHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atf_file_scan);
        Intent intent = getIntent();
        if (intent != null) {
            // call_type defaults to 0 and is passed on unchanged to the result page.
            callType = intent.getIntExtra("call_type", 0);
        }
        TextView title = findViewById(R.id.activity_name);
        if (title != null) {
            title.setText(R.string.sdcard_scan_page_title);
        }
        progressContainer = findViewById(R.id.sdcard_scan_view);
        permissionView = findViewById(R.id.sdcard_nopermission_view);
        viewCount = findViewById(R.id.box_count);
        scanResults = findViewById(R.id.turn_parent);
        progressBar = (RoundProgressBar) findViewById(R.id.roundprogressbar_progress);
        countText = findViewById(R.id.scan_animation_percent);
        threatText = findViewById(R.id.virus_count);
        pathText = findViewById(R.id.scanfile_toptext);
        currentFileText = findViewById(R.id.scan_current_file_path);
        findViewById(R.id.sdcard_permission_btn).setOnClickListener(new ScanClickListener(this, 0));
        // The receiver is registered before anything can start a scan, so the broadcast from
        // startScanning is received. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(scanStartReceiver, new IntentFilter(ACTION_SCAN_START));
        StoragePermissions.requestStoragePermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        // Access counts as granted only if there is at least one result and all of them are
        // granted. An empty array, as from a cancelled request, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            showNextPage();
        } else {
            // Without access the page says so and offers the request again.
            progressContainer.setVisibility(View.GONE);
            permissionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Storage access is there: show the scan page, run the intro animation and start scanning.
     */
    public final void showNextPage() {
        // started makes the page set up only once, even when permission is granted again through
        // the permission button.
        if (started) {
            return;
        }
        started = true;
        permissionView.setVisibility(View.GONE);
        new ScanRunnable(this, 1).run();
        // An existing animator is reused, but each call adds another pair of listeners. The
        // started guard keeps that to a single call.
        if (introAnimator == null) {
            introAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        }
        introAnimator.setDuration(800L);
        introAnimator.addUpdateListener(new ScanAnimatorUpdateListener(this, 0));
        introAnimator.addListener(new ScanAnimatorListener(this, 0));
        introAnimator.start();
        // The scan starts together with the intro animation rather than after it.
        startScanning();
    }

    /**
     * Lists the files under the external storage roots on a worker thread, then starts the scan
     * (ScanThread mode 0) and the progress tick.
     */
    public final void startScanning() {
        // The flags are reset before the worker starts, so its check after collection sees the
        // state of this run.
        isStopped = false;
        scanning = true;
        scanList.clear();
        File root = Environment.getExternalStorageDirectory();
        if (root != null) {
            scanList.add(root.getAbsolutePath());
        }
        // The worker gets its own copy of the roots, apart from scanList on the UI thread.
        final ArrayList<String> roots = new ArrayList<>(scanList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> files = collectFiles(roots);
                otherFileList.clear();
                otherFileList.addAll(files);
                scannedFiles.clear();
                scannedFiles.addAll(files);
                totalCount = files.size();
                scannedCount = 0;
                // If the screen was closed or stopped while files were being listed, no scan is
                // started.
                if (finishing || isStopped) {
                    return;
                }
                messageHandler.sendEmptyMessage(6);
                // run() is called directly, so both ScanThread jobs execute on this worker thread
                // in turn, mode 0 before mode 1.
                new ScanThread(SdCardScanActivity.this, 0).run();
                new ScanThread(SdCardScanActivity.this, 1).run();
            }
        }, "sdcard-scan").start();
        // The broadcast goes out at once on the UI thread while the files may still be listed.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SCAN_START));
    }

    /**
     * The regular files under the roots, depth first.
     */
    public static List<String> collectFiles(List<String> roots) {
        List<String> files = new ArrayList<>();
        for (String root : roots) {
            FileCollector collector = new FileCollector();
            // entries serves as a work list. Directories taken from its head are expanded by
            // traverse, files are kept, and the loop ends when the list is empty.
            collector.collectFiles(root, true);
            while (!collector.entries.isEmpty()) {
                FileEntry entry = (FileEntry) collector.entries.remove(0);
                if (entry.directory) {
                    collector.traverse(entry);
                } else {
                    files.add(entry.path);
                }
            }
        }
        return files;
    }

    public final void updateProgress(int progress) {
        // The value is clamped to 0..100; for example, 130 shows as 100 and -5 as 0.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        progressBar.setProgress(progress);
        countText.setText(String.valueOf(progress));
        // Each progress update also recounts the threats.
        refreshCounts();
    }

    /**
     * Shows how many threats the scan has found so far.
     */
    public final void refreshCounts() {
        int threats = 0;
        // The lock keeps onDestroy from destroying or clearing the scanner between the null check
        // and the read.
        synchronized (scannerLock) {
            if (currentScanner != null && currentScanner.mScanResultInfoList != null) {
                threats = fileThreats(currentScanner.mScanResultInfoList).size();
            }
        }
        threatText.setText(getString(R.string.scan_find_threads_count, String.valueOf(threats)));
    }

    static ArrayList<ResultItem> fileThreats(List<ResultItem> results) {
        ArrayList<ResultItem> files = new ArrayList<>();
        // A copy of the results is iterated, and only items of type 1 count as file threats.
        for (ResultItem item : new ArrayList<>(results)) {
            if (item.type == 1) {
                files.add(item);
            }
        }
        return files;
    }

    private void cancelTimers() {
        // Each timer is cancelled and cleared, so a second call does nothing.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Ends the scan once. After a back press the screen just closes; at the normal end the result
     * page opens with the threat files found (FenleTraFragment) or the safe page.
     */
    public final void finishScan(boolean isBack) {
        // finishing makes the ending run once, whether it comes from the back path, the normal end
        // or onDestroy.
        if (finishing) {
            return;
        }
        finishing = true;
        scanning = false;
        cancelTimers();
        ArrayList<ResultItem> threats = new ArrayList<>();
        synchronized (scannerLock) {
            if (currentScanner != null && currentScanner.mScanResultInfoList != null) {
                threats = fileThreats(currentScanner.mScanResultInfoList);
            }
        }
        // A back press stops the scanner and closes the screen without showing results.
        if (isBack) {
            stopScan();
            finish();
            return;
        }
        int virusCount = 0;
        int riskyCount = 0;
        // resultType 0 counts as a virus and 1..6 as risky. Other result types stay in the passed
        // list but fall in neither count.
        for (ResultItem item : threats) {
            if (item.resultType == 0) {
                virusCount++;
            } else if (item.resultType >= 1 && item.resultType <= 6) {
                riskyCount++;
            }
        }
        ((PrefsStore) ComponentHub.getInstance(this).prefs).putBoolean(NQSPFManager.EnumJallaRen.booster_isfindvirus, !threats.isEmpty());
        Intent intent = new Intent(this, SdCardResultActivity.class);
        intent.putExtra("call_type", callType);
        // The result page receives the threat list as a Serializable extra, together with the file
        // total and both counts.
        intent.putExtra("from_sdcard", 4);
        intent.putExtra("scan_file_count", totalCount);
        Bundle bundle = new Bundle();
        bundle.putSerializable("scan_result_virus_arraylist", threats);
        intent.putExtras(bundle);
        intent.putExtra("scan_result_virus_count", virusCount);
        intent.putExtra("scan_result_risky_count", riskyCount);
        startActivity(intent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
        finish();
    }

    /**
     * The scanner is only told to stop here; it is destroyed and cleared in onDestroy.
     */
    public final void stopScan() {
        isStopped = true;
        scanning = false;
        cancelTimers();
        synchronized (scannerLock) {
            if (currentScanner != null) {
                currentScanner.setCanRun(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go through ScanClickListener kind 1 rather than closing the screen
        // directly.
        new ScanClickListener(this, 1).onClick(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting finishing here keeps a worker that is still listing files from starting the scan
        // threads.
        finishing = true;
        stopScan();
        if (introAnimator != null) {
            introAnimator.removeAllListeners();
            introAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        // Pending messages are removed so none of them reach the views after the screen is gone.
        messageHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(scanStartReceiver);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Because the scanner is static, it is cleared as well as destroyed, so a later screen
        // starts without one.
        synchronized (scannerLock) {
            if (currentScanner != null) {
                currentScanner.destroy();
                currentScanner = null;
            }
        }
    }

    /**
     * what 4 (while scanning) and what 2 show the file being scanned and the count so far.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 4 || message.what == 2) {
            // For what 2 the path comes from the "pkgname" entry of the message data; for what 4
            // it is currentPath, set by onVirusFound.
            String path = message.what == 2 ? message.getData().getString("pkgname", "") : currentPath;
            if (!TextUtils.isEmpty(path)) {
                currentFileText.setText(path);
                currentFileText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                currentFileText.setSingleLine(true);
            }
            // The shown count is capped at the larger of totalItems and totalCount. For example,
            // 120 scanned with totalCount 100 and totalItems 0 shows 100.
            pathText.setText(getString(R.string.scanfile_sdcardfile_number, String.valueOf(Math.min(scannedCount, Math.max(totalItems, totalCount)))));
            return true;
        }
        return false;
    }

    @Override
    public void onScanStarted() {
        // The controller's last call: the scan is over.
        cloudDone = true;
    }

    @Override
    public void onScanPaused() {
        // The engine could not start: end the scan with what was found.
        cloudDone = true;
    }

    @Override
    public void onScanProgress(int progress) {
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public void onScanComplete() {
    }

    @Override
    public void onVirusFound(String fileName, int virusType, String virusName, boolean isApp) {
        // Only reports that are not apps move the current path and the scanned-file count forward.
        if (!isApp) {
            currentPath = fileName;
            scannedCount++;
        }
    }

    @Override
    public void onScanCloudDone(int result) {
        cloudDone = true;
    }
}
