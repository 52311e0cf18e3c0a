/*
 * Decides whether the next signature update should fetch the full package. The last full-update
 * date comes from preferences or, failing that, from the date prefix of the installed signature
 * library version. The time since that date is compared with the configured interval, and a stored
 * force flag also triggers a full update.
 */
package com.cyroza.engine.update2;

import android.text.TextUtils;

import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.PrefStore;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.security.AVLA;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdateChecker {

	/**
	 * 是否需要整包更新.
	 */
	public static boolean needsTotalUpdate() {
		SdkModule module = ModuleRegistry.getModule("av");
		if (module == null) {
			return false;
		}
		UpdateConfig updateConfig = new UpdateConfig(module.getPolicy());
		long now = System.currentTimeMillis();
		long lastTotalUpdateTime;
		DateFormat timeFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		try {
			String last = "";
			SdkModule avModule = ModuleRegistry.getModule("av");
			if (avModule != null) {
				PrefStore prefStore = avModule.getPreferences();
				last = prefStore.getString("last_total_update", "");

				if (TextUtils.isEmpty(last)) {
					last = AVLA.getInstance().getSigLibVersion();
					// Only a version of eight digits, a dot and a suffix is stored as the last
					// full update, so an unusable version is looked up again next time.
					if (!TextUtils.isEmpty(last) && Pattern.matches("^(\\d{8})\\.(.+?)$", last)) {
						prefStore.saveString("last_total_update", last);
					} else if (TextUtils.isEmpty(last)) {
						// sigLibVersion为空, 则设置为19700101
						last = "19700101";
					}
				}

				Matcher matcher = Pattern.compile("^(\\d{8})\\.(.+?)$").matcher(last);
				// A value without the eight-digit prefix falls back to the start of the epoch,
				// which makes the elapsed time very large.
				if ( matcher.find()) {
					last = matcher.group(1);
				} else {
					last = "19700101";
				}
			}
			// Without an "av" module, last stays empty and parsing fails; the catch then uses now,
			// so the elapsed time is zero and only the force flag can request a full update.
			lastTotalUpdateTime = timeFormat.parse(last).getTime(); // 上一次总包更新的时间
		} catch (ParseException e) {
			lastTotalUpdateTime = now;
			e.printStackTrace();
		}

		long totalUpdateInterval = updateConfig.getTotalUpdateInterval();

		boolean needTotalUpdate =
				(now - lastTotalUpdateTime >= totalUpdateInterval)
				|| module.getPreferences().getBoolean("need_update_total", false);
		return needTotalUpdate;
	}
}
