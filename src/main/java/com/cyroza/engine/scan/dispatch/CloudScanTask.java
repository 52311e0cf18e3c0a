/*
 * Runs a cloud scan over a list of scan tasks and writes each result to the cache and the
 * listener. It works in one of two modes. With a latch, it filters the items, resolves what it can
 * locally, scans the rest in batches and then counts the latch down. Without a latch, it scans
 * every item, records the elapsed time in process-wide statistics and resets itself. Before
 * scanning, `canScan` checks the network, the SDK switch, a daily mobile-data budget kept in
 * preferences and per-network availability bits. `scanBatch` splits the items into batches, sends
 * each batch to the scanner, stamps each result and adds its data use to the daily counter.
 */
package com.cyroza.engine.scan.dispatch;

import android.text.TextUtils;

import com.cyroza.engine.core.PrefStore;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.core.SdkSettings;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.d.a.cloud.CloudScanApi;
import com.cyroza.engine.scan.config.CloudScanConfig;
import com.cyroza.engine.scan.config.option.CloudAvailability;
import com.cyroza.engine.pkginfo.CloudScanRunner;
import com.cyroza.engine.pkginfo.PackageInfoUtil;
import com.cyroza.engine.pkginfo.ResultChecker;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

class CloudScanTask implements Runnable {

	// [0] = total scan time in ms, [1] = number of scans
	private static long[] scanStats = new long[2];
	/**
	 * Guards both slots of `scanStats`, which are shared by every task in the process.
	 */
	private static final ReentrantLock statsLock = new ReentrantLock();

	/**
	 * 0 means new or reset, 1 means the scanner was built and the task is ready, and -1 means
	 * building the scanner failed.
	 */
	private int state = 0;
	private CloudScanApi scanner;
	private CountDownLatch latch;
	private ScanListener listener;
	/**
	 * Static, so every task shares one lock when it reads and writes the daily data counter in
	 * preferences.
	 */
	private static final Object consumeLock = new Object();

	protected SdkModule sdk;
	protected CacheManager cache;
	protected List items;
	protected CloudScanConfig config;
	protected volatile boolean scanFinished;
	protected volatile boolean scanning;
	protected final AtomicBoolean stopRequested = new AtomicBoolean(false);

	public CloudScanTask() {
	}

	public static int setState(CloudScanTask task, int state) {
		task.state = state;
		return state;
	}

	public static ScanListener setListener(CloudScanTask task, ScanListener listener) {
		task.listener = listener;
		return listener;
	}

	public static CloudScanApi setScanner(CloudScanTask task, CloudScanApi scanner) {
		task.scanner = scanner;
		return scanner;
	}

	public static CountDownLatch setLatch(CloudScanTask task, CountDownLatch latch) {
		task.latch = latch;
		return latch;
	}

	public static void resetStats() {
		statsLock.lock();
		try {
			scanStats[0] = 0;
			scanStats[1] = 0;
		} finally {
			statsLock.unlock();
		}
	}

	/**
	 * Returns the mean time in milliseconds per recorded run. For example, 3000 ms over 2 runs
	 * gives 1500. If no run has been recorded, it returns 1500 as a default.
	 */
	public static long getAverageScanTime() {
		statsLock.lock();
		try {
			if (scanStats[1] != 0) {
				return (long) (scanStats[0] * 1.0F / scanStats[1]);
			} else {
				return 1500L;
			}
		} finally {
			statsLock.unlock();
		}
	}

	private boolean isReady() {
		return state == 1;
	}

	/**
	 * Only sets the flag. Loops check it between items and between batches, so a batch already
	 * sent to the scanner still completes.
	 */
	public final void stop() {
		stopRequested.set(true);
	}

	public final boolean isFinished() {
        return scanFinished;
    }

	public final boolean isScanning() {
		return scanning;
	}

	/**
	 * A non-negative mobile-data limit applies only off network type 1. For example, with a limit
	 * of 1000 and 1200 already used today, the scan is refused. Passing 0 to `recordDataConsumed`
	 * reads the total without adding to it.
	 */
	public final boolean canScan() {
		if (!NetworkUtils.isNetworkAvailable(sdk.getContext())) {
			Logger2.warn("CloudScan", "Network is not connected!");
			return false;
		}
		if (!SdkSettings.isEnabled()) {
			return false;
		}

		int networkType = NetworkUtils.getNetworkType(sdk.getContext());
		if (networkType != 1) {
			long dataLimit = config.getMobileDataLimit();
			if (dataLimit >= 0) {
				long dataConsumed = recordDataConsumed(0);
				if (dataConsumed > dataLimit) {
					Logger2.debug("CloudScan", "cloud scan disable: total data consumed: %d is larger than limit: %d", dataConsumed, dataLimit);
					return false;
				}
			}
		}

		CloudAvailability avl = config.getAvailable();
		// Bit 0 turns cloud scanning off outright, and bit 1 turns it on for every network. Both
		// are checked before the per-network bits.
		if (avl.isSupported(0)) {
			return false;
		} else if (avl.isSupported(1)) {
			return true;
		}
		
		boolean permitted = false;

		// each known network type is allowed by its own availability bit
		if (networkType == 1) {
			permitted = avl.isSupported(2);
		} else if (networkType == 2) {
			permitted = avl.isSupported(16);
		} else if (networkType == 3) {
			permitted = avl.isSupported(8);
		} else if (networkType == 4) {
			permitted = avl.isSupported(4);
		} else {
			Logger2.debug("CloudScan", "cloud scan disable, reason: unknown network: %s", networkType);
		}

		if (!permitted) {
			Logger2.debug("CloudScan", "cloud scan disable, reason: network: %s not in favor", networkType);
		} else {
			Logger2.debug("CloudScan", "cloud scan enable, network: %s", networkType);
		}
		return permitted;
	}

