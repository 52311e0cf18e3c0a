/*
 * Manages the shared scan engine reached through AVLA.getInstance() by counting init and release
 * calls, so the engine starts on the first init and is released when the count returns to zero.
 * Scan options and file-system limits are read once from the policy source at construction and
 * pushed to the engine after a successful start. scan runs under a read lock. scheduleRelease can
 * defer the final release by ten seconds on a single daemon thread. obtainDatabase lazily builds
 * one UpdateManager and reuses it.
 */
package com.cyroza.engine.core2;

import com.cyroza.engine.cache.Cleaner;
import com.cyroza.engine.core.DelegatingModule;
import com.cyroza.engine.core.MessageListener;
import com.cyroza.engine.core.ModuleBase;
import com.cyroza.engine.core.PrefStore;
import com.cyroza.engine.core2.report.DefaultReportBuilder;
import com.cyroza.engine.core2.report.ReportBuilder;
import com.cyroza.engine.update2.UpdateModule;
import com.cyroza.engine.security.AVLA;
import com.cyroza.engine.security.FsLimits;
import com.cyroza.engine.security.ScanOptions;
import com.cyroza.engine.security.SecurityContext;
import com.cyroza.engine.update.UpdateBase;
import com.cyroza.engine.update.UpdateManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EngineManager extends DelegatingModule {
    private final ScanOptions options;
    private final FsLimits fsLimits;
    private ReportBuilder reportBuilder;
    /**
     * Number of init calls not yet matched by a release; only the moves from 0 to 1 and from 1 to
     * 0 touch the engine.
     */
    private final AtomicInteger initCount = new AtomicInteger(0);
    /**
     * Created once by obtainDatabase under engineLock and reused afterwards.
     */
    private UpdateManager engineConfig;
    private MessageListener listener;
    private final Object engineLock = new Object();
    /**
     * Created on demand by scheduleRelease, then shut down and cleared by the release that brings
     * initCount to zero; guarded by schedulerLock.
     */
    private ScheduledExecutorService releaseScheduler;
    private final Object schedulerLock = new Object();
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    public EngineManager(ModuleBase module) {
        super(module);
        // getPolicy() supplies the settings source, and options and limits are read only here, so
        // they are fixed for the life of this instance.
        OptionsLoader loader = new OptionsLoader(getPolicy());
        this.options = loader.readOptions();
        this.fsLimits = loader.readScanLimits();
        this.reportBuilder = new DefaultReportBuilder();
    }

    @Override
    public final String getName() {
        return "av";
    }

    /**
     * obtainDatabase reads the listener only on its first call, when it loads the engine.
     */
    public final void setListener(MessageListener l) {
        this.listener = l;
    }

    /**
     * Builds the UpdateManager on the first call only, passing the current listener either way.
     * With a null updateInfo it loads through a new UpdateModule bound to this manager; otherwise
     * it loads through the given updateInfo. Later calls return the same instance and ignore their
     * argument.
     */
    public final UpdateManager obtainDatabase(UpdateBase updateInfo) {
        synchronized (this.engineLock) {
            if (this.engineConfig == null) {
                if (updateInfo == null) {
                    UpdateModule module = new UpdateModule(this);
                    module.loadEngine(listener);
                    this.engineConfig = new UpdateManager(module);
                } else {
                    updateInfo.loadEngine(listener);
                    this.engineConfig = new UpdateManager(updateInfo);
                }
            }
        }
        return this.engineConfig;
    }

    /**
     * Only the call that raises initCount to 1 starts the engine; any other call keeps ret at 666.
     * For example, a second init moves the count to 2 and returns 666 without writing preferences.
     * Options and limits are applied only when the start result is not negative. A result of -1
     * stores false under AVLA_LAST_INIT_STATE, and 2 sets need_update_total.
     */
    public final synchronized int init() {
        int ret = 666;

        System.currentTimeMillis();
        if (this.initCount.incrementAndGet() == 1) {
            ret = AVLA.getInstance().initEngine();
            if (ret >= 0) {
                AVLA.getInstance().setScanOptions(this.options);
                AVLA.getInstance().setFsLimits(this.fsLimits);
            }
        }
        System.currentTimeMillis();
        this.initCount.get();
        PrefStore prefs = getPreferences();
        if (ret == -1) {
            prefs.saveBoolean("AVLA_LAST_INIT_STATE", false);
        }
        if (ret == 2) {
            prefs.saveBoolean("need_update_total", true);
        }
        return ret;
    }

    /**
     * Mirrors init: only the call that drops initCount to 0 releases the engine and returns that
     * result, and other calls return 666. The scheduler is shut down and nulled in the same step,
     * so a later scheduleRelease creates a fresh one.
     */
    public final synchronized int release() {
        int ret = 666;

        System.currentTimeMillis();
        if (this.initCount.decrementAndGet() == 0) {
            ret = AVLA.getInstance().releaseEngine();
            synchronized (this.schedulerLock) {
                ExecutorService scheduler = this.releaseScheduler;
                if (scheduler != null) {
                    scheduler.shutdown();
                    this.releaseScheduler = null;
                }
            }
        }
        System.currentTimeMillis();
        this.initCount.get();
        return ret;
    }

    /**
     * Holds the read lock during the scan, so several scans can run at once; the engine receives
     * the path plus the context's policy name and level.
     */
    public final String[] scan(String path, SecurityContext context) {
        ReentrantReadWriteLock.ReadLock readLock = this.rwLock.readLock();
        readLock.lock();

        // flag bit 2 follows Cleaner.isEnabled()
        int flags = context.getFlags(false);
        if (Cleaner.isEnabled()) {
            flags |= 2;
            context.setFlags(flags);
        } else if ((flags & 2) != 0) {
            flags -= 2;
            context.setFlags(flags);
        }

        try {
            return AVLA.getInstance().scanEx(path, context.getPolicyName(), context.getLevel());
        } finally {
            readLock.unlock();
        }
    }

    /**
     * With at most one init outstanding, the release is deferred by 10000 ms on the single daemon
     * thread, so an init arriving within that window raises the count and the delayed release no
     * longer reaches zero. With more inits outstanding it releases at once, since that decrement
     * cannot reach zero.
     */
    public final void scheduleRelease() {
        if (this.initCount.get() <= 1) {
            synchronized (this.schedulerLock) {
                if (this.releaseScheduler == null) {
                    this.releaseScheduler = new ScheduledThreadPoolExecutor(1, new ReleaseThreadFactory((byte) 0));
                }
                this.releaseScheduler.schedule(new ReleaseTask(this, (byte) 0), 10000L, TimeUnit.MILLISECONDS);
            }
        } else {
            release();
        }
    }
}
