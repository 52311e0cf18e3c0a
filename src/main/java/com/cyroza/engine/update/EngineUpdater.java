/*
 * Checks for and applies updates to an engine file and a signature library from a remote server.
 * checkUpdate fetches two key/value configs and posts a summary through an Android Handler. update
 * fetches the same configs, then downloads, MD5-checks and installs each file through UpdateBase.
 * Each run fills one ServerStatusRecord: every stage adds its bit to the level, and the code and
 * timings are passed to UpdateBase.onResult at the end. Separate locks allow at most one check and
 * one update at a time. cancel() sets a one-shot flag polled at checkpoints and an AtomicBoolean
 * passed to HttpClient downloads.
 */
package com.cyroza.engine.update;

import android.os.Message;
import android.text.TextUtils;

import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.core.Task2;
import com.cyroza.engine.client.HttpClient;
import com.cyroza.engine.http.HttpClientBuilder;
import com.cyroza.engine.http.client.DefaultRequestExecutor;
import com.cyroza.engine.client.RequestExecutor;
import com.cyroza.engine.http.config.DefaultRequestConfig;
import com.cyroza.engine.http.config.RequestConfig;
import com.cyroza.engine.http.policy.ConnectionPolicy;
import com.cyroza.engine.request.FileRequest;
import com.cyroza.engine.request.StringRequest;
import com.cyroza.engine.http.response.HttpBody;
import com.cyroza.engine.http.response.HttpResponse;
import com.cyroza.engine.module.update.state.CancelException;
import com.cyroza.engine.module.update.state.ChecksumException;
import com.cyroza.engine.module.update.state.ConfParseException;
import com.cyroza.engine.module.update.state.ConfValueException;
import com.cyroza.engine.module.state.DefaultCodeState;
import com.cyroza.engine.module.state.NetCodeState;
import com.cyroza.engine.module.state.ScanCodeState;
import com.cyroza.engine.module.state.UpdateCodeState;
import com.cyroza.engine.module.update.state.UpdateStateException;
import com.cyroza.engine.report.record.CodeBuilder;
import com.cyroza.engine.cache2.ExceptionRecord;
import com.cyroza.engine.cache2.ServerStatusRecord;
import com.cyroza.engine.support.FileUtils;
import com.cyroza.engine.support.IoUtils;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.StringUtils;
import com.cyroza.engine.digest.Md5Util;

import java.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * One instance keeps state across runs: the resolver from the last update call that passed one, a
 * lazily built HttpClient, the running flags and both cancel flags.
 */
public final class EngineUpdater {
    /**
     * Guards the test-and-set of updating in update(), so a second concurrent call sees true and
     * returns -1.
     */
    private final Object updateLock = new Object();
    /**
     * Guards the test-and-set of checking in checkUpdate(), so a concurrent check returns null
     * instead of running.
     */
    private final Object checkLock = new Object();
    /**
     * Serialises cancel() with consumeCancel() so a request is never both set and cleared halfway.
     */
    private final Object cancelLock = new Object();
    /**
     * One-shot cancel request. consumeCancel clears it, so one cancel() aborts at the first
     * checkpoint reached after it.
     */
    private volatile boolean cancelRequested;
    private volatile boolean checking;
    /**
     * Set only by update() when it is given a non-null resolver. When it is present and
     * isAvailable(), config and download URLs are built through it.
     */
    private UrlResolver urlResolver;
    /**
     * Built on first use by getHttpClient and then reused. Only the download paths taken after
     * UpdateBase.isInitialized() use it.
     */
    private HttpClient httpClient;
    /**
     * Passed to HttpClient.downloadFile to stop a running download. cancel() sets it and update()
     * clears it at start, so it stays true after a cancel until the next update.
     */
    private final AtomicBoolean cancelFlag = new AtomicBoolean(false);
    private volatile int progress;
    private volatile boolean updating;
    /**
     * Directory for temporary engine and siglib files, read from the base once at construction.
     */
    private final String workDir;
    private final UpdateBase config;

    public EngineUpdater(UpdateBase base) {
        this.config = base;
        this.workDir = base.getUpdateDirPath();
    }

    // Used by the download progress listeners to forward the percentage.
    public static void dispatchPercent(EngineUpdater updater, UpdateListener listener, int percent) {
        updater.reportPercent(listener, percent);
    }

    /**
     * Atomically reads and clears cancelRequested. A request that no checkpoint consumes stays set
     * and trips the first checkpoint of the next check or update.
     */
    private boolean consumeCancel() {
        synchronized(this.cancelLock) {
            if (!this.cancelRequested) {
                return false;
            } else {
                this.cancelRequested = false;
                return true;
            }
        }
    }

    /**
     * Checkpoint called between steps and per written chunk. Throws CancelException so the
     * caller's exception handling ends the run.
     */
    private void checkCancelled() throws CancelException {
        if (this.consumeCancel()) {
            throw new CancelException();
        }
    }

    /**
     * Builds a new executor on each call. The Connection header is Close only when the module
     * policy value for sdk.http.connection matches 2 under ConnectionPolicy. A missing module or
     * any other value gives Keep-Alive. Connect and read timeouts are 10000 ms, the DNS timeout is
     * 6000 ms and chunked streaming uses 8192.
     */
    private RequestExecutor buildHttpClient() {
        RequestConfig requestConfig = new DefaultRequestConfig();
        SdkModule module = this.config.getConfig();
        boolean closeConnection;
        if (module == null) {
            closeConnection = false;
        } else if (ConnectionPolicy.matches(module.getPolicy().getValue("sdk.http.connection"), 2)) {
            closeConnection = true;
        } else {
            closeConnection = false;
        }

        String connectionHeader;
        if (closeConnection) {
            connectionHeader = "Close";
        } else {
            connectionHeader = "Keep-Alive";
        }

        requestConfig.setHeader("Connection", connectionHeader);
        requestConfig.setInt("CHUNKED_STREAMING_MODE", 8192);
        requestConfig.setInt("CONNECT_TIMEOUT", 10000);
        requestConfig.setInt("READ_TIMEOUT", 10000);
        requestConfig.setBoolean("INSTANCE_FOLLOW_REDIRECTS", true);
        requestConfig.setLong("DNS_TIMEOUT", 6000L);
        return new DefaultRequestExecutor(requestConfig);
    }

