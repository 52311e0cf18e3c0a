/*
 * Runs file scans on top of the engine. The constructor wires an EngineApiImpl, the cloud scan
 * config, the result cache and a ScanWorker. It also registers listeners that push fresh engine
 * settings and resize the cache when the configuration changes. scanFile scans one file through
 * the worker. submitScan builds a ScanDispatcher2 for a whole source and starts it. A single
 * runningTask reference, guarded by lock, is set by submitScan and cleared by
 * ScanJobFinishedHandler, which then signals idleCondition.
 */
package com.cyroza.engine.dispatch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cyroza.engine.core.ModuleBase;
import com.cyroza.engine.core.Task2;
import com.cyroza.engine.description.VirusDescriptionLoader;
import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.scan.config.CloudScanConfig;
import com.cyroza.engine.scan.config.option.CloudAvailability;
import com.cyroza.engine.d.a.filter.NameMatcher;
import com.cyroza.engine.pkginfo.DescriptionCache;
import com.cyroza.engine.pkginfo.PackageInfoListener;
import com.cyroza.engine.pkginfo.PackageInfoUtil;
import com.cyroza.engine.pkginfo.TaskRecorder;
import com.cyroza.engine.d.a.report.PostBodyBuilder;
import com.cyroza.engine.d.a.search.ScanSource;
import com.cyroza.engine.scan.dispatch.ScanDispatcher2;
import com.cyroza.engine.scan.dispatch.ScanDispatcherBuilder2;
import com.cyroza.engine.scan.dispatch.ScanWorker;
import com.cyroza.engine.security.AVLA;
import com.cyroza.engine.security.SecurityContext;
import com.cyroza.engine.support.AppUtils;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.support.NetworkUtils;
import com.cyroza.engine.cache.Cleaner;
import com.cyroza.engine.cache2.HeaderBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Also serves as the Task2 whose execute reports cached records, and as the PackageMetaFiller that
 * scanFile calls.
 */
public final class ScanManager extends ScanController2 implements Task2, PackageMetaFiller {

	/**
	 * 扫描模式
	 */
	private final ScanMode defaultMode;

	/**
	 * 是否打开扫描功能
	 */
	private volatile boolean scanEnabled;

	/**
	 * 上下文对象
	 */
	private final Context context;

	/**
	 * 引擎的扫描接口
	 */
	private ScanEngineApi engineApi;

	/**
	 * 扫描引擎的配置对象
	 */
	private final CloudScanConfig engineConfig2;

	/**
	 * 扫描结果缓存
	 */
	private final CacheManager taskQueue;

	/**
	 * 扫描操作对象
	 */
	private final ScanWorker taskDispatcher;

	/**
	 * 任务记录器对象
	 */
	private TaskRecorder taskRecorder;
	/**
	 * 当前扫描任务引用
	 */
	private ScanDispatcher2 runningTask;
	/**
	 * 扫描锁
	 */
	private final ReentrantLock lock;

	/**
	 * 扫描锁的Condition
	 */
	private final Condition idleCondition;
	/**
	 * 描述信息获取器
	 */
	private final DescriptionCache descriptionCache;


	/**
	 * 扫描管理类构造方法
	 *
	 * @param moduleBase 模块基类
	 * @param mode          扫描模式
	 */
	public ScanManager(ModuleBase moduleBase, ScanMode mode) {
		super(moduleBase);
		defaultMode = mode;
		scanEnabled = true;
		context = moduleBase.getContext();
		// engineApi must exist before the ScanWorker and pushEngineInfo use it; pushEngineInfo
		// skips the push while engineApi is null.
		engineApi = new EngineApiImpl(this);
		engineConfig2 = new CloudScanConfig(getPolicy());
		// On a configuration change this listener refreshes the engine context and resizes the
		// cache; the byte argument only selects the public constructor.
		moduleBase.onStart(new EngineResetListener(this, (byte) 0));
		setListener(new EngineSignatureListener(this, (byte) 0));
		String engineVersion = AVLA.getInstance().getEngineVersion();
		String sigLibVersion = AVLA.getInstance().getSigLibVersion();
		// The cache is keyed with the current engine and signature library versions.
		String[] versions = {engineVersion, sigLibVersion};
		taskQueue = new CacheManager(context, engineConfig2, versions);
		taskDispatcher = new ScanWorker(this, engineApi, taskQueue, engineConfig2);
		// Pushes the initial SecurityContext, so EngineApiImpl has a shared context for tasks that
		// bring none.
		pushEngineInfo();
		taskRecorder = new TaskRecorder(taskQueue);
		lock = new ReentrantLock();
		idleCondition = lock.newCondition();
		// A missing value, or one that is not a JSONObject, falls back to an empty JSONObject.
		Object json = engineConfig2.getValue("risk.local.description.all");
		descriptionCache = new DescriptionCache(json instanceof JSONObject ? (JSONObject) json : new JSONObject());
		// Registered once with PackageInfoUtil, so package lookups mark tasks as signed or
		// unsigned.
		registerPackageInfoListener(new PackageInfoCallback(this, (byte) 0));

	}

