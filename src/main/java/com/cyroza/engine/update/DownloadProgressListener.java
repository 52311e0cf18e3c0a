/*
 * Applies the same scheme as the check listener to download progress, scaling fractions into a
 * higher percentage band and dropping values that do not rise.
 */
package com.cyroza.engine.update;

import com.cyroza.engine.progress.ProgressListener;

final class DownloadProgressListener implements ProgressListener {
	private int lastPercent;
	final UpdateListener handler;
	final EngineUpdater updater;

	public DownloadProgressListener(EngineUpdater update, UpdateListener handler) {
		this.updater = update;
		this.handler = handler;
	}

	@Override
	public final void onProgress(float progress) {
		// Maps 0.0..1.0 onto 32..95; e.g. 0.5 gives (int)31.5 = 31, plus 32 = 63.
		final int percent = (int) (progress * 63.0F) + 32;
		if (percent > lastPercent) {
			lastPercent = percent;
			EngineUpdater.dispatchPercent(updater, handler, percent);
		}
	}
}