	@Override
	public void run() {
		if (this.latch != null) {
			// Latch mode: filter the items, scan those not resolved locally, then release the latch.
			List candidates = this.items;
			final List filter = config.getFilter();
			// With no filter, every item is a candidate as-is. With a filter, signed items and
			// items with no SHA-256 are dropped. Items whose channel is not in the filter are
			// kept. Items whose channel is in the filter are kept unless the cache holds an
			// unexpired system-app entry with category 3, 10 or 5.
			if (filter != null && !filter.isEmpty()) {
				candidates = new ArrayList();
				for (Object item : this.items) {
					ScanTask task = (ScanTask) item;
					if (!task.sharedMeta.isSigned && !TextUtils.isEmpty(task.sharedMeta.getSha256())) {
						if (filter.contains(task.sharedMeta.channelCode)) {
							ScanTask cachedItem = cache.findByHash(task);
							if (cachedItem == null || !cachedItem.sharedMeta.isSystemApp
									|| (3 != cachedItem.fileCategory && 10 != cachedItem.fileCategory
									&& 5 != cachedItem.fileCategory) || ResultChecker.isExpired(cachedItem, config.getCacheTimes())) {
								candidates.add(task);
							}
						} else {
							candidates.add(task);
						}
					}
				}
			}

			if (!candidates.isEmpty() && canScan() && isReady()) {
				final ArrayList remaining = new ArrayList();
				final AtomicReference ref = new AtomicReference();
				for (Object item : candidates) {
					ref.set(item);
					// A null result means the item could not be resolved from local data. The
					// reference may have been replaced, so the current value from `ref.get()` is
					// what gets queued.
					if (CloudScanRunner.resolveLocally(ref, cache, config, sdk.getContext(), null, null, true) == null) {
						remaining.add(ref.get());
					}
				}
				if (!remaining.isEmpty()) {
					scanBatch(remaining, config.getBatchLimit(), false);
				}
				// Both branches count down the latch once. Latch mode skips the statistics and
				// `reset`, so the task keeps its items, state and scanner.
				latch.countDown();
				return;
			} else {
				latch.countDown();
				return;
			}
		}
		scanning = true;
		scanFinished = false;
		long start = System.nanoTime();
		scanItems(false);
		statsLock.lock();
		try {
			// Elapsed time is converted from nanoseconds to whole milliseconds before it is added
			// to the total used by `getAverageScanTime`.
			scanStats[0] += (System.nanoTime() - start) / 1000000;
			Logger2.debug("CloudScan", "size:%d, time:%d", this.items.size(), (System.nanoTime() - start) / 1000000);
			scanStats[1] += 1;
		} finally {
			statsLock.unlock();
		}
		scanFinished = true;
		scanning = false;
		// The task cannot be run again after this without new setup. `reset` empties the list
		// passed to `withItems`, because the same list object is held, and it sets state back to
		// 0.
		reset();
	}

	public void reset() {
		this.items.clear();
		this.state = 0;
		this.scanner = null;
		this.listener = null;
	}

	/**
	 * When scanning is not allowed, each item is reported with a placeholder result instead. That
	 * result is the cached entry, or a new category-0, mode-5 task if there is no cache entry or
	 * the entry has category 8. The input item itself is marked category 8 and cached. When
	 * `includeAppInspect` is true, nothing is reported in that case.
	 */
	public final void scanItems(boolean includeAppInspect) {
		if (this.items == null || this.items.isEmpty()) {
			return;
		}

		if (!canScan() || !isReady()) {
			if (!includeAppInspect) {
				ScanTask uploadTask;
				for (Object item : this.items) {
					ScanTask task = (ScanTask) item;
					if (stopRequested.get()) {
						break;
					}
					ScanTask cached = cache.findByHash(task);
					if (cached == null || cached.fileCategory == 8) {
						uploadTask = new ScanTask(task.sharedMeta);
						uploadTask.fileCategory = 0;
						uploadTask.scanMode = 5;
					} else {
						uploadTask = cached;
					}
					uploadTask.setResultFlags(task.sharedMeta.taskType, 4, false);
					uploadTask.updateRuleId();
					task.fileCategory = 8;
					cache.put(task, 2, true);
					notifyListener(uploadTask);
				}
			}
			return;
		}

		if (this.stopRequested.get()) {
			return;
		}
		int batchSize = config.getBatchLimit();
		scanBatch(this.items, batchSize, includeAppInspect);
	}

