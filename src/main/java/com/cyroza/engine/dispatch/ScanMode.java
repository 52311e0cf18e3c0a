package com.cyroza.engine.dispatch;

/**
 * <p>
 * 扫描模式
 * </p>
 */
public abstract class ScanMode {

	/**
	 * 返回优先级。
	 */
	public abstract int getPriority();

}