	/**
	 * 供内部回调类访问扫描锁。
	 */
	public static ReentrantLock getLock(ScanManager manager) {
		// These static accessors let the package-private listener classes reach private state.
		return manager.lock;
	}

	/**
	 * 清除当前扫描任务引用。
	 */
	public static ScanDispatcher2 clearRunningTask(ScanManager manager) {
		// Always returns null. Callers hold lock while calling it, as ScanJobFinishedHandler does.
		manager.runningTask = null;
		return null;
	}

	public static Condition getIdleCondition(ScanManager manager) {
		return manager.idleCondition;
	}

	public static void refreshEngineInfo(ScanManager manager) {
		manager.pushEngineInfo();
	}

	public static CloudScanConfig getEngineConfig(ScanManager manager) {
		return manager.engineConfig2;
	}

	public static CacheManager getTaskQueue(ScanManager manager) {
		return manager.taskQueue;
	}

	public static ScanWorker getTaskDispatcher(ScanManager manager) {
		return manager.taskDispatcher;
	}


	/**
	 * 推送引擎信息。
	 */
	private synchronized void pushEngineInfo() {
		// Builds a new context from the config's scan option and category. It is synchronized, so
		// pushes from the constructor and the config listener do not interleave.
		if (engineApi != null) {
			SecurityContext context = new SecurityContext();
			context.setScanOpt(engineConfig2.getScanOpt());
			context.setCategory(engineConfig2.getCategory());
			engineApi.setEngineInfo(context);
		}
	}

	/**
	 * 判断是否开启快速扫描
	 *
	 * @return true 开启，false 关闭
	 */
	private boolean isQuickScanAllowed() {
		// All four conditions must hold, and a missing CloudAvailability means no quick scan. The
		// network check runs last, only after the cheaper checks pass.
		boolean isAllow = getConfig().getOptions().getPolicy().isAllowed();
		CloudAvailability available = engineConfig2 != null ? engineConfig2.getAvailable() : null;
		boolean scanSetting = scanEnabled;
		// 1. The policy allows it
		// 2. Scanning is enabled
		// 3. Client config is available and option 0 is not supported
		// 4. The network is available
		return isAllow
				&& scanSetting
				&& available != null
				&& !available.isSupported(0)
				&& NetworkUtils.isNetworkAvailable(context);
	}

