/*
 * Reads update settings from the policy source as strings and converts them to numbers, using
 * defaults when a key has no value; a non-numeric value throws NumberFormatException.
 */
package com.cyroza.engine.update2;

import android.text.TextUtils;

import com.cyroza.engine.core.cache.ChainedSource;

public final class UpdateConfig {
	private final ChainedSource store;

	public UpdateConfig(ChainedSource store) {
		this.store = store;
	}

	private Object getValue(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		return (String) store.getValue(key);
	}

	public final int getAbnormalMecOpt() {
		// Zero turns off the failure tracking in UpdateModule.compareVersionsWithChannel.
		String ret = (String) getValue("av.update.abnMecOpt");
		return !TextUtils.isEmpty(ret) ? Integer.parseInt(ret) : 0;
	}

	public final int getAbnormalCount() {
		String ret = (String) getValue("av.update.abnCount");
		return !TextUtils.isEmpty(ret) ? Integer.parseInt(ret) : 3;
	}

	public final long getTotalUpdateInterval() {
		String ret = (String) getValue("av.update.tc");
		long maxSecond = 365 * 24 * 60 * 60 * 1000L;
		long total;
		if (!TextUtils.isEmpty(ret)) {
			// ret为多少天, 乘以一天对应的毫秒数, 得到总毫秒数
			total = Integer.parseInt(ret) * 24 * 60 * 60 * 1000L;
		} else {
			// Without a setting, the interval is ten 365-day years, 3650 days in milliseconds.
			total = maxSecond * 10;
		}

		return total;
	}
}
