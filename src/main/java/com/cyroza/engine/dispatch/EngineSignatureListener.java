/*
 * Forwards engine messages to the ScanManager's ScanWorker: info messages go to its debug log and
 * error messages to its info log.
 */
package com.cyroza.engine.dispatch;

import com.cyroza.engine.core.MessageListener;
import com.cyroza.engine.scan.dispatch.ScanWorker;

/**
 * <p>
 * 将消息转发给扫描操作对象
 * </p>
 */
final class EngineSignatureListener implements MessageListener {

	final ScanManager manager;

	/**
	 * 构造方法
	 *
	 * @param manager 扫描管理类
	 */
	private EngineSignatureListener(final ScanManager manager) {
		this.manager = manager;
	}

	public EngineSignatureListener(final ScanManager manager, final byte marker) {
		this(manager);
	}

	@Override
	public final void onInfo(final String msg) {
		// The worker is fetched on every call through the static accessor, because the manager's
		// field is private.
		ScanWorker reference = ScanManager.getTaskDispatcher(manager);
		reference.logDebug(msg);

	}

	@Override
	public final void onError(final String msg) {
		ScanWorker reference = ScanManager.getTaskDispatcher(manager);
		reference.logInfo(msg);
	}
}