	/**
	 * Throws if no scanner was attached. The batch size is capped at 1000. For example, 2500 items
	 * with a limit of 1500 are sent as 0–1000, 1000–2000 and 2000–2500. Returns the last result
	 * processed, or null if the loop never ran.
	 */
	private ScanTask scanBatch(List items, int batchLimit, boolean includeAppInspect) {
		if (this.scanner == null) {
			throw new IllegalArgumentException("CloudScanner should not be null!!!");
		}

		ScanTask lastResult = null;
		long totalConsumed = 0L;
		final int total = items.size();
		final int batchSize = batchLimit <= 1000 ? batchLimit : 1000;

		int offset = 0;
		while (offset < total && !this.stopRequested.get()) {
			List batch;
			int nextOffset;
			
			if (total - offset >= batchSize) {
				nextOffset = offset + batchSize;
				batch = items.subList(offset, nextOffset);
			} else {
				nextOffset = total;
				batch = items.subList(offset, nextOffset);
			}

			long scanStart = System.nanoTime();
			List batchResults = this.scanner.scanBatch(batch);
			long scanEnd = System.nanoTime();

			long avgDuration = 0L;
			if (!batchResults.isEmpty()) {
				// The batch's wall time is shared evenly across its results. For example, 600 ms
				// for 3 results records 200 ms on each.
				avgDuration = TimeUnit.NANOSECONDS.toMillis((scanEnd - scanStart) / batchResults.size());
			}

			for (ScanTask result : (List<ScanTask>) batchResults) {
				result.setResultFlags(4, 4, false);

				result.extraFlags = 1;
				result.scanMode = 0;

				// Categories 0 and 1 are turned into scan modes 3 and 7 and then re-marked as
				// category 8. Every other category only gets its rule id refreshed.
				switch (result.fileCategory) {
					case 0: {
						markItemState(result, 3);
						break;
					}
					case 1: {
						markItemState(result, 7);
						break;
					}
					default:
						result.updateRuleId();
						break;
				}

				// Each result's `errorFlags` value is added to the bytes charged to the daily data
				// counter after the loop.
				totalConsumed += result.errorFlags;
				// This runs after the switch, so only results still in category 3 can get the "W"
				// summary.
				if (result.fileCategory == 3 && TextUtils.isEmpty(result.routeKey)) {
					result.sharedMeta.summary = "W";
				} else {
					result.sharedMeta.summary = result.routeKey;
				}

				result.sharedMeta.sequenceNo |= 2;
				result.scanStartTime = System.currentTimeMillis();
				result.lastScanTime = avgDuration;

				if (includeAppInspect) {
					PackageInfoUtil.scanPackage(result, sdk.getContext(), config.getExtra());
				}
				cache.put(result, 2, true);
				notifyListener(result);
				lastResult = result;
			}

			offset = nextOffset;
		}

		// A single-item scan flushes the result queue right away.
		if (items.size() == 1) {
			ResultQueue.flush(cache, 4);
		}

		recordDataConsumed(totalConsumed);
		return lastResult;
	}

	private static void markItemState(ScanTask task, int mode) {
		task.scanMode = mode;
		task.updateRuleId();
		task.fileCategory = 8;
	}

	// Daily counter of consumed data; only counted when not on network type 1.
	private long recordDataConsumed(long bytes) {
		// The day number is UTC epoch milliseconds divided by 86400000. On a new day the stored
		// total restarts at `bytes`, so a read with 0 returns 0. Otherwise `bytes` is added. For
		// example, 500 stored plus 200 gives 700. On network type 1 the stored total is returned
		// unchanged.
		PrefStore store = sdk.getPreferences();
		long total = 0;
		synchronized (consumeLock) {
			total = store.getLong("TotalDataConsumed");
			if (NetworkUtils.getNetworkType(sdk.getContext()) != 1) {
				long day = store.getLong("DataConsumeRecordDay");
				long current = System.currentTimeMillis() / 86400000L;
				if (day != current) {
					store.saveLong("DataConsumeRecordDay", current);
					total = bytes;
					store.saveLong("TotalDataConsumed", bytes);
				} else if (bytes != 0L) {
					total += bytes;
					store.saveLong("TotalDataConsumed", total);
				}
			}
		}
		return total;
	}

	/**
	 * Results stop reaching the listener once a stop has been requested.
	 */
	private void notifyListener(ScanTask item) {
		if (!this.stopRequested.get() && this.listener != null) {
			this.listener.onItemStatusChanged(item, 4);
		}
	}
}
