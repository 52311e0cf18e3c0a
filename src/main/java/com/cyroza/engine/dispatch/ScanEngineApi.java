package com.cyroza.engine.dispatch;

import com.cyroza.engine.security.SecurityContext;

/**
 * <p>
 * 扫描引擎的API
 * </p>
 */
public interface ScanEngineApi {

	/**
	 * In EngineApiImpl this is null until setEngineInfo has stored a context.
	 */
	String getRuleInfo();

	/**
	 * 引擎扫描的函数
	 *
	 * @param task            包含文件的相关信息/包名的容器
	 * @return 填充了扫描结果的任务
	 */
	ScanTask scan(ScanTask task);

	String getEngineVersion2();

	String getSigLibVersion2();

	int arbitrateVirusName2(final String method);

	/**
	 * 设置(刷新)引擎扫描参数
	 * @param context 引擎扫描参数
	 */
	void setEngineInfo(SecurityContext context);

}
