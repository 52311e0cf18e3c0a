/*
 * Adapts scan-dispatch events from ScanHandler to a caller-supplied AVLScanListener, forwarding
 * each event to a single listener method and doing nothing when the listener is null. Per-app
 * results reach the listener in one of two forms: an AppInfoImpl built from the ScanTask, or three
 * strings read from the task's shared metadata.
 */
package com.cyroza.engine.callback;

import com.cyroza.engine.AVLScanListener;
import com.cyroza.engine.callback.info.AppInfoImpl;
import com.cyroza.engine.dispatch.ScanHandler;
import com.cyroza.engine.dispatch.ScanTask;

/**
 * <p>Description: (类扫码回调适配器) </p>
 */
public final class ScanCallbackAdapter extends ScanHandler {

	/**
	 * May be null; every override checks it before calling.
	 */
	private final AVLScanListener listener;

	public ScanCallbackAdapter(AVLScanListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onStart() {
		if (listener != null) {
			listener.scanStart();
		}
	}

	@Override
	public final void onResultUpdate(ScanTask scanTask) {
		if (listener != null) {
			listener.scanSingleEnd(new AppInfoImpl(scanTask));
		}
	}

	@Override
	public final void onFinished() {
		if (listener != null) {
			listener.scanStop();
		}
	}

	@Override
	public final void onCancelled() {
		if (listener != null) {
			// Cancellation is reported through the listener's onCrash rather than scanStop, so the
			// listener sees a different end event than on a normal finish.
			listener.onCrash();
		}
	}

	@Override
	public final void onProgress(int progress) {
		if (listener != null) {
			listener.scanCount(progress);
		}
	}

	@Override
	public final void onListReady() {
		if (listener != null) {
			listener.scanFinished();
		}
	}

	@Override
	public final void onResult(ScanTask task) {
		if (listener != null) {
			// Passes, in this order, the metadata's package name, its SHA-256 and its file path.
			String appName = task.sharedMeta.getPackageName();
			String packageName = task.sharedMeta.getSha256();
			String pkgPath = task.sharedMeta.filePath;
			listener.scanSingleIng(appName, packageName, pkgPath);
		}
	}
}
