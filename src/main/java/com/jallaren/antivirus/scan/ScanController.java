/*
 * Runs a malware scan on its own thread. Installed packages, files on storage or both are passed
 * to the scanning engine, and each hit becomes a VirusItem plus a stored ResultItem that is
 * reported to a ScanCallback. The value given to setScanType chooses the path through doScan:
 * scanPackages for packages, scanFiles for files, or both, while cloud-passage preferences record
 * the scan type, start time and local duration. Callers set the type, lists and observer before
 * start(); the volatile mCanRun flag, cleared by setCanRun(false) or destroy(), is polled between
 * steps so a running scan returns early. Helper methods also turn an APK's first signer
 * certificate into an uppercase hex public key.
 */
package com.jallaren.antivirus.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import app.pelnovan.CloudReporter;
import app.pelnovan.UploadEntry;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import app.ui.ActionRunnable;

import com.cyroza.engine.AVLAppInfo;
import com.cyroza.engine.AVLEngine;
import com.ralretia.antivirus.R;
import com.jallaren.antivirus.scan.resultdb.FenleTraItem;
import com.jallaren.antivirus.util.NQSPFManager;
import com.jallaren.db.DbUtils;
import com.jallaren.db.sqlite.Selector;
import com.jallaren.db.sqlite.WhereBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import kotlin.collections.c0_2;

import resultstore.AppUtils;
import resultstore.ResultDbConfig;

/**
 * Extends Thread so that start() runs doScan on a thread named "nqscan"; as a CloudScanListener it
 * also receives cloud-phase results and passes them on to the observer.
 */
public class ScanController extends Thread implements CloudScanListener, Serializable
{
    /**
     * Values accepted by setScanType; doScan and the scan helpers compare mScanType against the
     * raw numbers 1 to 7 rather than these names, so renumbering a constant here also means
     * changing every such comparison.
     */
    public static final int SCAN_ALL = 1;
    public static final int SCAN_QUICK = 2;
    public static final int SCAN_CUSTOM = 3;
    public static final int SCAN_SDCARD_APK = 4;
    public static final int SCAN_PERIOD = 5;
    public static final int SCAN_SILENT = 6;
    public static final int SCAN_HEALTH_CHECK = 7;
    /**
     * Virus name that getVirusDetailsDesc maps to the signature-ripper texts whatever the danger
     * level.
     */
    public static final String VIRUS_Signature_Ripper = "duplicate_dex";
    /**
     * Lock for mScanThreadsCount, which run() raises on entry and lowers in finally, so the count
     * covers scan threads of all instances that are currently inside run().
     */
    private static Object mScanThreadsSyncObject = new Object();
    private static int mScanThreadsCount;
    public static int type;
    /**
     * Every detection of the current run in the order found; doScan empties it at the start of
     * each run.
     */
    public Vector<VirusItem> mVirusVector;
    /**
     * One entry per non-system package scanned, rebuilt by scanPackages; if it is non-empty when
     * doScan ends and a handler is set, action 19 is posted instead of calling onScanStarted
     * directly.
     */
    public ArrayList<UploadEntry> mCloudApkInfoList;
    /**
     * Ordered results: indices 0 to mViursCount-1 hold engine detections and the next mRiskyCount
     * indices hold risky items, as laid out by addLocalScanResult and mergeScanResults.
     */
    public ArrayList<ResultItem> mScanResultInfoList;
    /**
     * Package names read from the newinstallapk preference during a silent scan; scanPackages
     * appends to this list without clearing it first.
     */
    public List<String> mSilentScanPackageNameList = new ArrayList<String>();
    /**
     * Insertion boundary in mScanResultInfoList: detections go at this index and then advance it,
     * keeping them ahead of the risky items.
     */
    public int mViursCount = 0;
    /**
     * Number of risky items placed after the detections by mergeScanResults.
     */
    public int mRiskyCount = 0;
    private Context mContext;
    /**
     * Volatile because setCanRun and destroy write it from other threads while the scan thread
     * polls it between steps.
     */
    private volatile boolean mCanRun;
    /**
     * Built by init only for full (1) and periodic (5) scans and consumed by scanFiles for those
     * same types.
     */
    private FileCollector mFileEnumerator;
    /**
     * Files and folders for a custom scan (3); scanFiles iterates it directly, so it has to be set
     * before such a scan starts.
     */
    private LinkedHashSet<File> mCustomScanList;
    private ArrayList<String> mApkFileList;
    /**
     * Paths scanned one by one for an sdcard APK scan (4).
     */
    private List<String> mOtherFileList;
    private ScanCallback mObserver;
    private Handler mObserverHandler;
    private ScanEngine mScanner;
    private CloudScanTask mCloudController;
    /**
     * Stays at quick scan (2) until setScanType is called.
     */
    private int mScanType;
    /**
     * Progress value handed to onScanProgress for each non-system package, then incremented;
     * setObserver resets it.
     */
    private int mScanedThridAppsCount;
    /**
     * Wall-clock milliseconds when doScan began; the difference to the end of the local phase
     * becomes localScanUseTime.
     */
    private long localScanStartTime;
    private long localScanUseTime;
    
    /**
     * Stores the application context taken from the given one, so the thread keeps no reference to
     * the caller's own context object, and binds to the shared ScanEngine for it.
     */
    public ScanController(final Context mContext) {
        super("nqscan");
        this.mVirusVector = new Vector<VirusItem>();
        this.mCloudApkInfoList = new ArrayList<UploadEntry>();
        this.mScanResultInfoList = new ArrayList<ResultItem>();
        this.mScanType = 2;
        this.mScanedThridAppsCount = 0;
        this.localScanStartTime = 0L;
        this.localScanUseTime = 0L;
        this.mContext = mContext.getApplicationContext();
        this.mCanRun = true;
        this.mScanner = ScanEngine.getInstance(this.mContext);
    }
    
    /**
     * Returns the number of threads currently inside run(), read under the lock; it also wakes one
     * thread waiting on that lock.
     */
    public static int getScanThreadsCount() {
        synchronized (ScanController.mScanThreadsSyncObject) {
            ScanController.mScanThreadsSyncObject.notify();
            return ScanController.mScanThreadsCount;
        }
    }
    