    /**
     * Creates the client on first call, with the module temp dir as cache dir and an executor from
     * buildHttpClient. The module config must be non-null by then, because getTempDir is called on
     * it directly.
     */
    private HttpClient getHttpClient() {
        if (this.httpClient == null) {
            HttpClientBuilder builder = new HttpClientBuilder();
            File cacheDir = new File(this.config.getConfig().getTempDir());
            builder.setCacheDir(cacheDir).setExecutor(this.buildHttpClient()).init();
            this.httpClient = builder.build();
        }

        return this.httpClient;
    }

    /**
     * Runs execute() on the module registered as "av" only if it is a Task2. Any other module, or
     * none, makes this a no-op.
     */
    private static void unloadNative() {
        SdkModule module = ModuleRegistry.getModule("av");
        if (!(module instanceof Task2)) {
            return;
        }

        ((Task2) module).execute();
    }

    /**
     * Returns -1 without touching the flags when neither a check nor an update is running.
     * Otherwise it sets both cancel flags and returns 0. The actual stop happens later, at the
     * next checkpoint or inside downloadFile.
     */
    public final int cancel() {
        if (!this.checking && !this.updating) {
            return -1;
        } else {
            synchronized(this.cancelLock) {
                this.cancelRequested = true;
                this.cancelFlag.set(true);
                return 0;
            }
        }
    }

    /**
     * Copies the exception's secondary code and message onto the record, replacing any code set
     * earlier in the run.
     */
    private static void recordFailure(UpdateStateException exception, ServerStatusRecord record) {
        record.setCode(exception.getSecondaryCode());
        record.setMessage(exception.getMessage());
    }

    public final boolean isUpdating() {
        return this.updating;
    }

    /**
     * Posts what=0 to the handler, then fetches the engine conf and the siglib conf with one
     * executor and summarises them with parseConfs. A cancel check comes before each step. Errors
     * are logged and written to the record instead of being rethrown. Whether the run succeeds or
     * not, the handler gets what=1 with the result and the record goes to onResult.
     */
    private UpdateInfo performCheck(UpdateHandler handler) {
        Logger2.info("Updater", "checkUpdate start");
        if (handler != null) {
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        }

        // Starts as an empty UpdateInfo, so a failed check still returns and posts a non-null
        // object. On success it is replaced by the parseConfs result, which is null when either
        // conf is null.
        UpdateInfo info = new UpdateInfo();
        ServerStatusRecord record = new ServerStatusRecord();
        record.setTimestamp(System.currentTimeMillis());
        // The value from getSpaceState is stored as the record count. runUpdate treats the same
        // value as the network type.
        record.setCount(this.config.getSpaceState());
        RequestExecutor executor = this.buildHttpClient();

        try {
            this.checkCancelled();
            record.setRequestId(this.config.getConfig().getConfig().getRequestId());
            this.checkCancelled();
            UpdateProperties engineConf = this.fetchEngineConf(executor, record);
            this.checkCancelled();
            info = parseConfs(engineConf, this.fetchLibConf(executor, record));
            // This success code is set only after both confs parsed. Failure paths overwrite the
            // code in recordException or recordFailure.
            record.setCode("00000");
        } catch (MalformedURLException e) {
            Logger2.error(e);
            recordException(e, record);
        } catch (IOException e) {
            Logger2.error(e);
            recordException(e, record);
        } catch (UpdateStateException e) {
            Logger2.error(e);
            recordFailure(e, record);
        } finally {
            sendResult(handler, info);
            this.config.onResult(record);
        }

        return info;
    }

    public final boolean isChecking() {
        return this.checking;
    }

    /**
     * Returns null at once if a check is already running. The checking flag is cleared in finally,
     * so an exception from performCheck cannot leave it stuck.
     */
    public final UpdateInfo checkUpdate(UpdateHandler handler) {
        synchronized(this.checkLock) {
            if (this.checking) {
                return null;
            }

            this.checking = true;
        }

        UpdateInfo info;
        try {
            info = this.performCheck(handler);
        } finally {
            synchronized(this.checkLock) {
                this.checking = false;
            }
        }

        return info;
    }

    /**
     * Returns -1 if an update is already running. Otherwise it clears cancelFlag left by an
     * earlier cancel and runs runUpdate. After updating is cleared it calls release() on the base,
     * and it returns the runUpdate result: -1 on failure, the combined size on success.
     */
    public final int update(UpdateListener listener, UrlResolver resolver) {
        synchronized(this.updateLock) {
            if (this.updating) {
                return -1;
            }

            this.updating = true;
            this.cancelFlag.set(false);
        }

        // A null resolver keeps the one stored by an earlier call, so resolver-based URLs stay in
        // effect across runs.
        if (resolver != null) {
            this.urlResolver = resolver;
        }

        int result;
        try {
            result = this.runUpdate(listener);
        } finally {
            synchronized(this.updateLock) {
                this.updating = false;
            }
        }

        UpdateBase base = this.config;
        if (base != null) {
            base.release();
        }

        return result;
    }