	/**
	 * 停止正在执行的扫描
	 */
	private int cancelRunningTask() {
		final Lock lock = this.lock;
		lock.lock();
		try {
			// Returns -1 when nothing is running and 0 once stopScan(1) is requested. runningTask
			// is not cleared here; ScanJobFinishedHandler clears it.
			if (runningTask == null) {
				return -1;
			}
			runningTask.stopScan(1);
			return 0;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 停止正在执行的扫描
	 *
	 * @return 结果
	 */
	@Override
	public final synchronized int cancelCurrentScan() {
		// Synchronized with submitScan, so a cancel cannot run in the middle of a submit.
		return cancelRunningTask();
	}


	@Override
	public final void setEnabled(boolean enabled) {
		scanEnabled = enabled;
	}


	@Override
	public final ScanTask scanFile(final ScanTask file) {
		PackageInfoUtil.scanPackage(file, context, engineConfig2.getExtra());

		String filePath = file.sharedMeta.filePath;
		// Returns null without scanning for an empty path, a missing file or a directory.
		if (TextUtils.isEmpty(filePath)) {
			Logger2.warn("can not find the path, failed");
			return null;
		}
		final File f = new File(filePath);
		if (!f.exists() || f.isDirectory()) {
			Logger2.debug("ScanManager", "file : %s is not exist, or is a directory path", filePath);
			return null;
		}

		file.sharedMeta.taskType = 6;
		// reused follows whether PackageInfoUtil finds a hap file for the task.
		file.sharedMeta.reused = PackageInfoUtil.hasHapFile(file);

		// 允许快速扫描时使用计数为 2 的门闩
		final CountDownLatch countDownLatch = isQuickScanAllowed() ? new CountDownLatch(2) : null;

		final ScanTask result = taskDispatcher.scanWithSchedule(file, countDownLatch);
		if (result != null) {
			// Adds the virus description for the result's routeKey before any report is built.
			fillPackageMeta(result);

			// sequenceNo defaults to 0, so only results carrying one are reported. The flag must
			// be applied to the builder first, and fillFileKey reads the engine id from that same
			// builder. The builder is queued on Cleaner, and the result is then reset through
			// ScanDispatcher2.
			if (result.sharedMeta.sequenceNo != 0) {
				final HeaderBase builder = result.toReportBuilder();
				result.applyReportFlag(builder);
				result.fillFileKey(builder, engineConfig2.getExtra());
				Cleaner.enqueue(builder);
				ScanDispatcher2.resetResult(result);
			}
		}

		return result;
	}

	@Override
	public final boolean isEnabled() {
		return scanEnabled;
	}

	/**
	 * 设置包信息。
	 *
	 * @param listener 监听者
	 */
	private synchronized void registerPackageInfoListener(final PackageInfoListener listener) {
		PackageInfoUtil.setCallback(listener);
	}

	public final boolean recordSource(final ScanSource source) {
		/*
		 * 每次提交扫描记录当前扫描数据源的最大值
		 */
		final long maxSize = engineConfig2.getMaxSize();
		// Records the source together with the configured maximum size on every call, and always
		// returns true.
		taskRecorder.record(source, maxSize);
		return true;
	}

	/**
	 * 提交扫描任务。
	 *
	 * @param source 数据源
	 * @param handler   结果回调
	 */
	@Override
	public final synchronized int submitScan(final ScanSource source, final ScanHandler handler) {

		// 1.根据是否允许快速扫描确定扫描类型
		final int scanType = !isQuickScanAllowed() ? 2 : 6;

		// 2.取消当前扫描
		final Lock lock = this.lock;
		// Stops any running dispatcher with stopScan(2), then waits until ScanJobFinishedHandler
		// clears runningTask. await releases the lock, so the handler can take it.
		lock.lock();
		try {
			final ScanDispatcher2 reference = runningTask;
			if (reference != null) {
				reference.stopScan(2);
				while (runningTask != null) {
					try {
						// The 1000 ms timeout only forces a recheck of runningTask. An interrupt
						// is logged and the wait continues.
						idleCondition.await(1000, TimeUnit.MILLISECONDS);
					} catch (InterruptedException e) {
						Logger2.error(e);
					}
				}
			}
		} finally {
			lock.unlock();
		}
		// 3.创建扫描任务
		ScanDispatcherBuilder2 newBuilder = new ScanDispatcherBuilder2();
		// The builder is filled outside the lock. ScanJobFinishedHandler is passed as the sweep
		// task that later clears runningTask.
		newBuilder
				.withSdkModule(this)
				.withCloudScanConfig(engineConfig2)
				.withScanType(scanType)
				.withDataSource(source)
				.withScanCallback(handler)
				.withLocalScanner(engineApi)
				.withCacheManager(taskQueue)
				.withScanFilter(new NameMatcher(context.getPackageName()))
				.withScanSettings(defaultMode)
				.withSweepTask(new ScanJobFinishedHandler(this));
		// 4.开始扫描
		lock.lock();
		try {
			// Assigning and starting under the lock keeps cancelRunningTask from calling stopScan
			// before start2.
			runningTask = newBuilder.build();
			runningTask.start2();
		} finally {
			lock.unlock();
		}
		// Always returns 0, even when a previous scan had to be stopped.
		return 0;
	}

	@Override
	public final void fillPackageMeta(final ScanTask file) {
		// Does nothing when there is no task or routeKey.
		if (file == null || TextUtils.isEmpty(file.routeKey)) {
			return;
		}

		// Descriptions from the config's local description JSON take priority and are set without
		// any language check.
		if (DescriptionCache.hasDescription(file.routeKey)) {
			file.virusName = descriptionCache.getDescription(file.routeKey);
			return;
		}

		VirusDescriptionLoader reference = VirusDescriptionLoader.getInstance(this);
		if (reference == null) {
			return;
		}
		// appSignature holds the language the description was loaded in. A reload stores the new
		// language there for the next comparison.
		String language = VirusDescriptionLoader.getLanguage2();
		String pkgSign = file.appSignature;
		// 描述已存在且语言未变化时无需重新加载
		boolean isUpToDate = !TextUtils.isEmpty(file.virusName) && !TextUtils.isEmpty(pkgSign)
				&& pkgSign.equals(language);
		if (isUpToDate) {
			return;
		}
		file.appSignature = language;
		file.virusName = reference.getDescription(file.routeKey);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void execute() {
		final CacheManager queue = taskQueue;

		// Reads the cached records under key 4; a null or empty map ends the call.
		Map map = queue.getRecords(4);
		if (map == null || map.isEmpty()) {
			return;
		}
		PackageManager pm = context.getPackageManager();
		for (ScanTask result : (Collection<ScanTask>) map.values()) {
			String sha256 = result.sharedMeta.getSha256();
			// The lookup is made with the metadata's sha256. A null result sets riskLevel to 1,
			// and the report is built as not installed.
			boolean installed = AppUtils.getPackageInfo(pm, sha256, 0, false) != null;
			if (!installed) {
				result.riskLevel = 1;
			}
			final HeaderBase b = new PostBodyBuilder(result, installed);
			Cleaner.enqueue(b);
		}
		// Every record is saved back with its possibly updated riskLevel, and then the key-4
		// records are trimmed.
		queue.save(new ArrayList((Collection) map.values()), 4);
		queue.trim(4);
	}

}