    /**
     * Adds delta to the counter under the lock and wakes one waiter; run() calls it with +1 before
     * scanning and -1 in finally.
     */
    private static void addScanThreadsCount(final int delta) {
        synchronized (ScanController.mScanThreadsSyncObject) {
            ScanController.mScanThreadsCount += delta;
            ScanController.mScanThreadsSyncObject.notify();
        }
    }
    
    /**
     * Copies a detection into a ResultItem, adds it to the detection section of
     * mScanResultInfoList and persists it through AppUtils.storeThreat. Items whose category
     * equals the warning engine's name are dropped unless strict safe checking is on, and items
     * already present by ResultItem.equals are skipped.
     */
    private void addLocalScanResult(final VirusItem virusItem) {
        boolean b = true;
        if (!ScanCommon.isStrictSafeCheck(this.mContext) && virusItem.category.equalsIgnoreCase(ScanCommon.EnumVirusEngine.warning.toString())) {
            b = false;
        }
        if (b) {
            final ResultItem resultItem = new ResultItem();
            resultItem.type = virusItem.type;
            resultItem.isNativeEngineVirus = true;
            resultItem.resultType = 0;
            resultItem.type = virusItem.type;
            resultItem.fileName = virusItem.fileName;
            resultItem.fullPath = virusItem.fullPath;
            resultItem.virusName = virusItem.virusName;
            resultItem.desc = virusItem.desc;
            resultItem.nickName = virusItem.nickName;
            resultItem.classify = virusItem.classify;
            resultItem.category = virusItem.category;
            resultItem.packageName = virusItem.packageName;
            resultItem.programName = virusItem.programName;
            // resultType was just set to 0, so the duplicate check is what decides whether the
            // item is added here.
            if (!this.isVirusContainsList(resultItem) && resultItem.resultType != 1) {
                // Type 2 is an installed package, sized through the package manager; type 1 is a
                // plain file, sized from disk.
                if (resultItem.type == 2) {
                    resultItem.fileSize = ScanCommon.calApkSize(this.mContext, resultItem.packageName);
                }
                else if (resultItem.type == 1) {
                    resultItem.fileSize = new File(resultItem.fullPath).length();
                }
                // Inserted at mViursCount, which then advances, so detections stay before any
                // risky items; with 2 detections and 3 risky items the new one lands at index 2
                // and the risky ones shift to 3 to 5.
                this.mScanResultInfoList.add(this.mViursCount++, resultItem);
                AppUtils.storeThreat(this.mContext, resultItem);
            }
        }
    }
    
