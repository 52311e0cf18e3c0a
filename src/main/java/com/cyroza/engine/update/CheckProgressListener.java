/*
 * Converts update-check progress fractions into an overall percentage and forwards only rising
 * values through EngineUpdater.dispatchPercent.
 */
package com.cyroza.engine.update;

import com.cyroza.engine.progress.ProgressListener;

final class CheckProgressListener implements ProgressListener {
	private int lastPercent;
	final UpdateListener handler;
	final EngineUpdater updater;

	public CheckProgressListener(EngineUpdater update, UpdateListener handler) {
		this.updater = update;
		this.handler = handler;
	}

	@Override
	public final void onProgress(float progress) {
		// Maps 0.0..1.0 onto 13..27; e.g. 0.5 gives (int)7.0 + 13 = 20. Because lastPercent starts
		// at 0, the first non-negative report always dispatches.
		final int percent = (int) (progress * 14.0F) + 13;
		if (percent > lastPercent) {
			lastPercent = percent;
			EngineUpdater.dispatchPercent(updater, handler, percent);
		}
	}
}
