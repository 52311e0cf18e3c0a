/*
 * Runs on a handler thread, checking each submitted ScanTask locally and batching the ones that
 * need the cloud. submitItem posts message 1, whose handler runs CloudScanRunner.scan. Locally
 * resolved items go to the result sink with status 4, and the rest join pendingList. When a size,
 * timing or fixed-count rule fires and no batch is running, buildTask copies pendingList into a
 * new CloudScanTask on its own thread and pendingList is replaced. Message 2 is a delayed recheck
 * that flushes leftovers once the queue drains, and message 7 only counts. initTask must run
 * before any message, since both paths dereference currentTask.
 */
package com.cyroza.engine.scan.dispatch;

import android.os.Message;

import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.dispatch.ScanMode;
import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.scan.config.CloudScanConfig;
import com.cyroza.engine.pkginfo.CloudScanRunner;
import com.cyroza.engine.support.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DispatcherThread extends MessageHandlerThread {

	/**
	 * Items awaiting a cloud batch; replaced, not cleared, after each batch because buildTask
	 * passes a copy.
	 */
	private List pendingList;
	private ScanListener resultSink;
	private CacheManager cacheManager;
	private SdkModule sdkModule;
	private CloudScanConfig config;
	private ScanMode scanSettings;

	private CloudScanTask currentTask;
	private CloudScanTask lastTask;
	private long lastScanNanos;
	private long waitMillis;
    /**
     * Counts deliveries of messages 1 and 7 for comparison with fixedBatchSize; nothing here
     * resets it.
     */
    private int messageCount;
    /**
     * Set from other threads via setFixedBatchSize; 0 disables the fixed-count rules.
     */
    private volatile int fixedBatchSize;
    /**
     * Priority-2 threshold on summed local cost; it grows 500, 2000, 5000, 9500 as stepCount goes
     * 3, 6, 9.
     */
    private long delayStep = 500;
    private long stepCount;
    /**
     * Index 0 sums the per-item average cost from CloudScanRunner and index 1 counts samples.
     */
    private long[] costStats = new long[2];
	private final AtomicBoolean quitting;
	/**
	 * Guards resultSink: reports hold the read lock and quit takes the write lock before clearing
	 * it, so a report in progress completes first.
	 */
	private final ReentrantReadWriteLock rwLock;

	DispatcherThread() {
        super("csp");
        this.pendingList = new ArrayList();
		CloudScanTask.resetStats();
        this.fixedBatchSize = 0;
        this.stepCount = 0;
		this.lastScanNanos = System.nanoTime();
		this.quitting = new AtomicBoolean(false);
		this.rwLock = new ReentrantReadWriteLock();
	}

	@Override
	public final boolean handleMessage(Message message) {
		if (this.quitting.get()) {
			return true;
		}

		switch (message.what) {

		case 1:
			Object obj = message.obj;

			ScanTask item;
			if (obj instanceof ScanTask) {
				item = (ScanTask) obj;
			} else {
				return true;
			}

			Logger2.debug("CloudScan", "extract cloud scan info:%s", item.sharedMeta.fileName);
			this.messageCount++;
			if (!item.cancelled) {
				AtomicLong averageCostRef = new AtomicLong(0);
				AtomicReference<ScanTask> taskRef = new AtomicReference<>();
				taskRef.set(item);

				item = CloudScanRunner.scan(taskRef, this.cacheManager, this.config, this.sdkModule.getContext(),
						this.quitting, averageCostRef, true);

				long averageCost = averageCostRef.get();
				this.costStats[0] += averageCost;
				this.costStats[1]++;
				if (item != null) {
					if (!this.quitting.get()) {
						Lock lock = this.rwLock.readLock();
						lock.lock();

						try {
							if (this.resultSink != null) {
								int statusCode = 4;
								this.resultSink.onItemStatusChanged(item, statusCode);
							}
						} finally {
							lock.unlock();
						}
					}
				} else {
					// The runner may have replaced the task through taskRef, so the stored version
					// is queued.
					pendingList.add(taskRef.get());
				}
			}

			boolean quit;
			if (this.quitting.get()) {
				return true;
			}

			long waitNanos = TimeUnit.MILLISECONDS.toNanos(this.waitMillis);

			boolean hasTimeout = this.lastScanNanos > 0 &&
					System.nanoTime() - this.lastScanNanos > waitNanos;
			boolean startScan = false;
			// A timed-out backlog with no batch scanning starts at once and skips the size rules.
			boolean dynamic = hasTimeout && !this.pendingList.isEmpty() &&
					!this.currentTask.isScanning();
			decide:
			if (dynamic) {
				startScan = true;
			} else {
				int maxSize = 0;
				int priority = this.scanSettings.getPriority();
				switch (priority) {
					case 1:
						maxSize = 100;
						break;
					case 2:
						maxSize = 120;
						break;
					case 3:
						maxSize = this.config.getBatchLimit();
						break;
					default:
						// other priorities never start a batch here
						break decide;
				}

				// When messageCount equals fixedBatchSize, the batch starts regardless of
				// pendingList size; otherwise the threshold may shrink.
				if (this.fixedBatchSize > 0) {
					if (this.messageCount == this.fixedBatchSize) {
						startScan = !this.currentTask.isScanning() ||
								this.currentTask.isFinished();
						break decide;
					} else {
						long averageCostTime = averageCost();
						if (averageCostTime < 15) {
							startScan = false;
							break decide;
						} else {
							long cloudScanTime = CloudScanTask.getAverageScanTime();
							long fileScanTime = ScanFileHelper.getFileScanTime();

							// When the integer quotient by fileScanTime is 0 or less, the
							// threshold becomes how many items fit in the remaining wait, e.g.
							// (2500 - 1000) / 30 = 50. The priority value is kept if the result is
							// 0 or less.
							long estimateTime = (fileScanTime - averageCostTime) *
									this.fixedBatchSize - cloudScanTime;

							if (((estimateTime / fileScanTime) <= 0)) {
								int newMaxSize = (int) ((this.waitMillis - cloudScanTime) / averageCostTime);
								if (newMaxSize <= 0) {
									newMaxSize = maxSize;
								}
								maxSize = newMaxSize;
							}
						}
					}
				}

				if (this.pendingList.size() >= maxSize) {
					startScan = true;
				}

				if (priority == 2) {
					// Priority 2 also starts once summed local cost passes delayStep, then raises
					// delayStep so the next such start needs more cost.
					startScan = startScan || this.costStats[0] > this.delayStep;
					if (startScan) {
						this.delayStep = this.delayStep + (this.stepCount += 3) * 500;
					}
				}
				if (startScan) {
					startScan = !this.currentTask.isScanning() ||
							this.currentTask.isFinished();
				}
			}

			if (startScan) {
				// start scan
				Logger2.debug("CloudScan", "can cloud scan, size:%d", this.pendingList.size());
				// lastTask stays the stopped placeholder from initTask, so this admits the first
				// batch; later batches start only after the current task finishes.
				if (this.lastTask.equals(this.currentTask) || this.currentTask.isFinished()) {
					this.currentTask = this.buildTask();
					this.pendingList = new ArrayList();
					new Thread(this.currentTask, "csr").start();
					this.lastScanNanos = System.nanoTime();
				}
			}

			quit = this.quitting.get();
			// Schedules a recheck unless quitting, a fixed batch just started, or more items are
			// queued, so the recheck lands once the queue drains.
			if (!(quit || (this.fixedBatchSize > 0 &&
					this.messageCount == this.fixedBatchSize && startScan) ||
					this.hasMessage(1))) {
				this.postDelayed(2, CloudScanTask.getAverageScanTime());
			}
			return true;

		case 2:
			if (!this.quitting.get()) {

				waitNanos = TimeUnit.MILLISECONDS.toNanos(this.waitMillis);
				hasTimeout = this.lastScanNanos > 0 &&
						System.nanoTime() - this.lastScanNanos > waitNanos;
				// Flushes pendingList when no item is queued or the wait has expired; a batch
				// still running defers the check by averageCost().
				if ((!this.hasMessage(1) || hasTimeout) &&
						!this.pendingList.isEmpty() && !this.quitting.get()) {

					if (this.currentTask.isScanning() && !this.currentTask.isFinished()) {
						this.postDelayed(2, this.averageCost());
					} else if (!this.quitting.get()) {

						Logger2.debug("CloudScan", "trigger cloud scan by timeout, size:%d",
								this.pendingList.size());
						this.currentTask = this.buildTask();

						if (!this.quitting.get()) {
							new Thread(this.currentTask, "csr").start();

							this.pendingList = new ArrayList();
							this.lastScanNanos = System.nanoTime();
						}
					}
				}
			}
			return true;

		case 7:
			this.messageCount++;
			return true;
		}

		return false;
	}

	@Override
	public final boolean quit() {
		this.quitting.set(true);
		// quitting is set first so messages being handled stop early; queued scan and recheck
		// messages are then dropped.
		super.removeMessages(new int[] {1, 2});
		this.currentTask.stop();

		Lock writeLock = this.rwLock.writeLock();
		writeLock.lock();

		this.resultSink = null;
		writeLock.unlock();
		return super.quit();

	}

	/**
	 * 计算云扫描本地的算平均值
	 * @return 平均值
	 */
	private long averageCost() {
		// Takes the float mean, truncated; no samples or a zero mean gives 100, e.g. 250 over 3
		// samples gives 83.
		long c = this.costStats[1];
		if (c == 0) {
			long averageCost = 100;
			return averageCost;
		} else {
			float am = costStats[0] * 1.0f;
			long averageCost = (long) (am / c);
			if (averageCost == 0) {
				averageCost = 100;
			}
			return averageCost;
		}
	}


	private CloudScanTask buildTask() {
		CloudScanBuilder builder = new CloudScanBuilder();
		builder.withItems(new ArrayList(this.pendingList))
				.withSdk(this.sdkModule)
				.withCache(this.cacheManager)
				.withConfig(this.config)
				.withListener(this.resultSink);
		return builder.build();

	}


	public final void setFixedBatchSize(int size) {
		this.fixedBatchSize = size;
	}

	public final void countItem() {
		// Counts an item toward fixedBatchSize on the handler thread without scanning it.
		this.postDelayed(7, 0);
	}

	public final void submitItem(ScanTask item) {
		if (!this.quitting.get()) {
			super.sendMessage(1, item, 0);
		}
	}

	private void postDelayed(int msg, long delay) {
		if (!this.quitting.get()) {
			super.sendEmptyMessage(msg, delay);
		}
	}

	public static long setWaitMillis(DispatcherThread dispatcher, long waitMillis) {
		dispatcher.waitMillis = waitMillis;
		return waitMillis;
	}

	public static CacheManager getCacheManager(DispatcherThread dispatcher) {
		return dispatcher.cacheManager;
	}

	public static CloudScanConfig getConfig(DispatcherThread dispatcher) {
		return dispatcher.config;
	}

	public static SdkModule getSdkModule(DispatcherThread dispatcher) {
		return dispatcher.sdkModule;
	}

	public static ScanMode getScanSettings(DispatcherThread dispatcher) {
		return dispatcher.scanSettings;
	}

	public static void initTask(DispatcherThread dispatcher) {
		// stopped placeholder task, replaced by the first real batch
		dispatcher.lastTask = dispatcher.buildTask();
		dispatcher.lastTask.stop();
		dispatcher.currentTask = dispatcher.lastTask;
	}

	public static SdkModule setSdkModule(DispatcherThread dispatcher, SdkModule sdkModule) {
		dispatcher.sdkModule = sdkModule;
		return sdkModule;
	}

	public static CacheManager setCacheManager(DispatcherThread dispatcher, CacheManager cacheManager) {
		dispatcher.cacheManager = cacheManager;
		return cacheManager;
	}

	public static CloudScanConfig setConfig(DispatcherThread dispatcher, CloudScanConfig config) {
		dispatcher.config = config;
		return config;
	}

	public static ScanListener getResultSink(DispatcherThread dispatcher) {
		return dispatcher.resultSink;
	}

	public static ScanListener setResultSink(DispatcherThread dispatcher, ScanListener resultSink) {
		dispatcher.resultSink = resultSink;
		return resultSink;
	}

	public static ScanMode setScanSettings(DispatcherThread dispatcher, ScanMode scanSettings) {
		dispatcher.scanSettings = scanSettings;
		return scanSettings;
	}

}
