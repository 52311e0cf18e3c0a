/*
 * Holds one scan's state: the engine verdict fields filled by EngineApiImpl.scan, cloud and report
 * fields, and a ScanTaskMeta that may be shared with other tasks. It derives a file key from path,
 * size and modification time. It also caches a rule id per routeKey and builds the ScanReport used
 * for reporting.
 */
package com.cyroza.engine.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.cyroza.engine.core2.ScanReport;
import com.cyroza.engine.scan.config.option.ScanConfig;
import com.cyroza.engine.pkginfo.FileKeyUtil;
import com.cyroza.engine.pkginfo.PackageInfoUtil;
import com.cyroza.engine.security.SecurityContext;
import com.cyroza.engine.support.ThreatClassifier;
import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.cache2.HeaderBase;

import java.io.File;

public final class ScanTask {


	/**
	 * 规则ID
	 */
	public int ruleId;

	/**
	 * 病毒描述所用的语言
	 */
	public String appSignature;
	/**
	 * 扩展字段第 14 项是否存在
	 */
	public boolean hasExtra;

	/**
	 * 引擎鉴定结果
	 */
	public String routeKey;

	public String engineVersion;

	public String securityLevel;

	/**
	 * Comes from extras[2] in EngineApiImpl, or from fillFileKey, which keeps any non-empty value.
	 */
	public String fileKey;

	/**
	 * 扫描使用的安全上下文
	 */
	public SecurityContext securityState;
	public long errorFlags;
	public int fileCategory;
	public String signerChannel;
	public String signerRegion;
	public int riskLevel;
	public String remark;
	/**
	 * 本地病毒描述信息
	 */
	public String virusName;
	public String label;
	public String digest;
	public int scanMode;
	public int status;
	public long scanStartTime;
	public long lastScanTime;
	public String vendorTag;
	public int extraFlags;
	public int detectMode;
	public long fileModifiedTime;
	public int reportMode;
	/**
	 * 云查结果：错误码（1 超时）、结论与详情
	 */
	public int errorCode;
	public String cloudResult;
	public String cloudDetail;
	/**
	 * Volatile, so a cancellation set on one thread is seen by the thread running the scan.
	 */
	public volatile boolean cancelled;

	/**
	 * 上一次计算规则ID时的鉴定结果
	 */
	private String lastRouteKey;

	/**
	 * 扫描元数据
	 */
	public final ScanTaskMeta sharedMeta;

	/**
	 * 扫描任务构造方法
	 */
	public ScanTask() {
		// ruleId starts at -1, which forces classification on the first updateRuleId call.
		sharedMeta = new ScanTaskMeta((byte) 0);
		ruleId = -1;
	}

	/**
	 * 给定文摘生成扫描任务。
	 *
	 * @param fileMd5 文摘。
	 */
	public ScanTask(final String fileMd5) {
		this();
		ScanTaskMeta.setFileHashOf(sharedMeta, fileMd5);
	}

	/**
	 * 根据包信息生成扫描任务。
	 *
	 * @param packageItem 包信息。
	 */
	public ScanTask(final ScanTaskMeta packageItem) {
		this(packageItem, false);
	}

	/**
	 * 根据包信息生成扫描任务。
	 *
	 * @param sharedMeta        包信息。
	 * @param shouldResetDigest 为 true 时清空 sharedMeta 的文件摘要。
	 */
	public ScanTask(final ScanTaskMeta sharedMeta, final boolean shouldResetDigest) {
		// This constructor keeps the given metadata object itself rather than creating one, so
		// changes show in every task holding it.
		if (sharedMeta == null) {
			throw new IllegalArgumentException("sharedMeta can not be null!");
		}
		this.sharedMeta = sharedMeta;
		if (shouldResetDigest) {
			ScanTaskMeta.setFileHashOf(sharedMeta, null);
		}
		ruleId = -1;
	}

	/**
	 * 计算并缓存文件摘要（路径、大小与修改时间的 MD5）。
	 */
	public final synchronized String computeFileKey() {

		// A non-empty stored hash is returned as is. For path /a with length 255 and lastModified
		// 4096, the MD5 input is /aff1000. A missing path or file stores null, so the next call
		// tries again.
		if (TextUtils.isEmpty(ScanTaskMeta.getFileHashOf(sharedMeta))) {
			String value = null;
			ScanTaskMeta packageItem = ScanTask.this.sharedMeta;
			String path = packageItem.filePath;
			if (!TextUtils.isEmpty(path)) {
				File f = new File(path);
				if (f.exists()) {
					StringBuilder sb = new StringBuilder(path);
					sb.append(Long.toHexString(f.length()));
					sb.append(Long.toHexString(f.lastModified()));
					value = Md5Util.md5Text(sb.toString());
				}
			}
			ScanTaskMeta.setFileHashOf(packageItem, value);
		}
		return ScanTaskMeta.getFileHashOf(sharedMeta);
	}