    /**
     * For full and periodic scans, gathers root folders: each writable entry under /mnt plus
     * primary external storage when mounted and not already listed, each queued into a new
     * FileCollector. Returns whether the engine is ready; doScan reports onScanPaused and stops on
     * false.
     */
    private boolean init() {
        if (this.mScanType == 1 || this.mScanType == 5) {
            this.mFileEnumerator = new FileCollector();
            final ArrayList<String> list = new ArrayList<String>();
            final File file = new File("/mnt");
            if (file.exists()) {
                final File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (int length = listFiles.length, i = 0; i < length; ++i) {
                        final File file2 = listFiles[i];
                        // Only writable mount entries are taken, and canonical paths let the
                        // external-storage check below spot the same folder reached through a
                        // link.
                        if (file2 != null && file2.exists() && file2.canWrite()) {
                            try {
                                list.add(file2.getCanonicalPath());
                            }
                            catch (IOException ex) {}
                        }
                    }
                }
            }
            // "mounted" is the value of Environment.MEDIA_MOUNTED, so removed or read-only storage
            // is not added.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                try {
                    final String canonicalPath = Environment.getExternalStorageDirectory().getCanonicalPath();
                    if (!list.contains(canonicalPath)) {
                        list.add(canonicalPath);
                    }
                }
                catch (IOException ex2) {}
            }
            for (int j = 0; j < list.size(); ++j) {
                // The second argument is true only for j == 0, the first root in the list.
                this.mFileEnumerator.collectFiles(list.get(j), j == 0);
            }
        }
        // Engine readiness decides the result for every scan type, so custom and sdcard scans skip
        // the folder gathering but still need the engine.
        return this.mScanner.ensureInitialized();
    }
    
    public boolean IsCanRun() {
        return this.mCanRun;
    }
    
    public void clearTimeParams() {
        this.localScanUseTime = 0L;
    }
    
    /**
     * Returns the APK signer's public key as uppercase hex, or null for a null path, a name not
     * ending in .apk, an unreadable archive or an unsigned entry. Only the first non-directory
     * entry outside META-INF/ is read and its certificates are taken as the APK's. DSA keys give
     * their Y value; other keys go through getPublicKey on the certificate's encoded bytes.
     */
    public String collectCertificates(final String path) {
        String publicKey = null;
        if (path == null) {
            return null;
        }
        if (!path.toLowerCase().endsWith(".apk")) {
            return null;
        }
        try {
            final JarFile jarFile = new JarFile(path);
            Certificate[] certificates = null;
            final Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                final JarEntry jarEntry = entries.nextElement();
                if (!jarEntry.isDirectory()) {
                    // Files under META-INF/ hold the signature data itself and are not covered by
                    // it, so the first entry outside that folder is the one checked.
                    if (!jarEntry.getName().startsWith("META-INF/")) {
                        certificates = this.loadCertificates(jarFile, jarEntry);
                        // An entry with no certificates makes the whole APK count as unsigned and
                        // null is returned at once, after closing the jar.
                        if (certificates == null) {
                            jarFile.close();
                            return null;
                        }
                        break;
                    }
                }
            }
            jarFile.close();
            if (certificates != null && certificates.length > 0) {
                // For a DSA key the Y value is printed in base 16; a Y of 255 gives "FF".
                if (certificates[0].getPublicKey().getAlgorithm().equals("DSA")) {
                    publicKey = ((DSAPublicKey)certificates[0].getPublicKey()).getY().toString(16).toUpperCase();
                }
                else {
                    // Wrapping the encoded certificate in an android Signature and taking its
                    // bytes yields the same DER encoding that getPublicKey parses.
                    publicKey = getPublicKey(new Signature(certificates[0].getEncoded()).toByteArray());
                }
            }
            else {
                System.gc();
                publicKey = null;
            }
            return publicKey;
        }
        catch (Exception ex) {
            System.gc();
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Stops any running loop at its next mCanRun check and drops the lists and observer; because
     * mCanRun becomes false, a later run() on this instance returns before scanning.
     */
    public void destroy() {
        this.mCanRun = false;
        this.mVirusVector = null;
        this.mScanResultInfoList = null;
        this.mCloudApkInfoList = null;
        this.mCustomScanList = null;
        this.mSilentScanPackageNameList = null;
        this.mObserver = null;
    }
    
    /**
     * Drives one scan: engine init, cloud-passage bookkeeping, package scan, file scan, timing,
     * then the closing observer callbacks. mCanRun is checked between phases, and a stop request
     * returns without any closing callback. Engine trouble, at init or in the scan-function check,
     * reports onScanPaused and ends the run.
     */
    public void doScan() {
        if (!this.init()) {
            if (this.mObserver != null) {
                this.mObserver.onScanPaused();
            }
            return;
        }
        if (this.mScanResultInfoList != null) {
            // Results are cleared only for types 5, 6 and 7; for types 1 to 4 earlier entries
            // stay, such as those loaded by mergeScanResults.
            if (this.mScanType != 1 && this.mScanType != 2 && this.mScanType != 3 && this.mScanType != 4) {
                this.mScanResultInfoList.clear();
            }
        }
        else {
            this.mScanResultInfoList = new ArrayList<ResultItem>();
        }
        this.localScanStartTime = System.currentTimeMillis();
        // Every type except custom (3) and sdcard APK (4) wipes the cloud-passage preferences and
        // refills them with the cloud scan type and start time.
        if (this.mScanType == 1 || this.mScanType == 2 || this.mScanType == 7 || this.mScanType == 5 || this.mScanType == 6) {
            final PrefsStore prefsStore = (PrefsStore) ComponentHub.getInstance(this.mContext).cloudPassagePrefs;
            prefsStore.prefs.edit().clear().apply();
            // Scan type to cloud type: 1, 2 and 7 give 1, periodic (5) gives 2 and silent (6)
            // gives 3; the default of 1 covers the remaining case.
            c0_2.cloudScanType = 1;
            if (this.mScanType == 1) {
                c0_2.cloudScanType = 1;
            }
            else if (this.mScanType == 5) {
                c0_2.cloudScanType = 2;
            }
            else if (this.mScanType == 6) {
                c0_2.cloudScanType = 3;
            }
            else if (this.mScanType == 2 || this.mScanType == 7) {
                c0_2.cloudScanType = 1;
            }
            // Stored as text, so a periodic scan writes "2".
            prefsStore.putString(NQSPFManager.EnumCloudPassage.scan_type, "" + c0_2.cloudScanType);
            prefsStore.putString(NQSPFManager.EnumCloudPassage.cloud_start_time, com.bumptech.glide.PackageAndTimeHelpers.currentTimeString());
        }
        if (!this.mCanRun) {
            return;
        }
        if (this.mObserver != null) {
            // Fired once the engine is up and the cloud bookkeeping is written, before any item is
            // scanned.
            this.mObserver.onScanStopped();
        }
        // Each run starts from an empty detection vector, unlike the result list above, which some
        // types keep.
        if (this.mVirusVector != null) {
            this.mVirusVector.removeAllElements();
        }
        else {
            this.mVirusVector = new Vector<VirusItem>();
        }
        // Both the scan function and the initialized flag are required even after init succeeded;
        // either one missing pauses the scan.
        if (this.mScanner.scanFunc == null || !this.mScanner.initialized) {
            if (this.mObserver != null) {
                this.mObserver.onScanPaused();
            }
            return;
        }
        if (!this.mCanRun) {
            return;
        }
        // Quick, full, health-check and periodic scans start a new cloud upload list and scan
        // installed packages; silent scan scans only the newly installed packages.
        if ((this.mScanType == 2 || this.mScanType == 1 || this.mScanType == 7 || this.mScanType == 5) ? true : false) {
            this.mCloudApkInfoList = new ArrayList<UploadEntry>();
            if (!this.mCanRun) {
                return;
            }
            this.scanPackages();
        }
        else if (this.mScanType == 6) {
            this.scanPackages();
        }
        // File scanning runs for full, periodic, custom and sdcard APK scans, so full and periodic
        // scans cover both packages and files.
        if (this.mScanType == 1 || this.mScanType == 5 || this.mScanType == 3 || this.mScanType == 4) {
            if (!this.mCanRun) {
                return;
            }
            this.scanFiles();
        }
        if (!this.mCanRun) {
            return;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        // Same types that wrote the cloud start time above; the stored use time is the local phase
        // only, from localScanStartTime to now.
        if (this.mScanType == 1 || this.mScanType == 2 || this.mScanType == 5 || this.mScanType == 6 || this.mScanType == 7) {
            final PrefsStore prefsStore = (PrefsStore) ComponentHub.getInstance(this.mContext).cloudPassagePrefs;
            this.localScanUseTime = currentTimeMillis - this.localScanStartTime;
            prefsStore.putString(NQSPFManager.EnumCloudPassage.local_scanning_usetime, Long.toString(this.localScanUseTime));
        }
        // Custom scans never get onScanComplete from here.
        if (this.mObserver != null && this.mScanType != 3) {
            this.mObserver.onScanComplete();
        }
        // The cloud task's reporter is released and the reference dropped, so a following scan
        // does not reuse it.
        if (this.mCloudController != null) {
            final CloudReporter scanManager = this.mCloudController.scanManager;
            if (scanManager != null) {
                scanManager.release();
                scanManager.releaseAll();
            }
            this.mCloudController = null;
        }
        if (this.mScanType != 3 && this.mScanType != 4) {
            if (!this.mCanRun) {
                return;
            }
            // With packages collected for upload and a handler set, action 19 runs on the
            // handler's thread; otherwise onScanStarted closes the scan directly.
            if (this.mCloudApkInfoList != null && this.mCloudApkInfoList.size() > 0 && this.mObserverHandler != null) {
                this.mObserverHandler.post(new ActionRunnable(this, 19));
            }
            else if (this.mObserver != null && this.mCanRun) {
                this.mObserver.onScanStarted();
            }
        }
        else if (this.mObserver != null && this.mCanRun) {
            this.mObserver.onScanStarted();
        }
    }
    
    /**
     * Only tells the observer to close; mCanRun is left as is, so the scan thread stops only if
     * setCanRun(false) or destroy is also called.
     */
    public void forceStop() {
        if (this.mObserver != null) {
            this.mObserver.close();
        }
    }
    
    /**
     * Adds the class name of every running service whose package name equals the entry's, ignoring
     * case; entries stays null when none match.
     */
    private void findApkRunningServices(final List<ActivityManager.RunningServiceInfo> list, final UploadEntry uploadEntry) {
        for (final ActivityManager.RunningServiceInfo runningServiceInfo : list) {
            if (runningServiceInfo.service.getPackageName().toString().compareToIgnoreCase(uploadEntry.packageName) == 0) {
                if (uploadEntry.entries == null) {
                    uploadEntry.entries = new ArrayList<String>();
                }
                uploadEntry.entries.add(runningServiceInfo.service.getClassName());
            }
        }
    }
    
    public long getLocalScanStartTime() {
        return this.localScanStartTime;
    }
    
    public long getLocalScanUseTime() {
        return this.localScanUseTime;
    }
    
    /**
     * Builds text such as "3 is ERR_CLOUD_NO_NET"; a code without a case gives just "5 is ".
     */
    private StringBuilder getErrorStr(final int code) {
        final StringBuilder sb = new StringBuilder();
        sb.append(code + " is ");
        switch (code) {
            default: {
                return sb;
            }
            case 3: {
                sb.append("ERR_CLOUD_NO_NET");
                return sb;
            }
            case 2: {
                sb.append("ERR_CLOUD");
                return sb;
            }
            case 4: {
                sb.append("ERROR_TYPE_SERVER");
                return sb;
            }
        }
    }
    
    /**
     * Number of installed applications, or 0 when the package manager throws.
     */
    public int getScanAppTotalNum() {
        int size = 0;
        try {
            size = this.mContext.getPackageManager().getInstalledApplications(0).size();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return size;
    }
    
    /**
     * Package name read from an APK file's manifest through the package manager; null when the
     * path lacks an .apk ending or the archive cannot be parsed.
     */
    private String getPackageName(final String path) {
        if (path != null && path.toLowerCase().endsWith(".apk")) {
            final PackageInfo packageArchiveInfo = this.mContext.getPackageManager().getPackageArchiveInfo(path, 0);
            if (packageArchiveInfo != null) {
                return packageArchiveInfo.packageName;
            }
        }
        return null;
    }
    
    /**
     * Returns the entry's signer certificates, or null when reading fails or the entry is
     * unsigned; the entry's certificates are only available after its data has been read, which is
     * why the read loop comes first.
     */
    private Certificate[] loadCertificates(final JarFile jarFile, final JarEntry jarEntry) {
        try {
            final byte[] array = new byte[8192];
            final InputStream inputStream = new BufferedInputStream(jarFile.getInputStream(jarEntry));
            // The entry has to be read completely before its certificates are available
            while (inputStream.read(array, 0, array.length) != -1) {}
            inputStream.close();
            Certificate[] certificates = null;
            if (jarEntry != null) {
                certificates = jarEntry.getCertificates();
            }
            return certificates;
        }
        catch (Exception ex) {
            System.gc();
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Parses the bytes as an X.509 certificate and returns its public key in uppercase hex: Y for
     * DSA, the modulus for RSA. Other algorithms fall back to the key's toString text. Any parse
     * or cast error returns null.
     */
    public static String getPublicKey(final byte[] encoded) {
        try {
            final X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
            final String keyText = x509Certificate.getPublicKey().toString();
            String substring = null;
            if (x509Certificate.getPublicKey().getAlgorithm().equals("DSA")) {
                substring = ((DSAPublicKey)x509Certificate.getPublicKey()).getY().toString(16).toUpperCase();
            }
            else if (x509Certificate.getPublicKey().getAlgorithm().equals("RSA")) {
                substring = ((RSAPublicKey)x509Certificate.getPublicKey()).getModulus().toString(16).toUpperCase();
            }
            else {
                // Other key types: take the value following "modulus" in the key's text form
                final int prefixLength = 8;
                final int index = keyText.indexOf("modulus");
                if (index == -1) {
                    return substring;
                }
                final int start = index + prefixLength;
                final int lineEnd = keyText.indexOf("\n", start);
                final int commaIndex = keyText.indexOf(",", start);
                // A newline ends the value even if a comma comes earlier; a comma is used only
                // when no newline follows, and with neither the method returns null.
                if (lineEnd != -1) {
                    substring = keyText.substring(start, lineEnd);
                }
                else {
                    if (commaIndex == -1) {
                        return substring;
                    }
                    substring = keyText.substring(start, commaIndex);
                }
                substring = substring.trim().toUpperCase();
            }
            return substring;
        }
        catch (CertificateException ex) {
            ex.printStackTrace();
            return null;
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            return null;
        }
    }
    
    /**
     * Maps a virus name and danger level to display texts and an engine category. "duplicate_dex"
     * always gives the signature-ripper texts; level 1 means spread and level 2 system, with a
     * non-empty engine description replacing the default name text. Any other level, including the
     * 0 passed by every caller here except scanPackages, gives the generic other texts.
     */
    public static VirusInfo getVirusDetailsDesc(final Context context, final String virusName, final int dangerLevel, final String description) {
        final VirusInfo virusInfo = new VirusInfo();
        if (virusName.equals("duplicate_dex")) {
            virusInfo.description = context.getResources().getString(R.string.scan_virus_classify_other);
            virusInfo.virusName = context.getResources().getString(R.string.scan_virus_details_signature_ripper);
            virusInfo.engine = ScanCommon.EnumVirusEngine.other;
        }
        else {
            switch (dangerLevel) {
                case 1: {
                    virusInfo.description = context.getResources().getString(R.string.scan_virus_classify_spread);
                    VirusInfo virusInfo2 = null;
                    if (TextUtils.isEmpty(description)) {
                        virusInfo2 = virusInfo;
                        virusInfo2.virusName = context.getResources().getString(R.string.virus_desc_spiteful_spread_text);
                    }
                    else {
                        virusInfo2 = virusInfo;
                        virusInfo2.virusName = description;
                    }
                    virusInfo2.engine = ScanCommon.EnumVirusEngine.spread;
                    break;
                }
                case 2: {
                    virusInfo.description = context.getResources().getString(R.string.scan_virus_classify_system);
                    VirusInfo virusInfo3 = null;
                    if (TextUtils.isEmpty(description)) {
                        virusInfo3 = virusInfo;
                        virusInfo3.virusName = context.getResources().getString(R.string.virus_desc_system_damage_text);
                    }
                    else {
                        virusInfo3 = virusInfo;
                        virusInfo3.virusName = description;
                    }
                    virusInfo3.engine = ScanCommon.EnumVirusEngine.system;
                    break;
                }
                default: {
                    virusInfo.description = context.getResources().getString(R.string.scan_virus_classify_other);
                    virusInfo.virusName = context.getResources().getString(R.string.virus_desc_universal_virus_text);
                    virusInfo.engine = ScanCommon.EnumVirusEngine.other;
                    break;
                }
            }
        }
        return virusInfo;
    }
    
    /**
     * Linear search using ResultItem.equals; a null or empty list means not contained.
     */
    private boolean isVirusContainsList(final ResultItem resultItem) {
        if (this.mScanResultInfoList == null || this.mScanResultInfoList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < this.mScanResultInfoList.size(); ++i) {
            if (this.mScanResultInfoList.get(i).equals(resultItem)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Reloads stored threats into the result list, putting resultType 0 in the detection section
     * and types 1 to 6 after it; other types are ignored. The counters keep their current values,
     * so starting from 0 and 0 with saved types [0, 3, 0], the first item goes to index 0, the
     * risky one to 1, and the second detection to 1, pushing the risky item to 2.
     */
    public void mergeScanResults() {
        final ArrayList<ResultItem> savedResults = AppUtils.getStoredThreats(this.mContext);
        if (this.mScanResultInfoList != null) {
            this.mScanResultInfoList.clear();
        }
        else {
            this.mScanResultInfoList = new ArrayList<ResultItem>();
        }
        if (!savedResults.isEmpty() && this.mScanResultInfoList != null) {
            for (int i = 0; i < savedResults.size(); ++i) {
                final ResultItem resultItem = savedResults.get(i);
                if (resultItem.resultType == 0) {
                    this.mScanResultInfoList.add(this.mViursCount++, resultItem);
                }
                else if (resultItem.resultType >= 1 && resultItem.resultType <= 6) {
                    this.mScanResultInfoList.add(this.mViursCount + this.mRiskyCount++, resultItem);
                }
            }
        }
    }
    
    /**
     * Reports onScanComplete, the same callback doScan sends when the local phase ends.
     */
    public void onScanCloud() {
        if (this.mObserver != null) {
            this.mObserver.onScanComplete();
        }
    }
    
    /**
     * Cloud phase finished: the code is passed on, then onScanStarted closes the scan.
     */
    @Override
    public void onScanCloudDone(final int code) {
        if (this.mObserver != null) {
            this.mObserver.onScanCloudDone(code);
            this.mObserver.onScanStarted();
        }
    }
    
    /**
     * Code 3, which getErrorStr names ERR_CLOUD_NO_NET, also reports onScanPaused before the
     * closing onScanStarted; every other code gets only onScanStarted.
     */
    @Override
    public void onScanCloundErr(final int code) {
        this.getErrorStr(code);
        if (code == 3) {
            if (this.mObserver != null) {
                this.mObserver.onScanPaused();
                this.mObserver.onScanStarted();
            }
        }
        else if (this.mObserver != null) {
            this.mObserver.onScanStarted();
        }
    }
    
    /**
     * A controller already stopped returns before counting; otherwise the thread counter is raised
     * for the whole scan and lowered in finally even if doScan throws.
     */
    @Override
    public void run() {
        if (!this.mCanRun) {
            return;
        }
        addScanThreadsCount(1);
        try {
            this.mCanRun = true;
            this.doScan();
        }
        finally {
            addScanThreadsCount(-1);
        }
    }
    
    /**
     * Scans one installed package by name: resolves its info, runs the engine on its APK path and,
     * for a hit not filtered out as a warning, builds and returns a type 2 VirusItem. The result
     * is stored unless the result database already has a row with the same path, package and file
     * size. Returns null when the engine is not ready, the package is unknown or nothing is found.
     */
    public VirusItem scanNewPackage(final String fileName) {
        if (!this.mScanner.ensureInitialized()) {
            return null;
        }
        final PackageManager packageManager = this.mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            // 192 is PackageManager.GET_SIGNATURES (64) plus GET_META_DATA (128).
            packageInfo = packageManager.getPackageInfo(fileName, 192);
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            return null;
        }
        final Signature[] signatures = packageInfo.signatures;
        if (signatures != null && signatures.length > 0) {
            getPublicKey(signatures[0].toByteArray());
        }
        final String publicSourceDir = packageInfo.applicationInfo.publicSourceDir;
        final AVLAppInfo scan = AVLEngine.scan(publicSourceDir);
        String virusName = null;
        if (scan != null) {
            virusName = scan.getVirusName();
        }
        if (virusName != null) {
            final VirusItem virusItem = new VirusItem();
            this.setVirusDetailsDesc(virusItem, virusName, 0, null);
            if (ScanCommon.isStrictSafeCheck(this.mContext) || !virusItem.category.equalsIgnoreCase(ScanCommon.EnumVirusEngine.warning.toString())) {
                virusItem.fileName = fileName;
                virusItem.programName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                virusItem.fullPath = publicSourceDir;
                virusItem.type = 2;
                virusItem.virusName = virusName;
                virusItem.packageName = fileName;
                final ResultItem resultItem = new ResultItem();
                resultItem.resultType = 0;
                resultItem.classify = virusItem.classify;
                virusItem.fileSize = ScanCommon.calApkSize(this.mContext, fileName);
                resultItem.setVirusInfo(virusItem);
                final Context mContext = this.mContext;
                boolean alreadySaved = false;
                try {
                    // Rows match on fullPath and packageName and then on equal size; a database
                    // error leaves alreadySaved false, so the threat is stored anyway.
                    final DbUtils dbUtils = DbUtils.create(new ResultDbConfig(mContext));
                    final WhereBuilder whereBuilder = WhereBuilder.b();
                    whereBuilder.and("fullPath", "=", resultItem.fullPath);
                    whereBuilder.and("packageName", "=", resultItem.packageName);
                    final List all = dbUtils.findAll(Selector.from(FenleTraItem.class).where(whereBuilder));
                    if (all != null && all.size() > 0) {
                        for (int i = 0, size = all.size(); i < size; ++i) {
                            if (resultItem.fileSize == ((FenleTraItem)all.get(i)).getFilesize()) {
                                alreadySaved = true;
                                break;
                            }
                        }
                    }
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                if (!alreadySaved) {
                    AppUtils.storeThreat(this.mContext, resultItem);
                }
                return virusItem;
            }
        }
        return null;
    }
    
    /**
     * Picks the file source by scan type: for custom scans each listed folder is expanded through
     * a fresh FileCollector and each file is scanned directly; full and periodic scans use the
     * collector built by init; sdcard APK scans use the other-file list.
     */
    private void scanFiles() {
        if (this.mScanType == 3) {
            // Type 3 needs setCustomScanList to have been called first; null entries are skipped.
            for (final File file : this.mCustomScanList) {
                if (!this.mCanRun) {
                    return;
                }
                if (file == null) {
                    continue;
                }
                if (file.isDirectory()) {
                    final FileCollector fileCollector = new FileCollector();
                    fileCollector.collectFiles(file.getAbsolutePath(), true);
                    this.scanWithFileEnumerator(fileCollector);
                    continue;
                }
                this.scanOneFile(file.getAbsolutePath());
            }
            return;
        }
        if (this.mScanType == 1 || this.mScanType == 5) {
            this.scanWithFileEnumerator(this.mFileEnumerator);
            return;
        }
        if (this.mScanType == 4) {
            this.scanWithOtherFileList(this.mOtherFileList);
        }
    }
    
    /**
     * Announces the path to the observer after a 200 ms pause, scans it if it exists, and on a hit
     * records a type 1 VirusItem and announces the path again with the found flag set to true.
     */
    private void scanOneFile(final String path) {
        if (this.mObserver != null) {
            try {
                sleep(200L);
            }
            catch (InterruptedException ex) {}
            this.mObserver.onVirusFound(path, 1, null, false);
        }
        final File file = new File(path);
        String virusName = null;
        if (file.exists()) {
            this.collectCertificates(path);
            this.getPackageName(path);
            if (this.mScanType != 1 && this.mScanType != 3 && this.mScanType != 5) {
                virusName = this.mScanner.scanFile(path);
            }
            else {
                virusName = this.mScanner.scanFile(path);
            }
        }
        else {
            virusName = null;
        }
        String description = null;
        if (virusName != null) {
            final VirusItem virusItem = new VirusItem();
            this.setVirusDetailsDesc(virusItem, virusName, 0, null);
            virusItem.fileName = file.getName();
            virusItem.fullPath = file.getAbsolutePath();
            virusItem.type = 1;
            virusItem.virusName = virusName;
            virusItem.description = description;
            if (this.mVirusVector != null) {
                this.mVirusVector.add(virusItem);
                this.addLocalScanResult(virusItem);
            }
            if (this.mObserver != null) {
                this.mObserver.onVirusFound(path, 1, null, true);
            }
        }
    }
    
    /**
     * Walks installed packages, or for silent scan the newly installed names kept in preferences.
     * Apps under /system/ or /opl/ are only announced; every other package is scanned by the
     * engine, hits are recorded as type 2 items, and an UploadEntry with version, file date, hit
     * and running services joins mCloudApkInfoList. The finally block closes the session on every
     * exit, including the early returns.
     */
    private void scanPackages() {
        io.grpc.a_2 session = null;
        try {
            session = new io.grpc.a_2(this.mContext, 7);
            if (this.mCloudApkInfoList != null) {
                this.mCloudApkInfoList.clear();
            }
            else {
                this.mCloudApkInfoList = new ArrayList<UploadEntry>();
            }
            final PackageManager packageManager = this.mContext.getPackageManager();
            // Up to 10000 running services are fetched once and matched against each package
            // later.
            final List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager)this.mContext.getSystemService("activity")).getRunningServices(10000);
            List list = null;
            if (this.mScanType == 6) {
                // Names are stored one per line and blank lines are skipped, so "a", an empty line
                // and "b" give two names.
                final String[] split = ((PrefsStore) ComponentHub.getInstance(this.mContext).jallaRenPrefs).getString(NQSPFManager.EnumJallaRen.newinstallapk, "").split("\n");
                for (int length = split.length, i = 0; i < length; ++i) {
                    final String packageName = split[i];
                    if (!TextUtils.isEmpty(packageName)) {
                        this.mSilentScanPackageNameList.add(packageName);
                    }
                }
                // No names means nothing to scan; the session is still closed by the finally
                // block.
                if (this.mSilentScanPackageNameList == null || this.mSilentScanPackageNameList.size() <= 0) {
                    return;
                }
                list = new ArrayList(2);
                for (int j = 0; j < this.mSilentScanPackageNameList.size(); ++j) {
                    final String packageName = this.mSilentScanPackageNameList.get(j);
                    // A recorded package that is no longer installed is logged and skipped.
                    try {
                        list.add(packageManager.getPackageInfo(packageName, 192));
                    }
                    catch (PackageManager.NameNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            else {
                list = com.bumptech.glide.PackageAndTimeHelpers.getInstalledPackages(this.mContext);
            }
            int index = 0;
            for (int k = 0; k < list.size(); ++k) {
                if (!this.mCanRun) {
                    return;
                }
                final PackageInfo packageInfo = (PackageInfo) list.get(k);
                final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                final String publicSourceDir = applicationInfo.publicSourceDir;
                final String packageName = packageInfo.packageName;
                final String label = applicationInfo.loadLabel(packageManager).toString();
                // Garbage collection is requested on every third package, at k = 0, 3, 6 and so
                // on.
                if (k % 3 == 0) {
                    System.gc();
                }
                // A failure on a single package is logged and the scan goes on with the next one
                try {
                    // System-image apps are announced but neither scanned nor queued for upload;
                    // with no observer they are skipped outright.
                    if (publicSourceDir.toLowerCase().startsWith("/system/") || publicSourceDir.toLowerCase().startsWith("/opl/")) {
                        if (this.mObserver == null) {
                            continue;
                        }
                        try {
                            sleep(200L);
                        }
                        catch (InterruptedException ex2) {}
                        this.mObserver.onVirusFound(publicSourceDir, 2, packageName, false);
                    }
                    else {
                        final UploadEntry uploadEntry = new UploadEntry();
                        if (this.mObserver != null) {
                            try {
                                sleep(200L);
                            }
                            catch (InterruptedException ex3) {}
                            this.mObserver.onVirusFound(publicSourceDir, 2, packageName, false);
                            // Only non-system packages advance the progress counter.
                            this.mObserver.onScanProgress(this.mScanedThridAppsCount++);
                        }
                        final Signature[] signatures = packageManager.getPackageInfo(packageInfo.packageName, 64).signatures;
                        final AVLAppInfo scan = AVLEngine.scan(publicSourceDir);
                        String virusName;
                        if (scan != null) {
                            virusName = scan.getVirusName();
                        }
                        else {
                            virusName = null;
                        }
                        if (virusName != null) {
                            final VirusItem virusItem = new VirusItem();
                            // The engine's own danger level and description choose the texts
                            // through getVirusDetailsDesc.
                            final int dangerLevel = scan.getDangerLevel();
                            this.setVirusDetailsDesc(virusItem, virusName, dangerLevel, scan.getVirusDescription());
                            virusItem.packageName = packageName;
                            virusItem.fullPath = publicSourceDir;
                            virusItem.type = 2;
                            virusItem.virusName = virusName;
                            if (!TextUtils.isEmpty(scan.getVirusDescription())) {
                                virusItem.description = scan.getVirusDescription();
                            }
                            else {
                                virusItem.description = null;
                            }
                            virusItem.programName = label;
                            virusItem.nickName = null;
                            this.mVirusVector.add(virusItem);
                            this.addLocalScanResult(virusItem);
                            if (this.mObserver != null) {
                                try {
                                    sleep(200L);
                                }
                                catch (InterruptedException ex4) {}
                                this.mObserver.onVirusFound(publicSourceDir, 2, packageName, true);
                            }
                        }
                        // state holds this entry's zero-based position among uploaded packages as
                        // text.
                        uploadEntry.state = new StringBuilder().append(index++).append("").toString();
                        uploadEntry.appId = label;
                        uploadEntry.packageName = packageName;
                        uploadEntry.filePath = publicSourceDir;
                        // versionCode is stored as text in scanResult and versionName in appName.
                        uploadEntry.scanResult = "" + packageInfo.versionCode;
                        uploadEntry.appName = packageInfo.versionName;
                        final String formatFileDate = CloudReporter.formatFileDate(publicSourceDir);
                        uploadEntry.extraInfo = formatFileDate;
                        // fileKey carries the engine's virus name only for hits; clean apps leave
                        // it unset.
                        if (virusName != null) {
                            uploadEntry.fileKey = virusName;
                        }
                        this.findApkRunningServices(runningServices, uploadEntry);
                        this.mCloudApkInfoList.add(uploadEntry);
                    }
                }
                catch (Exception ex5) {
                    ex5.printStackTrace();
                }
            }
        }
        finally {
            if (session != null) {
                session.close();
            }
        }
        System.gc();
    }
    
    /**
     * Consumes the collector's queue: directories are expanded with traverse and files are
     * scanned. Quick and health-check scans scan only paths ending in "apk". Returns when the
     * queue is empty or mCanRun is cleared.
     */
    private void scanWithFileEnumerator(final FileCollector fileCollector) {
        while (!fileCollector.entries.isEmpty()) {
            if (!this.mCanRun) {
                return;
            }
            // Take queued entries until a file turns up, expanding directories on the way
            FileEntry fileEntry = null;
            while (fileCollector.entries.size() != 0) {
                fileEntry = (FileEntry)fileCollector.entries.elementAt(0);
                fileCollector.entries.remove(0);
                if (!fileEntry.directory) {
                    break;
                }
                fileCollector.traverse(fileEntry);
                fileEntry = null;
            }
            // The inner loop drained the queue without meeting a file, so the outer loop ends on
            // its next check.
            if (fileEntry == null) {
                continue;
            }
            // For types 2 and 7 the suffix test has no dot, so a file named "myapk" also matches.
            if ((this.mScanType != 2 && this.mScanType != 7) || fileEntry.path.toLowerCase().endsWith("apk")) {
                if (this.mObserver != null) {
                    this.mObserver.onVirusFound(fileEntry.path, 1, null, false);
                }
                this.collectCertificates(fileEntry.path);
                this.getPackageName(fileEntry.path);
                String virusName;
                if (this.mScanType != 1 && this.mScanType != 3 && this.mScanType != 5) {
                    virusName = this.mScanner.scanFile(fileEntry.path);
                }
                else {
                    virusName = this.mScanner.scanFile(fileEntry.path);
                }
                if (virusName != null) {
                    final VirusItem virusItem = new VirusItem();
                    this.setVirusDetailsDesc(virusItem, virusName, 0, null);
                    final File file = new File(fileEntry.path);
                    virusItem.fileName = file.getName();
                    virusItem.fullPath = file.getAbsolutePath();
                    virusItem.type = 1;
                    virusItem.virusName = virusName;
                    virusItem.description = null;
                    virusItem.nickName = null;
                    if (this.mVirusVector != null) {
                        this.mVirusVector.add(virusItem);
                        this.addLocalScanResult(virusItem);
                    }
                    if (this.mObserver != null) {
                        try {
                            sleep(200L);
                        }
                        catch (InterruptedException ex) {}
                        this.mObserver.onVirusFound(fileEntry.path, 1, null, true);
                    }
                }
            }
        }
    }
    
    /**
     * A null or empty list ends at once with onScanStarted; otherwise each path goes to
     * scanOneFile, with garbage collection requested on every second path.
     */
    private void scanWithOtherFileList(final List<String> list) {
        if (list == null || list.size() < 1) {
            if (this.mObserver != null) {
                this.mObserver.onScanStarted();
            }
            return;
        }
        if (!this.mCanRun) {
            return;
        }
        int n = 0;
        for (final String path : list) {
            if (!this.mCanRun) {
                break;
            }
            ++n;
            if (n % 2 == 0) {
                System.gc();
            }
            this.scanOneFile(path);
        }
    }
    
    /**
     * Fills category, classify and desc from the name alone at danger level 0; an empty name or
     * the text "null" in any letter case leaves the item untouched.
     */
    private void setVirusClassifyInfo(final ResultItem resultItem) {
        if (resultItem.virusName != null && resultItem.virusName.length() > 0 && resultItem.virusName.compareToIgnoreCase("null") != 0) {
            final VirusItem virusItem = new VirusItem();
            this.setVirusDetailsDesc(virusItem, resultItem.virusName, 0, null);
            resultItem.category = virusItem.category;
            resultItem.classify = virusItem.classify;
            resultItem.desc = virusItem.desc;
        }
    }
    
    /**
     * Copies the mapping into the item: the classify text becomes category, the engine becomes
     * classify and the name text becomes desc. The warning filters compare category with the
     * warning engine's name, so they drop only items whose category text equals it.
     */
    private void setVirusDetailsDesc(final VirusItem virusItem, final String virusName, final int dangerLevel, final String description) {
        final VirusInfo virusDetailsDesc = getVirusDetailsDesc(this.mContext, virusName, dangerLevel, description);
        virusItem.category = virusDetailsDesc.description;
        virusItem.classify = virusDetailsDesc.engine;
        virusItem.desc = virusDetailsDesc.virusName;
    }
    
    /**
     * Setting false stops loops at their next check and also releases an active cloud reporter;
     * when no cloud task exists, the stored local use time becomes "0" and the field is zeroed.
     */
    public void setCanRun(final boolean mCanRun) {
        this.mCanRun = mCanRun;
        if (!mCanRun) {
            ScanCommon.isVirusDBExpired(this.mContext);
            final PrefsStore prefsStore = (PrefsStore) ComponentHub.getInstance(this.mContext).cloudPassagePrefs;
            prefsStore.getString(NQSPFManager.EnumCloudPassage.local_scanning_usetime, "-1");
            if (this.mCloudController != null) {
                final CloudReporter scanManager = this.mCloudController.scanManager;
                if (scanManager != null) {
                    scanManager.release();
                    scanManager.releaseAll();
                }
            }
            else {
                System.currentTimeMillis();
                prefsStore.putString(NQSPFManager.EnumCloudPassage.local_scanning_usetime, "0");
                this.localScanUseTime = 0L;
            }
        }
    }
    
    public void setCustomScanList(final LinkedHashSet<File> mCustomScanList) {
        this.mCustomScanList = mCustomScanList;
    }
    
    /**
     * Resets the progress counter so the new observer sees package counts start from 0.
     */
    public void setObserver(final ScanCallback mObserver, final Handler mObserverHandler) {
        this.mObserver = mObserver;
        this.mObserverHandler = mObserverHandler;
        this.mScanedThridAppsCount = 0;
    }
    
    public void setScanFileList(final ArrayList<String> mApkFileList) {
        this.mApkFileList = mApkFileList;
    }
    
    public void setScanFileOtherList(final List<String> mOtherFileList) {
        this.mOtherFileList = mOtherFileList;
    }
    
    public void setScanType(final int mScanType) {
        this.mScanType = mScanType;
    }
    
    /**
     * Static accessors for the private cloud task, observer and context fields.
     */
    public static CloudScanTask getCloudController(final ScanController scanController) {
        return scanController.mCloudController;
    }
    
    public static void setCloudController(final ScanController scanController, final CloudScanTask mCloudController) {
        scanController.mCloudController = mCloudController;
    }
    
    public static ScanCallback getObserver(final ScanController scanController) {
        return scanController.mObserver;
    }
    
    public static Context getContext(final ScanController scanController) {
        return scanController.mContext;
    }
    
    /**
     * Serializable holder for one engine check result; getVirusDescription and setVirusDescription
     * read and write the VirusClass field.
     */
    public static class VirusEngineCheckFile implements Serializable
    {
        /**
         * Fixed so that serialized instances stay readable after compatible changes to the class.
         */
        private static final long serialVersionUID = -872784452197992437L;
        private String CertHash;
        private String VirusName;
        private String VirusClass;
        private String Nickname;
        private boolean IsVirus;
        private int ripper;
        private int err;
        private int WhiteList;
        
        public String getCertHash() {
            return this.CertHash;
        }
        
        public int getErr() {
            return this.err;
        }
        
        public boolean getIsVirus() {
            return this.IsVirus;
        }
        
        public String getNickname() {
            return this.Nickname;
        }
        
        public int getRipper() {
            return this.ripper;
        }
        
        public String getVirusDescription() {
            return this.VirusClass;
        }
        
        public String getVirusName() {
            return this.VirusName;
        }
        
        public int getWhiteList() {
            return this.WhiteList;
        }
        
        public void setCertHash(final String certHash) {
            this.CertHash = certHash;
        }
        
        public void setErr(final int err) {
            this.err = err;
        }
        
        public void setIsVirus(final boolean isVirus) {
            this.IsVirus = isVirus;
        }
        
        public void setNickname(final String nickname) {
            this.Nickname = nickname;
        }
        
        public void setRipper(final int ripper) {
            this.ripper = ripper;
        }
        
        public void setVirusDescription(final String virusClass) {
            this.VirusClass = virusClass;
        }
        
        public void setVirusName(final String virusName) {
            this.VirusName = virusName;
        }
        
        public void setWhiteList(final int whiteList) {
            this.WhiteList = whiteList;
        }
    }
}
