/*
 * Coordinates one scan run: start2 builds a ScanDispatcher3 and, when scanType bit 4 is set, a
 * DispatcherThread, then submits a source task to a small thread pool with this dispatcher as its
 * listener. Each found item goes through handleFound, either at once or spaced out on the "fsd"
 * HandlerThread. From there it goes to scanWorker (bit 4), to a localScanner runnable on the pool
 * (bit 2), or is finished early when its file is missing or the filter matches. When both paths
 * report on one file key, the first result waits in pendingResults until resolveConflict merges it
 * with the second, and the winner goes to scanTask. The static setters must fill every field
 * before start2, and stopScan blocks until start2 has signalled started.
 */
package com.cyroza.engine.scan.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.cache.Cleaner;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.dispatch.ScanEngineApi;
import com.cyroza.engine.dispatch.ScanHandler;
import com.cyroza.engine.dispatch.ScanManager;
import com.cyroza.engine.dispatch.ScanMode;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.dispatch.ScanTaskMeta;
import com.cyroza.engine.d.a.filter.ResultMatcher;
import com.cyroza.engine.pkginfo.PackageInfoUtil;
import com.cyroza.engine.pkginfo.ResultChecker;
import com.cyroza.engine.scan.config.CloudScanConfig;
import com.cyroza.engine.scan.config.option.TrustOptions;
import com.cyroza.engine.d.a.search.ScanSource;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.NamedThreadFactory;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ScanDispatcher2 implements ScanListener {

	private CacheManager cacheManager;
	private CloudScanConfig cloudScanConf;
	private DispatcherThread scanWorker;
	private ScanDispatcher3 scanTask;
	/**
	 * A value of -1 means nothing is scheduled; otherwise it holds the uptime of the last delayed
	 * send.
	 */
	private long nextSendTime = -1;
	/**
	 * Shared with the source task and the local runnables, and checked before every submission, so
	 * setting it stops new work from being queued.
	 */
	private final AtomicBoolean stopped = new AtomicBoolean(false);
	/**
	 * Bit mask: bit 2 enables the localScanner path, bit 4 the scanWorker path, and exactly 4 also
	 * selects a one-thread pool.
	 */
	private int scanType;
	private ScanSource dataSource;


	private HandlerThread workerThread;

	private SdkModule sdkModule;
	private ScanHandler scanCallback;
	private ScanEngineApi localScanner;
	private ThreadPoolExecutor executor;
	private int intervalMs;
	/**
	 * File keys whose result has already gone to scanTask.putCache; a later result for such a key
	 * is dropped instead of reported twice.
	 */
	private final Set reportedKeys = new HashSet();
	private Handler handler;
	/**
	 * File key mapped to the first of two results, parked until the other path reports.
	 */
	private final Map pendingResults = new HashMap();
	private TrustOptions scanPolicy;
	private Cancellable sweepTask;
	private ScanMode scanSettings;
	private ResultMatcher scanFilter;

	/**
	 * Delegates to the private constructor, ignoring the byte; every field starts unset until the
	 * static setters fill it.
	 */
	public ScanDispatcher2(byte unused) {
		this();
	}

	/**
	 * prepare for scan
	 */
	public final void start2() {
		// Holds the same lock as stopScan so a stop cannot interleave with setup.
		lock.lock();
		try {
			Logger2.log("ScanDisp", "Ready to scan");
			// If a stop already set the flag, nothing is built and started stays false.
			if (!stopped.get()) {
				scanTask = new ScanBuilder().setCallback(scanCallback).setConfig(cloudScanConf)
						.setScanInput((ScanManager) sdkModule).setDispatcher(this).setCacheManager(cacheManager).build();
				scanTask.start();
				scanTask.isHandlerReady();
				if ((scanType & 4) != 0) {
					scanWorker = new DispatcherBuilder().withCacheManager(cacheManager).withConfig(cloudScanConf)
							.withSdkModule(sdkModule).withScanSettings(scanSettings).withResultSink(this).build();
					scanWorker.start();
					scanWorker.isHandlerReady();
				}
				if ((scanType & 2) != 0) {
					ScanFileHelper.prepareDirs();
					// Stores the local engine and signature-library versions in the cache manager
					// before any local scan runs.
					cacheManager.saveKeys(new String[] { localScanner.getEngineVersion2(), localScanner.getSigLibVersion2() });
				}
				// Exactly 4 means no local runnables, so one thread is enough for the source task;
				// any other mix gets two threads so local scans can run beside it.
				if (scanType == 4) {
					executor = createExecutor(1);
				} else {
					executor = createExecutor(2);
				}
				intervalMs = cloudScanConf.getBatchScanPeriod();
				// A zero batch period makes onItemFound call handleFound directly, and no
				// HandlerThread is created.
				if (intervalMs != 0) {
					workerThread = new HandlerThread("fsd");
					workerThread.start();
				}
				executeTask(executor, new ScanDispatcherBuilder().withContext(sdkModule.getContext()).withDataSource(dataSource)
						.withStopFlag(stopped).withListener(this).build());
				// Set and signalled under the lock, after every part above exists, so a waiting
				// stopScan wakes only once setup is complete.
				started = true;
				startedCondition.signalAll();
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * stop scan, clear resource
	 */
	public final int stopScan(final int finishCode) {
		lock.lock();
		try {
			Logger2.log("ScanDisp", "stop action :%d", Integer.valueOf(finishCode));
			// Waits in 500 ms slices until start2 finishes; an interrupt is logged and the wait
			// goes on.
			while (!started) {
				try {
					startedCondition.await(500, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					Logger2.log(e);
				}
			}
			// scanTask is finished before the stop flag is set; once the flag is set, executeTask
			// and scanWorker submissions drop new work.
			scanTask.finish(finishCode);
			sweepTask.cancel();
			dataSource.cancel(true);
			stopped.set(true);
			shutdownExecutor(executor);
			ScanDispatcher2.this.stopWorkerThread();
			if ((scanType & 4) != 0) {
				scanWorker.quit();
			}
			// Only finishCode 1 runs Cleaner.clean (bit 4) and persists the result queue.
			if (finishCode == 1) {
				if ((scanType & 4) != 0) {
					Cleaner.clean();
				}
				ResultQueue.persist(cacheManager, scanType);
			}
		} finally {
			lock.unlock();
		}
		return 0;
	}

	private void stopWorkerThread() {
		if (workerThread != null) {
			Handler h = handler;
			if (h != null) {
				// Removes the queued found-item messages before quitting the looper, so none reach
				// handleFound afterwards.
				h.removeMessages(1);
			}
			workerThread.quitSafely();
			workerThread.interrupt();
			// workerThread stays set but dead, so onItemFound's isAlive check keeps new messages
			// from being posted.
			handler = null;
			nextSendTime = -1;
		}
	}

	/**
	 * Fixed pool of n threads on an unbounded deque; because of DiscardPolicy, a task submitted
	 * after shutdown is dropped quietly instead of throwing.
	 */
	private static ThreadPoolExecutor createExecutor(int n) {
		LinkedBlockingDeque taskQueue = new LinkedBlockingDeque();
		RejectedExecutionHandler execHandler = new java.util.concurrent.ThreadPoolExecutor.DiscardPolicy();
		ThreadFactory aTFactory = new NamedThreadFactory("sd");
		return new ThreadPoolExecutor(n, n, 0L, TimeUnit.MILLISECONDS, taskQueue, aTFactory, execHandler);
	}

	@Override
	public final void onItemFound(ScanTask info) {
		if (intervalMs != 0) { // spread found items over time on the worker thread
			// When the worker thread is not alive, the item is neither posted nor handled.
			if ((workerThread != null) && workerThread.isAlive()) {
				// The handler is created on first use, once the looper exists.
				if (handler == null && workerThread.isAlive() && workerThread.getLooper() != null) {
					handler = new DispatchHandler(this, workerThread.getLooper());
				}
				Handler h = handler;
				if (h != null) {
					// Sends are spaced out: the first goes 10 ms from now and each later one
					// intervalMs after the previous slot. With an uptime of 5000 and intervalMs
					// 200, items go out at 5010, 5210 and 5410.
					if (nextSendTime == -1) {
						nextSendTime = SystemClock.uptimeMillis() + 10L;
					} else {
						nextSendTime += intervalMs;
					}
					Message msg = h.obtainMessage(1, info);
					h.sendMessageAtTime(msg, nextSendTime);
				}
			}
		} else {
			handleFound(info);
		}
	}

	/**
	 * Static bridge that lets DispatchHandler reach the private handleFound.
	 */
	public static void handleFoundMessage(final ScanDispatcher2 dispatcher, ScanTask info) {
		dispatcher.handleFound(info);
	}

	private void handleFound(ScanTask info) {
		ScanTaskMeta meta = info.sharedMeta;
		boolean skipped = false;
		String file = meta.filePath;
		Logger2.log("ScanDisp", "on found:%s", new Object[] { file });

		file = meta.filePath;
		// A missing or empty path is marked category 0 and mode 1, then handed to scanTask and its
		// cache at once and counted by scanWorker, without reaching either scan path.
		if (TextUtils.isEmpty(file) || !new File(file).exists()) {
			info.fileCategory = 0;
			info.scanMode = 1;
			enqueueToScanTask(info);
			removeFromScanTask(info);
			this.flushCloudScan();
			return;
		}
		// A filter match is reported as category 5, with result flag 2 under bit 2 and otherwise
		// 4, after PackageInfoUtil.scanPackage runs on it; neither scan path sees it.
		if (scanFilter != null && scanFilter.matches(info)) {
			info.fileCategory = 5;
			int scanType = this.scanType;
			if ((scanType & 2) != 0) {
				info.setResultFlags(scanType, 2, false);
			} else {
				info.setResultFlags(scanType, 4, false);
			}
			enqueueToScanTask(info);
			PackageInfoUtil.scanPackage(info, sdkModule.getContext(), null);
			removeFromScanTask(info);
			flushCloudScan();
			Logger2.log("ScanDisp", "skip by filter:%s", info.sharedMeta.filePath);
			return;
		}

		// skipped records that scanWorker holds the original task, so the bit 2 path below has to
		// use a new ScanTask built from the same meta.
		if ((scanType & 4) != 0) {
			skipped = true;
			if (!stopped.get()) {
				scanWorker.submitItem(info);
			}
		}
		if ((scanType & 2) != 0) {
			// the local scan gets its own task when the cloud scan already holds the original
			ScanTask cp1 = info;
			if (skipped) {
				cp1 = new ScanTask(meta);
			}
			executeTask(executor, new ScanRunnableBuilder().withTask(cp1).withLocalScanner(localScanner).withStopFlag(stopped)
					.withCacheManager(cacheManager).withCloudScanConfig(cloudScanConf).withContext(sdkModule.getContext())
					.withListener(this).build());
		}
		// Each item that reaches this point is enqueued, whichever scans were started for it.
		this.enqueueToScanTask(info);
	}

	private void enqueueToScanTask(ScanTask info) {
		scanTask.enqueue(info);
	}

	/**
	 * This is the only place in this class where a result is handed to scanTask.putCache.
	 */
	private void removeFromScanTask(ScanTask info) {
		scanTask.putCache(info);
	}

	@Override
	public final synchronized boolean shouldSkipItem(ScanTask item) {
		// Looks for a result parked under the same file key; if there is none, the item is not
		// skipped.
		String key = item.computeFileKey();
		ScanTask existing;
		boolean skip = false;
		try {
			existing = (ScanTask) pendingResults.get(key);
			if (existing == null) {
				return false;
			}
		} catch (Exception e) {
			e.getLocalizedMessage();
			existing = null;
		}
		// The parked result decides. If neither reportMode nor detectMode is 2, it gets status 0.
		// If its category is trusted and ResultChecker.matches rejects it, it gets status 1. In
		// every other case the item is not skipped.
		if (existing.reportMode != 2 && existing.detectMode != 2) {
			setResultStatus(existing, (short) 0);
			skip = true;
		} else if (scanPolicy.isTrustedType(existing.fileCategory) && !ResultChecker.matches(existing, cloudScanConf.getCacheTimes())) {
			setResultStatus(existing, (short) 1);
			skip = true;
		}
		// The parked result is reported now and its key recorded, so onItemStatusChanged later
		// discards the other path's result and clears the parked entry.
		if (skip) {
			removeFromScanTask(existing);
			reportedKeys.add(key);
		}
		return skip;
	}

	@Override
	public final synchronized void onItemStatusChanged(ScanTask info, int finishType) {
		Logger2.log("ScanDisp", "scan finish:%s, scan mode:%d", info.sharedMeta.filePath, Integer.valueOf(finishType));
		try {
			String key = info.computeFileKey();
			boolean skip = reportedKeys.contains(key);
			// Only finishType 4 and 2 are handled; any other value returns without reporting.
			switch (finishType) {
			case 4:
				// Under bit 2, a finishType 4 result is paired through mergeResult; null means it
				// was parked or its key was already reported.
				if ((scanType & 2) != 0) {
					info = mergeResult(4, skip, key, info);
					if (info == null) {
						return;
					}
				} else if (info.fileCategory == 1 || info.scanMode == 7) {
					info.sharedMeta.sequenceNo = 0;
				} else {
					setResultStatus(info, (short) 1);
				}
				break;
			case 2:
				if ((scanType & 4) != 0) {
					// Under bit 4, a result with detectMode 2 skips pairing and takes status 1
					// directly. Without bit 4, detectMode 2 gives status 1 and anything else gives
					// 0.
					if (info.detectMode != 2) {
						info = mergeResult(2, skip, key, info);
						if (info == null) {
							return;
						}
					} else {
						setResultStatus(info, (short) 1);
					}
				} else {
					short result = 0;
					if (info.detectMode == 2) {
						result = 1;
					}
					setResultStatus(info, result);
				}
				break;
			default:
				return;
			}
			// Keys already reported, for example by shouldSkipItem, are not passed to putCache
			// again.
			if (!skip) {
				removeFromScanTask(info);
				reportedKeys.add(key);
			}
		} catch (Exception e2) {
			// Exceptions are printed and swallowed, so a bad result does not propagate to the
			// reporting path.
			e2.printStackTrace();
		}
	}

	/**
	 * Pairs results by key: the first one to arrive is parked and null returned; the second
	 * removes it and receives resolveConflict's choice. The arguments are ordered so that a
	 * finishType 4 arrival, or the parked partner of a finishType 2 arrival, is passed as local.
	 */
	private ScanTask mergeResult(int reportMode, boolean skip, String key, ScanTask task) {
		if (skip) {
			// An already reported key also drops any partner still parked.
			pendingResults.remove(key);
			return null;
		}
		ScanTask exist = (ScanTask) pendingResults.remove(key);
		if (exist == null) {
			pendingResults.put(key, task);
			return null;
		}
		return reportMode == 2 ? resolveConflict(exist, task) : resolveConflict(task, exist);
	}

	/**
	 * Decides which of two results for the same file is reported.
	 *
	 * @return the result to report
	 */
	private ScanTask resolveConflict(ScanTask local, ScanTask cloud) {
		// For category 1 or mode 7, bit 1 of cloud's sequenceNo decides. If it is set, cloud takes
		// status 2, local's summary and the larger sequenceNo. If it is clear, both are reset and
		// cloud is still returned.
		if (local.fileCategory == 1 || local.scanMode == 7) {
			if ((cloud.sharedMeta.sequenceNo & 1) != 0) {
				setResultStatus(cloud, (short) 2);
				copyFileName(local, cloud);
				mergeInto(cloud, local);
				return cloud;
			} else {
				resetResult(local);
				resetResult(cloud);
				return cloud;
			}
		} else {
			// A trusted local category that ResultChecker.matches rejects keeps local with status
			// 1. Otherwise cloud wins with status 0 and local's summary.
			if (scanPolicy.isTrustedType(local.fileCategory) && !ResultChecker.matches(local, cloudScanConf.getCacheTimes())) {
				setResultStatus(local, (short) 1);
				mergeInto(local, cloud);
				return local;
			} else {
				setResultStatus(cloud, (short) 0);
				copyFileName(local, cloud);
				mergeInto(cloud, local);
				return cloud;
			}
		}

	}

	/**
	 * Copies src's summary into dest; when both share one meta there is nothing to copy.
	 */
	public static void copyFileName(ScanTask src, ScanTask dest) {
		ScanTaskMeta metaA = dest.sharedMeta;
		ScanTaskMeta metaB = src.sharedMeta;
		if (metaA == metaB) {
			return;
		}
		metaA.summary = metaB.summary;
	}

	/**
	 * Gives dest the larger sequenceNo, then resets src: dest 1 and src 3 end as dest 3 and src 0
	 * with status -1. A shared meta returns early, because resetting src would also wipe dest.
	 */
	public static void mergeInto(ScanTask dest, ScanTask src) {
		ScanTaskMeta taskA = dest.sharedMeta;
		ScanTaskMeta scanMetaA = src.sharedMeta;
		if (dest.sharedMeta == scanMetaA) {
			return;
		}
		taskA.sequenceNo = (short) Math.max(taskA.sequenceNo, scanMetaA.sequenceNo);
		resetResult(src);
	}

	/**
	 * Clears sequenceNo and sets the status to -1, but empties summary only when detectMode is 1
	 * or reportMode is 2.
	 */
	public static void resetResult(ScanTask task) {
		ScanTaskMeta scanMeta = task.sharedMeta;
		scanMeta.sequenceNo = 0;
		if (task.detectMode == 1 || task.reportMode == 2) {
			scanMeta.summary = "";
		}
		scanMeta.sequence = (short) -1;
	}

	public static void setResultStatus(ScanTask task, short status) {
		// The status lives in sharedMeta.sequence, the same field resetResult sets to -1.
		task.sharedMeta.sequence = status;
	}

	@Override
	public final void onScanFinished() {
		int mode;
		if (!stopped.get()) {
			scanTask.sendEmptyMessage(1, 0L);
		}
		// Packs the active paths for preload: bit 2 gives 1 and bit 4 adds 2, so scanType 6 yields
		// 3.
		if ((scanType & 2) != 0) {
			mode = 1;
		} else {
			mode = 0;
		}
		if ((scanType & 4) != 0) {
			mode |= 2;
		}
		cacheManager.preload(mode);
	}

	@Override
	public final void onProgress(int progress) {
		// progress goes to scanTask as message 6 and also becomes scanWorker's fixed batch size.
		if (!stopped.get()) {
			scanTask.sendMessage(6, progress, 0, 0L);
		}
		if ((scanType & 4) != 0) {
			scanWorker.setFixedBatchSize(progress);
		}
		// With scanType exactly 4, the pool only ever holds the source task, so it is shut down
		// here; tasks already submitted still run.
		if (scanType == 4) {
			shutdownExecutor(executor);
		}
	}

	private static void shutdownExecutor(ThreadPoolExecutor executor) {
		// Reached from stopScan, onProgress and onScanStopped, so the pool may already be shut
		// down.
		if (!executor.isShutdown()) {
			executor.shutdown();
		}
	}

	/**
	 * post mission to executor
	 */
	private void executeTask(ThreadPoolExecutor executor, Runnable command) {
		// The command is dropped after a stop, before start2 creates the pool, or once the pool is
		// shut down.
		if (!stopped.get()) {
			if (executor != null && !executor.isShutdown()) {
				executor.execute(command);
			}
		}
	}

	@Override
	public final void onScanStopped() {
		// Repeats stopScan's finishCode 1 teardown without the lock, the wait for start2,
		// finishing scanTask or cancelling the data source.
		sweepTask.cancel();
		stopped.set(true);
		shutdownExecutor(executor);
		ScanDispatcher2.this.stopWorkerThread();
		// Null-checked because scanWorker exists only when bit 4 was set at start.
		if (scanWorker != null) {
			scanWorker.quit();
		}
		if ((scanType & 4) != 0) {
			Cleaner.clean();
		}
		ResultQueue.persist(cacheManager, scanType);
	}

	private ScanDispatcher2() {
	}

	/**
	 * Static setters return their argument and are how ScanDispatcherBuilder2 fills the private
	 * fields; no value is checked here.
	 */
	public static SdkModule setSdkModule(ScanDispatcher2 dispatcher, SdkModule module) {
		dispatcher.sdkModule = module;
		return module;
	}

	public static CloudScanConfig setCloudScanConf(ScanDispatcher2 dispatcher, CloudScanConfig config) {
		dispatcher.cloudScanConf = config;
		return config;
	}

	public static TrustOptions setScanPolicy(ScanDispatcher2 dispatcher, TrustOptions options) {
		dispatcher.scanPolicy = options;
		return options;
	}

	public static ScanMode setScanSettings(ScanDispatcher2 dispatcher, ScanMode settings) {
		dispatcher.scanSettings = settings;
		return settings;
	}

	public static ScanHandler setScanCallback(ScanDispatcher2 dispatcher, ScanHandler callback) {
		dispatcher.scanCallback = callback;
		return callback;
	}

	public static CacheManager setCacheManager(ScanDispatcher2 dispatcher, CacheManager manager) {
		dispatcher.cacheManager = manager;
		return manager;
	}

	public static ScanSource setDataSource(ScanDispatcher2 dispatcher, ScanSource source) {
		dispatcher.dataSource = source;
		return source;
	}

	public static int setScanType(ScanDispatcher2 dispatcher, int type) {
		dispatcher.scanType = type;
		return type;
	}

	public static ResultMatcher setScanFilter(ScanDispatcher2 dispatcher, ResultMatcher matcher) {
		dispatcher.scanFilter = matcher;
		return matcher;
	}

	public static Cancellable setSweepTask(ScanDispatcher2 dispatcher, Cancellable task) {
		dispatcher.sweepTask = task;
		return task;
	}

	public static ScanEngineApi setLocalScanner(ScanDispatcher2 dispatcher, ScanEngineApi scanner) {
		dispatcher.localScanner = scanner;
		return scanner;
	}

	private final ReentrantLock lock = new ReentrantLock();
	private final Condition startedCondition = lock.newCondition();
	/**
	 * Volatile, and set to true only in start2; stopScan waits on startedCondition until it is
	 * true.
	 */
	private volatile boolean started = false;

	private void flushCloudScan() {
		// Counts an item that was finished without being given to scanWorker, but only while
		// running and when bit 4 is set.
		if (!stopped.get() && scanWorker != null) {
			if ((scanType & 4) != 0) {
				scanWorker.countItem();
			}
		}
	}
	
	/**
	 * Static getters that ScanDispatcherBuilder2.build uses to check each part before returning
	 * the dispatcher.
	 */
	public static CacheManager getCacheManager(ScanDispatcher2 dispatcher) {
		return dispatcher.cacheManager;
	}
	
	public static CloudScanConfig getCloudScanConf(ScanDispatcher2 dispatcher) {
		return dispatcher.cloudScanConf;
	}
	
	public static SdkModule getSdkModule(ScanDispatcher2 dispatcher) {
		return dispatcher.sdkModule;
	}
	
	public static ScanHandler getScanCallback(ScanDispatcher2 dispatcher) {
		return dispatcher.scanCallback;
	}
	
	public static int getScanType(ScanDispatcher2 dispatcher) {
		return dispatcher.scanType;
	}
	
	public static ScanEngineApi getLocalScanner(ScanDispatcher2 dispatcher) {
		return dispatcher.localScanner;
	}
	
	public static ScanSource getDataSource(ScanDispatcher2 dispatcher) {
		return dispatcher.dataSource;
	}
	
	public static Cancellable getSweepTask(ScanDispatcher2 dispatcher) {
		return dispatcher.sweepTask;
	}
	
	public static ScanMode getScanSettings(ScanDispatcher2 dispatcher) {
		return dispatcher.scanSettings;
	}
}