    /**
     * Adds 1 to the record level to mark this stage. The server-side value from getUpdateServerUrl
     * is stored as host, and the resolved URL as detail. An empty URL throws UpdateCodeState, with
     * a message that depends on whether the version itself was empty.
     */
    private UpdateProperties fetchEngineConf(RequestExecutor executor, ServerStatusRecord record) throws IOException, UpdateStateException {
        long start = System.currentTimeMillis();
        record.setLevel(record.getLevel() + 1);
        String version = this.config.getUpdateServerUrl();
        record.setHost(version);
        String url = this.resolveUrl(version, 1);
        record.setDetail(url);
        if (TextUtils.isEmpty(url)) {
            String message;
            if (TextUtils.isEmpty(version)) {
                message = "get engine version failed.";
            } else {
                message = "get engine conf url failed.";
            }

            UpdateCodeState error = new UpdateCodeState(message);
            // On the exceptions thrown here, getPrimaryCode marks engine-side failures and
            // deactivate marks siglib-side ones, the same pairing used across the class.
            error.getPrimaryCode();
            throw error;
        } else {
            UpdateProperties conf = fetchConf(executor, url, 0);
            // Stores the elapsed milliseconds of this fetch through setUploadBytes.
            record.setUploadBytes(System.currentTimeMillis() - start);
            return conf;
        }
    }

    /**
     * Same pattern as fetchEngineConf for the siglib: adds 2 to the level, keeps the signature
     * version as device, marks failures with deactivate and stores the elapsed milliseconds
     * through setDownloadBytes.
     */
    private UpdateProperties fetchLibConf(RequestExecutor executor, ServerStatusRecord record) throws IOException, UpdateStateException {
        Logger2.info("Updater", "checkSLib start");
        long start = System.currentTimeMillis();
        record.setLevel(record.getLevel() + 2);
        String version = this.config.getSignatureVersion();
        record.setDevice(version);
        String url = this.resolveUrl(version, 2);
        Logger2.infoFormat("Updater", "checkSLib  libUrl: %s", url);
        record.setDetail(url);
        if (TextUtils.isEmpty(url)) {
            String message;
            if (TextUtils.isEmpty(version)) {
                message = "get siglib version failed.";
            } else {
                message = "get siglib conf url failed.";
            }

            UpdateCodeState error = new UpdateCodeState(message);
            error.deactivate();
            throw error;
        } else {
            UpdateProperties conf = fetchConf(executor, url, 1);
            record.setDownloadBytes(System.currentTimeMillis() - start);
            return conf;
        }
    }

    /**
     * Type 1 builds the engine conf URL and type 2 the siglib conf URL. It uses the resolver-aware
     * builders when a resolver is present and available, and the plain paths otherwise. Any other
     * type returns the empty string, which the callers turn into an UpdateCodeState.
     */
    private String resolveUrl(String version, int type) {
        UrlResolver resolver = this.urlResolver;
        if (resolver != null && resolver.isAvailable()) {
            if (type == 1) {
                return this.config.buildConfPath(version, this.urlResolver);
            }
            if (type == 2) {
                return this.config.buildSigLibPath(version, this.urlResolver);
            }
        } else {
            if (type == 1) {
                return this.config.getConfPath(version);
            }
            if (type == 2) {
                return this.config.getSigLibPath(version);
            }
        }

        return "";
    }

    /**
     * Streaming siglib path, used when UpdateBase is not initialized. It GETs the file with a
     * fresh executor and writes it to the temp path from getSignature while reporting 32 to 95. It
     * then checks the MD5, reports 97, runs unloadNative and installs through
     * compareVersionsWithChannel, reporting 99. With no URL it fills 32 to 99 and succeeds only if
     * no siglib update is needed.
     */
    private boolean updateLib(UpdateServerInfo info, UpdateListener listener) throws IOException, UpdateStateException {
        String url = this.getDownloadUrl(info, 2);
        if (TextUtils.isEmpty(url)) {
            this.reportRange(listener, 32, 99);
            if (!info.isNeedUpdate()) {
                return true;
            }

            Logger2.info("Updater", "siglib need update but libDownloadUrl is empty");
            return false;
        }

        StringRequest request = new StringRequest(url);
        HttpResponse response = this.buildHttpClient().execute(request);
        try {
            int statusCode = response.getStatusCode();
            if (statusCode != 200) {
                DefaultCodeState error = new DefaultCodeState(String.valueOf(statusCode));
                error.deactivate();
                throw error;
            }

            InputStream stream = response.getBody().getStream();
            this.checkCancelled();
            // writeStream returns 1 for a null body or an I/O error. The partial file is then
            // deleted before throwing. A cancel during the write throws CancelException out of
            // writeStream directly.
            if (this.writeStream(listener, stream, info.getSignature(), 32, 95, info.getReleaseTime()) == 1) {
                FileUtils.delete(info.getSignature());
                ScanCodeState error = new ScanCodeState("write siglib file failed.");
                error.deactivate();
                throw error;
            }
        } catch (Throwable e) {
            if (response != null) {
                response.close();
            }
            throw e;
        }

        response.close();
        this.checkCancelled();
        boolean valid = verifyChecksum(info.getLibChecksum(), info.getSignature());
        Logger2.infoFormat("Updater", "update siglib checksum: %s", Boolean.valueOf(valid));
        this.reportPercent(listener, 97);
        // Runs before the validity test, so it happens whether or not the checksum matched.
        unloadNative();
        if (!valid) {
            FileUtils.delete(info.getSignature());
            ChecksumException error = new ChecksumException("checksum siglib failed.");
            error.deactivate();
            throw error;
        }

        // The temp file is deleted right after the install call whatever the result. Only a result
        // of 1 counts as installed, and anything else throws NetCodeState.
        int installed = this.config.compareVersionsWithChannel(info.getSignature(), info.getChangeLog(), info.getDescription());
        FileUtils.delete(info.getSignature());
        if (installed != 1) {
            NetCodeState error = new NetCodeState("native install siglib failed.");
            error.deactivate();
            throw error;
        }

        this.reportPercent(listener, 99);
        return true;
    }