	/**
	 * 鉴定结果变化时重新计算规则ID
	 */
	public final void updateRuleId() {
		// Reclassifies when there is no id yet or routeKey differs from lastRouteKey in either
		// direction. For example, a change from x to null reclassifies with null, while a change
		// from null to an empty string does not.
		if (ruleId == -1
				|| (!TextUtils.isEmpty(routeKey) && !routeKey.equals(lastRouteKey))
				|| (!TextUtils.isEmpty(lastRouteKey) && !lastRouteKey.equals(routeKey))) {
			ruleId = ThreatClassifier.classify(routeKey);
			lastRouteKey = routeKey;
		}
	}

	/**
	 * 将扫描任务转换为上报数据。
	 */
	public final HeaderBase toReportBuilder() {
		ScanReport builder;
		final ScanTaskMeta packageItem = sharedMeta;
		// Without engine extras, the report is built from the task's own fields. With extras,
		// ScanReport receives the whole array plus the signature library version.
		if (packageItem.extraInfos == null || packageItem.extraInfos.length == 0) {
			builder = new ScanReport(packageItem.filePath, "");
			builder.setSha256(ScanTaskMeta.getSha256Of(packageItem));
			builder.setScanStatus(fileKey);
			builder.setEngineId(engineVersion);
			builder.setDexHash(securityLevel);
			builder.setCpuAbi(signerChannel);
			builder.setLocale(signerRegion);
		} else {
			builder = new ScanReport(sharedMeta.filePath, sharedMeta.extraInfos, sharedMeta.sigLibVersion);
		}

		// These setters run in both branches, after the choice above.
		builder.setTrustLevel(packageItem.trustLevel);
		builder.setFileHash(packageItem.channelCode);
		builder.setRiskLevel(ScanTaskMeta.getPackageNameOf(packageItem));
		builder.setScanResult(String.valueOf(packageItem.modifiedTime));
		builder.setScanTime(packageItem.displayName);
		builder.setDexInfo(packageItem.fileType);
		builder.setAppSignature(packageItem.summary);
		builder.setLastScanTime(String.valueOf(packageItem.sequence));
		builder.setAppLabel(packageItem.appLabel);
		return builder;
	}

	/**
	 * 复制 source 的重打包标记与信任级别到 task。
	 *
	 * @param source 扫描数据源。
	 * @param task   扫描任务。
	 */
	public static void copyStateFrom(final ScanTask source, final ScanTask task) {
		// Copies only reused and trustLevel; the rest of task's metadata is untouched.
		ScanTaskMeta packageItem = task.sharedMeta;
		ScanTaskMeta meta = source.sharedMeta;
		packageItem.reused = meta.reused;
		packageItem.trustLevel = meta.trustLevel;
	}

	public final void fillFileKey(final HeaderBase builder, final ScanConfig configMeta) {
		// A non-empty fileKey is kept. Otherwise it takes the report's engine id, or a key derived
		// from the path when that id is empty and option 4 is set. builder must be a ScanReport.
		if (!TextUtils.isEmpty(fileKey)) {
			return;
		}
		final ScanReport reportBuilder = (ScanReport) builder;
		final String engineId = reportBuilder.getEngineId();
		if (TextUtils.isEmpty(engineId) && configMeta.hasOption(4)) {
			fileKey = FileKeyUtil.keyOf(sharedMeta.filePath);
		} else {
			fileKey = engineId;
		}
	}

	public final void applyReportFlag(final HeaderBase builder) {
		// Sets the report's package name to h for a reused package and to an empty string
		// otherwise.
		final boolean reused = sharedMeta.reused;
		((ScanReport) builder).setPackageName(reused ? "h" : "");
	}

	public final void setResultFlags(int detectResult, int expectedScanMode, boolean flag) {
		// Only modes 2 and 4 change anything. Mode 2 sets reportMode to 2. Mode 4 sets reportMode
		// to 4 if bit 4 of detectResult is set, and to 2 otherwise. flag also sets detectMode to 1
		// or 2. For example, (5, 4, true) gives detectMode 2 and reportMode 4.
		switch (expectedScanMode) {
			case 2:
				if (flag) {
					detectMode = 1;
				}
				reportMode = 2;
				break;
			case 4:
				if (flag) {
					detectMode = 2;
				}
				if ((detectResult & 4) != 0) {
					reportMode = 4;
				} else {
					reportMode = 2;
				}
				break;
			default:
				break;
		}
	}

	public final void prepare(final Context context, final ScanConfig configMeta) {
		// The rule id is refreshed before package details are filled in.
		updateRuleId();
		PackageInfoUtil.scanPackageDefault(context, this, configMeta);
	}
}