    /**
     * Main update sequence. It fetches both confs, builds the UpdateServerInfo, then updates the
     * engine and after it the siglib. Before each network step it checks for cancel and calls
     * isNetworkAllowed with the network type read at start. A failed network check or a false step
     * result leaves totalSize at -1. Percent milestones: 1, 4, 8, 10 (inside buildUpdateInfo), 12,
     * then the engine band 13-31 and the siglib band 32-99.
     */
    private int runUpdate(UpdateListener listener) {
        Logger2.info("Updater", "AVLEngine start update");
        notifyStage(listener, 1);
        int status = 0;
        // Progress is reset for each run. The network type read below is the baseline that later
        // isNetworkAllowed calls compare against.
        this.progress = 0;
        this.reportPercent(listener, 1);
        ServerStatusRecord record = new ServerStatusRecord();
        record.setTimestamp(System.currentTimeMillis());
        record.setRequestId(this.config.getConfig().getConfig().getRequestId());
        int result = 0;

        // 上面是初始化，这里开始正式更新
        try {
            // Set to -1 first so that every exit path reaching reportOutcome reports failure,
            // except the success path that sets 1 below.
            result = -1;
            int totalSize = -1;
            int networkType = this.config.getSpaceState();
            record.setCount(networkType);
            this.checkCancelled();
            // 网络类型未变或当前仍有网络时才继续
            if (!this.isNetworkAllowed(networkType)) {
                Logger2.infoFormat("Updater", "can't update, networkType = %s", Integer.valueOf(networkType));
            } else {
                RequestExecutor executor = this.buildHttpClient();
                UpdateProperties engineConf = this.fetchEngineConf(executor, record); // 下载引擎配置
                Objects.toString(engineConf);
                this.reportPercent(listener, 4);
                this.checkCancelled();
                if (!this.isNetworkAllowed(networkType)) {
                    Logger2.infoFormat("Updater", "can't continue update, networkType = %s", Integer.valueOf(networkType));
                } else {
                    UpdateProperties libConf = this.fetchLibConf(executor, record); // 下载特征库配置
                    Objects.toString(libConf);
                    this.reportPercent(listener, 8);
                    // Returns null when either conf is null. It throws ConfParseException when a
                    // conf is empty or file_type is missing.
                    UpdateServerInfo info = this.buildUpdateInfo(listener, engineConf, libConf); // 由两份配置生成更新信息
                    if (info == null) {
                        Logger2.info("Updater", "updateInfo == null");
                    } else {
                        new UpdateInfo(info);
                        // Stage 2 is sent when neither part needs a download, and stage 3
                        // otherwise.
                        if (!info.isNeedUpdate() && !info.isNew()) {
                            notifyStage(listener, 2);
                        } else {
                            notifyStage(listener, 3);
                        }

                        this.reportPercent(listener, 12);
                        // The value later returned as status on success is the engine size plus
                        // the siglib size (getFileSize + getReleaseTime). For example, 300000 +
                        // 200000 gives 500000.
                        int size = (int) (info.getFileSize() + info.getReleaseTime());
                        this.checkCancelled();
                        if (!this.isNetworkAllowed(networkType)) {
                            Logger2.infoFormat("Updater", "can't continue update, networkType = %s", Integer.valueOf(networkType));
                        } else {
                            long engineStart = System.currentTimeMillis();
                            record.setLevel(record.getLevel() + 4);
                            record.setDetail(info.getProductName());
                            boolean engineUpdated;
                            // If UpdateBase is not initialized, the engine is streamed through
                            // updateEngine. Otherwise the shared HttpClient downloads it with the
                            // cancelFlag. Both routes write the same progress band and run the
                            // same checksum and install steps.
                            if (!UpdateBase.isInitialized()) {
                                engineUpdated = this.updateEngine(info, listener);
                            } else {
                                String engineUrl = this.getDownloadUrl(info, 1); // 根据updateinfo获得下载url
                                if (info.isNew()) {
                                    if (TextUtils.isEmpty(engineUrl)) { // 为空时不会下载
                                        engineUpdated = false;
                                    } else {
                                        this.checkCancelled(); // 检查有没有取消
                                        File engineFile = new File(info.getMd5());
                                        CheckProgressListener progressListener = new CheckProgressListener(this, listener); // 下载listener
                                        boolean downloaded = this.getHttpClient().downloadFile(engineUrl, engineFile, progressListener, this.cancelFlag);
                                        // A false return while cancelFlag is set is not a write
                                        // error. The next checkpoint consumes the cancel request
                                        // and throws CancelException instead.
                                        if (!this.cancelFlag.get() && !downloaded) {
                                            FileUtils.delete(info.getMd5());
                                            ScanCodeState writeError = new ScanCodeState("write engine file failed.");
                                            writeError.getPrimaryCode();
                                            throw writeError;
                                        }

                                        this.checkCancelled(); // 可能在下载完了取消
                                        // getUpdateUrl holds the expected MD5 and getMd5 the local
                                        // temp path, as set in buildUpdateInfo.
                                        boolean valid = verifyChecksum(info.getUpdateUrl(), info.getMd5()); // 没有问题就验证
                                        this.reportPercent(listener, 29);
                                        if (!valid) {
                                            FileUtils.delete(info.getMd5()); // 删除已下载文件
                                            ChecksumException checksumError = new ChecksumException("checksum engine failed.");
                                            checksumError.getPrimaryCode();
                                            throw checksumError;
                                        }

                                        // The engine is installed through compareVersions with the
                                        // temp path and version. Only 1 means success, and the
                                        // temp file is deleted either way.
                                        int installed = this.config.compareVersions(info.getMd5(), info.getVersion());
                                        FileUtils.delete(info.getMd5());
                                        if (installed != 1) {
                                            NetCodeState installError = new NetCodeState("native install engine failed.");
                                            installError.getPrimaryCode();
                                            throw installError;
                                        }

                                        this.reportPercent(listener, 31);
                                        engineUpdated = true;
                                    }
                                } else {
                                    // No engine download is needed, so the band 14 to 31 is
                                    // reported step by step to keep progress continuous.
                                    this.reportRange(listener, 13, 31);
                                    engineUpdated = true;
                                }
                            }

                            // The engine step's elapsed time goes to setMinLatency. The siglib
                            // step later calls it again with its own time if it succeeds.
                            if (engineUpdated) {
                                record.setRegion(info.getFileName());
                                record.setMinLatency(System.currentTimeMillis() - engineStart);
                            }

                            if (!engineUpdated) {
                                Logger2.info("Updater", "updateEngine fail");
                            } else {
                                this.checkCancelled();
                                if (!this.isNetworkAllowed(networkType)) {
                                    Logger2.infoFormat("Updater", "can't continue update, networkType = %s", Integer.valueOf(networkType));
                                } else {
                                    long libStart = System.currentTimeMillis();
                                    record.setLevel(record.getLevel() + 8);
                                    record.setDetail(info.getBackupUrl());
                                    boolean libUpdated;
                                    // Same split as the engine step. The siglib band is 32-95
                                    // while downloading, 97 after the checksum and 99 after
                                    // install.
                                    if (!UpdateBase.isInitialized()) {
                                        libUpdated = this.updateLib(info, listener);
                                    } else {
                                        String libUrl = this.getDownloadUrl(info, 2);
                                        if (info.isNeedUpdate()) {
                                            if (TextUtils.isEmpty(libUrl)) {
                                                Logger2.info("Updater", "siglib need update but libDownloadUrl is empty");
                                                libUpdated = false;
                                            } else {
                                                this.checkCancelled();
                                                Logger2.infoFormat("Updater", "siglib targetFilePath %s", info.getSignature());
                                                File libFile = new File(info.getSignature());
                                                DownloadProgressListener progressListener = new DownloadProgressListener(this, listener);
                                                // The siglib download on this path passes a
                                                // DownloadProgressListener, while the engine
                                                // download above uses a CheckProgressListener.
                                                boolean downloaded = this.getHttpClient().downloadFile(libUrl, libFile, progressListener, this.cancelFlag);
                                                if (!this.cancelFlag.get() && !downloaded) {
                                                    FileUtils.delete(info.getSignature());
                                                    ScanCodeState writeError = new ScanCodeState("write siglib file failed.");
                                                    writeError.deactivate();
                                                    throw writeError;
                                                }

                                                this.checkCancelled();
                                                boolean valid = verifyChecksum(info.getLibChecksum(), info.getSignature());
                                                Logger2.infoFormat("Updater", "update siglib checksum: %s", Boolean.valueOf(valid));
                                                this.reportPercent(listener, 97);
                                                unloadNative();
                                                if (!valid) {
                                                    FileUtils.delete(info.getSignature());
                                                    ChecksumException checksumError = new ChecksumException("checksum siglib failed.");
                                                    checksumError.deactivate();
                                                    throw checksumError;
                                                }

                                                int installed = this.config.compareVersionsWithChannel(info.getSignature(), info.getChangeLog(), info.getDescription());
                                                FileUtils.delete(info.getSignature());
                                                if (installed != 1) {
                                                    NetCodeState installError = new NetCodeState("native install siglib failed.");
                                                    installError.deactivate();
                                                    throw installError;
                                                }

                                                this.reportPercent(listener, 99);
                                                libUpdated = true;
                                            }
                                        } else {
                                            // No siglib update is needed: report 33 to 99 and
                                            // count the step as done.
                                            this.reportRange(listener, 32, 99);
                                            libUpdated = true;
                                        }
                                    }

                                    if (libUpdated) {
                                        record.setRuntime(info.getDescription());
                                        record.setMinLatency(System.currentTimeMillis() - libStart);
                                    }

                                    // totalSize becomes non-negative only here, once the engine
                                    // and siglib steps both succeeded.
                                    if (libUpdated) {
                                        totalSize = size;
                                    } else {
                                        Logger2.info("Updater", "updateLib fail");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached when a network check failed, a conf was null or a step returned false. The
            // return still goes through finally, so the listener gets onStatus(-1) and the record
            // goes to onResult.
            if (totalSize < 0) {
                this.reset(listener);
                return -1;
            }

            // Only path that reports success. The record code is set to the success value and the
            // combined size becomes the status.
            status = totalSize;
            result = 1;
            record.setCode("00000");
        } catch (IOException e) {
            Logger2.error(e);
            recordException(e, record);
            this.handleException(listener, e);
        } catch (UpdateStateException e) {
            e.printStackTrace();
            recordFailure(e, record);
            this.handleException(listener, e);
        } finally {
            this.reportOutcome(listener, result, status);
            this.config.onResult(record);
        }

        if (result != 1) {
            Logger2.info("Updater", "update fail");
            return -1;
        }

        return status;
    }

    /**
     * On success the listener gets onPercent(100) then onStatus with the size. Otherwise it gets
     * onStatus with the failure result, with no final percent. progress is set to 100 either way.
     */
    private void reportOutcome(UpdateListener listener, int result, int status) {
        this.progress = 100;
        if (listener != null) {
            if (result == 1) {
                listener.onPercent(100);
                listener.onStatus(status);
            } else {
                listener.onStatus(result);
            }

        }
    }

    /**
     * Stores the percent in progress, then forwards it to the listener if there is one. Both
     * dispatchPercent and the internal band reporting go through here.
     */
    private void reportPercent(UpdateListener listener, int percent) {
        this.progress = percent;
        if (listener != null) {
            listener.onPercent(percent);
        }
    }

    private void reset(UpdateListener listener) {
    }

    /**
     * Type 1 gives the engine download URL, kept in productName, and type 2 the siglib URL, kept
     * in backupUrl. With an available resolver the host is rewritten, which turns an empty URL
     * into null. Other types return null.
     */
    private String getDownloadUrl(UpdateServerInfo info, int type) {
        UrlResolver resolver = this.urlResolver;
        if (resolver != null && resolver.isAvailable()) {
            if (type == 1) {
                return this.rewriteHost(info.getProductName());
            }
            if (type == 2) {
                return this.rewriteHost(info.getBackupUrl());
            }
            return null;
        } else {
            if (type == 1) {
                return info.getProductName();
            }
            if (type == 2) {
                return info.getBackupUrl();
            }

            return null;
        }
    }

    /**
     * Streaming engine path, used when UpdateBase is not initialized. It writes the file with
     * progress 13 to 27, checks the MD5 (then 29) and installs through compareVersions (then 31).
     * With a null URL it fills 14 to 31 and reports success only if the engine is not marked new.
     */
    private boolean updateEngine(UpdateServerInfo info, UpdateListener listener) throws IOException, UpdateStateException {
        String url = this.getDownloadUrl(info, 1);
        if (url == null) {
            this.reportRange(listener, 13, 31);
            return !info.isNew();
        }

        StringRequest request = new StringRequest(url);
        HttpResponse response = this.buildHttpClient().execute(request);
        try {
            int statusCode = response.getStatusCode();
            if (statusCode != 200) {
                DefaultCodeState error = new DefaultCodeState(String.valueOf(statusCode));
                error.getPrimaryCode();
                response.close();
                throw error;
            }

            InputStream stream = response.getBody().getStream();
            this.checkCancelled();
            // The expected size passed here is the engine file size from the conf. It controls
            // only how often percentages are reported, not how much is read.
            if (this.writeStream(listener, stream, info.getMd5(), 13, 27, info.getFileSize()) == 1) {
                FileUtils.delete(info.getMd5());
                ScanCodeState error = new ScanCodeState("write engine file failed.");
                error.getPrimaryCode();
                throw error;
            }
        } catch (Throwable e) {
            if (response != null) {
                response.close();
            }
            throw e;
        }

        response.close();
        this.checkCancelled();
        boolean valid = verifyChecksum(info.getUpdateUrl(), info.getMd5());
        this.reportPercent(listener, 29);
        if (!valid) {
            FileUtils.delete(info.getMd5());
            ChecksumException error = new ChecksumException("checksum engine failed.");
            error.getPrimaryCode();
            throw error;
        }

        int installed = this.config.compareVersions(info.getMd5(), info.getVersion());
        FileUtils.delete(info.getMd5());
        if (installed != 1) {
            NetCodeState error = new NetCodeState("native install engine failed.");
            error.getPrimaryCode();
            throw error;
        }

        this.reportPercent(listener, 31);
        return true;
    }

    private String rewriteHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            String host = this.urlResolver.getHost();
            return Pattern.compile("^http(s)?://[^/]+/").matcher(url).replaceFirst(host + "/");
        }
    }

    /**
     * Turns the two confs into an UpdateServerInfo. isNewVersion() == false on a conf means that
     * part must be downloaded, and its MD5, URL, size, version and a temp path are filled in.
     * Otherwise only the current version from the base is kept. A ConfValueException from any
     * getter is wrapped in ConfParseException and marked engine-side or siglib-side by enginePart.
     */
    private UpdateServerInfo buildUpdateInfo(UpdateListener listener, UpdateProperties engineConf, UpdateProperties libConf) throws UpdateStateException {
        // 1 表示出错发生在引擎配置部分，0 表示在特征库配置部分
        int enginePart = 1;
        if (engineConf != null && libConf != null) {
            if (engineConf.isEmpty()) {
                ConfParseException error = new ConfParseException("engine conf is empty.");
                error.getPrimaryCode();
                throw error;
            }
            if (libConf.isEmpty()) {
                ConfParseException error = new ConfParseException("siglib conf is empty.");
                error.deactivate();
                throw error;
            }

            UpdateServerInfo info = new UpdateServerInfo();
            info.setNew(false);
            info.setNeedUpdate(false);
            try {
                // Field mapping used later: setUpdateUrl gets the expected MD5, setProductName the
                // download URL and setMd5 the local temp path.
                if (!engineConf.isNewVersion()) {
                    info.setUpdateUrl(engineConf.getFileMd5());
                    info.setProductName(engineConf.getRealUpdateUrl());
                    info.setFileSize(engineConf.getFileSize());
                    info.setNew(true);
                    // The temp name is the millisecond stamp followed directly by the last path
                    // segment of the URL from StringUtils.lastPathSegment, with libavlm.so as
                    // fallback. The stamp keeps repeated runs from reusing one file name.
                    info.setMd5(workDir + File.separator + System.currentTimeMillis() + StringUtils.lastPathSegment(info.getProductName(), "libavlm.so"));
                    info.setVersion(engineConf.getVersion());
                } else {
                    info.setNew(false);
                    info.setVersion(this.config.getUpdateServerUrl());
                }

                this.reportPercent(listener, 10);
                // From here on, a ConfValueException belongs to the siglib conf, which changes how
                // the wrapped exception is marked.
                enginePart = 0;
                if (!libConf.isNewVersion()) {
                    info.setLibChecksum(libConf.getFileMd5());
                    info.setBackupUrl(libConf.getRealUpdateUrl());
                    info.setReleaseTime(libConf.getFileSize());
                    info.setNeedUpdate(true);
                    info.setSignature(workDir + File.separator + System.currentTimeMillis() + StringUtils.lastPathSegment(info.getBackupUrl(), "siglib.zip"));
                    info.setChangeLog(libConf.getVersion());
                    // The trimmed file_type becomes the description, which is passed to the siglib
                    // install. An empty or missing value aborts parsing.
                    String fileType = libConf.getProperty("file_type");
                    if (TextUtils.isEmpty(fileType)) {
                        throw new ConfValueException("file_type can't be found");
                    }
                    info.setDescription(fileType.trim());
                } else {
                    info.setNeedUpdate(false);
                    info.setChangeLog(this.config.getSignatureVersion());
                }

                return info;
            } catch (ConfValueException e) {
                Logger2.error(e);
                ConfParseException error = new ConfParseException(e);
                if (enginePart != 0) {
                    error.getPrimaryCode();
                } else {
                    error.deactivate();
                }

                Logger2.warn("parse conf fail", error.getMessage());
                throw error;
            }
        } else {
            Logger2.infoFormat("Updater", "invalid params, engineConf = %s, libConf = %s", engineConf, libConf);
            return null;
        }
    }

    /**
     * Summary used by checkUpdate. isNew and needUpdate become 1 or 0 from the two confs. The
     * engine size goes to releaseTime, the siglib size to fileSize and the siglib version to
     * downloadUrl. Empty confs and value errors raise ConfParseException, marked with the same
     * engine and siglib split as buildUpdateInfo.
     */
    private static UpdateInfo parseConfs(UpdateProperties engineConf, UpdateProperties libConf) throws UpdateStateException {
        if (engineConf != null && libConf != null) {
            if (engineConf.isEmpty()) {
                ConfParseException error = new ConfParseException("engine conf is empty.");
                error.getPrimaryCode();
                throw error;
            }
            if (libConf.isEmpty()) {
                ConfParseException error = new ConfParseException("siglib conf is empty.");
                error.deactivate();
                throw error;
            }

            UpdateInfo info = new UpdateInfo();
            // 1 表示出错发生在引擎配置部分，0 表示在特征库配置部分
            int enginePart = 1;
            try {
                if (!engineConf.isNewVersion()) {
                    info.releaseTime = engineConf.getFileSize();
                    info.isNew = 1;
                    info.version = engineConf.getVersion();
                } else {
                    info.isNew = 0;
                }

                enginePart = 0;
                if (!libConf.isNewVersion()) {
                    info.fileSize = libConf.getFileSize();
                    info.needUpdate = 1;
                    info.downloadUrl = libConf.getVersion();
                } else {
                    info.needUpdate = 0;
                }

                Logger2.infoFormat("Updater", "VLibUpdate: %d", Integer.valueOf(info.needUpdate));
                return info;
            } catch (ConfValueException e) {
                Logger2.error(e);
                ConfParseException error = new ConfParseException(e);
                if (enginePart != 0) {
                    error.getPrimaryCode();
                } else {
                    error.deactivate();
                }

                throw error;
            }
        } else {
            Logger2.infoFormat("Updater", "engineConf = %s, libConf = %s", engineConf, libConf);
            return null;
        }
    }

    /**
     * Returns false only when the current state is 0 and differs from the baseline. For example,
     * baseline 1 and now 0 gives false, while baseline 0 and now 0 gives true.
     */
    private boolean isNetworkAllowed(int expectedNetworkType) {
        int current = this.config.getSpaceState();
        return current == expectedNetworkType ? true : current != 0;
    }

    private void handleException(UpdateListener listener, Exception exception) {
        if (exception instanceof CancelException) {
            this.reset(listener);
        } else if (exception instanceof ChecksumException) {
            this.reset(listener);
        } else if (exception instanceof ScanCodeState) {
            this.reset(listener);
        } else if (exception instanceof UpdateCodeState) {
            this.reset(listener);
        } else if (exception instanceof NetCodeState) {
            this.reset(listener);
        } else if (exception instanceof ConfParseException) {
            this.reset(listener);
        } else if (exception instanceof DefaultCodeState) {
            this.reset(listener);
        } else if (exception instanceof SocketTimeoutException) {
            this.reset(listener);
        } else {
            this.reset(listener);
        }
    }

    /**
     * Copies the body to path in 512-byte reads, creating parent directories as needed. While
     * copying it reports percentages from start toward end, based on the expected size. It returns
     * 0 on success and 1 on a null body or an I/O error. Both streams are closed in every case,
     * and a cancel throws CancelException.
     */
    private int writeStream(UpdateListener listener, InputStream body, String path, int start, int end, long size) throws CancelException {
        if (body == null) {
            Logger2.info("Updater", "inputStream == null");
            return 1;
        }

        FileOutputStream outputStream = null;
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            outputStream = new FileOutputStream(file);
            // 每上报一个百分点需要写入的块数
            int initprogress = (int) (size / 512.0F / (end - start)) + 1;
            byte[] buffer = new byte[512];
            int progress = 0;
            while (true) {
                int bytesRead = body.read(buffer);
                if (bytesRead == -1) {
                    break;
                }

                // Cancel is checked after each read and before its bytes are written, so a
                // cancelled download stops within one chunk.
                this.checkCancelled();
                outputStream.write(buffer, 0, bytesRead);
                progress++;
                // Percentages are reported only below end, so a larger than expected body never
                // reports past the band before the final step.
                if (progress % initprogress == 0) {
                    int percent = progress / initprogress + start;
                    if (percent < end) {
                        this.reportPercent(listener, percent);
                    }
                }
            }

            outputStream.flush();
            // If the body was smaller than expected, the remaining percentages up to end are
            // reported one by one. For example, 30 reads at 15 per percent reach 15, so 16 to 27
            // are filled.
            if (progress / initprogress + start < end - 1) {
                this.reportRange(listener, progress / initprogress + start, end);
            }

            // end itself is always reported last on success.
            this.reportPercent(listener, end);
            return 0;
        } catch (FileNotFoundException e) {
            Logger2.error(e);
            return 1;
        } catch (IOException e) {
            Logger2.error(e);
            return 1;
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(body);
        }
    }

    /**
     * Reports start+1 through end one at a time. For example, 13 to 31 gives 14 to 31. Nothing is
     * reported when start is not below end.
     */
    private void reportRange(UpdateListener listener, int start, int end) {
        while(start < end) {
            ++start;
            this.reportPercent(listener, start);
        }
    }

    /**
     * GETs a conf with the given executor and parses it with readConf. A non-200 status throws
     * DefaultCodeState carrying the status text, marked with getPrimaryCode for type 0 (engine) or
     * deactivate for type 1 (siglib). The response is closed on every path.
     */
    private static UpdateProperties fetchConf(RequestExecutor executor, String urlStr, int type) throws IOException, UpdateStateException {
        Logger2.info("Updater", "Get start");
        HttpResponse response = executor.execute(new FileRequest(urlStr));
        UpdateProperties conf;
        try {
            int statusCode = response.getStatusCode();
            if (statusCode != 200) {
                String code = String.valueOf(statusCode);
                DefaultCodeState error = new DefaultCodeState(code);
                if (type == 0) {
                    error.getPrimaryCode();
                } else {
                    error.deactivate();
                }

                response.close();
                throw error;
            }

            conf = readConf(response);
        } catch (Throwable e) {
            if (response != null) {
                response.close();
            }
            throw e;
        }

        response.close();
        return conf;
    }

    /**
     * Reads the body as key/value data through UpdateProperties.load. The stream is gunzipped when
     * the encoding header is gzip, and decoded with the charset from Content-Type, or utf-8 if
     * there is none.
     */
    private static UpdateProperties readConf(HttpResponse response) throws IOException {
        Logger2.info("Updater", "get Uf start");
        HttpBody body = response.getBody();
        InputStream stream = body.getStream();
        // Comparing from the literal side means a null encoding value simply skips gunzip.
        if ("gzip".equals(body.getEncoding().getValue())) {
            stream = new GZIPInputStream(stream);
        }

        UpdateProperties conf = new UpdateProperties();
        InputStreamReader reader = null;
        try {
            String contentType = body.getContentType().getValue();
            // Needs at least one character before charset=, and takes the rest of the string,
            // trimmed. For example, "text/plain; charset=GBK" gives GBK. Without a match, or with
            // a blank value, utf-8 is kept.
            Matcher matcher = Pattern.compile("^(.+?)charset=(.+?)$").matcher(contentType);
            String charset = "utf-8";
            if (matcher.find()) {
                String found = matcher.group(2).trim();
                if (!TextUtils.isEmpty(found)) {
                    charset = found;
                }
            }

            reader = new InputStreamReader(stream, charset);
            conf.load(reader);
        } finally {
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(stream);
        }

        return conf;
    }

    /**
     * Hashes the file at the given path with Md5Util and compares it with the expected string
     * using exact, case-sensitive equality. An empty expected value or an empty hash result gives
     * false.
     */
    private static boolean verifyChecksum(String expected, String actual) {
        String fileMd5 = Md5Util.fileMd5Stream(actual);
        return !TextUtils.isEmpty(expected) && !TextUtils.isEmpty(fileMd5) ? expected.equals(fileMd5) : false;
    }

    /**
     * MalformedURLException and other exceptions get different error codes. The part is "2" when
     * bit 2 of the level is set, meaning the siglib conf stage had started, and "1" otherwise. For
     * example, level 3 gives part "2", and level 1 gives part "1".
     */
    private static void recordException(Exception exception, ServerStatusRecord record) {
        String errorCode;
        if (exception instanceof MalformedURLException) {
            errorCode = "0202";
        } else {
            errorCode = "0201";
        }

        String part;
        if ((record.getLevel() & 2) != 0) {
            part = "2";
        } else {
            part = "1";
        }

        record.setCode(CodeBuilder.build(part, errorCode));
        // The record signature is computed after the code is set, so the tag reflects this
        // failure's code.
        String tag = record.computeSignature();
        ExceptionRecord exceptionRecord = new ExceptionRecord();
        exceptionRecord.setTimestamp(System.currentTimeMillis());
        exceptionRecord.recordException(exception);
        exceptionRecord.setTag(tag);
    }

    /**
     * Posts what=1 with the result as obj. It pairs with the what=0 message sent at the start of
     * performCheck.
     */
    private static void sendResult(UpdateHandler handler, UpdateInfo info) {
        if (handler != null) {
            Message message = new Message();
            message.obj = info;
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Forwards the stage number only when a listener was given. Both update flows pass
     * null-tolerant listeners through here.
     */
    private static void notifyStage(UpdateListener listener, int stage) {
        if (listener != null) {
            listener.onStage(stage);
        }
    }
}
