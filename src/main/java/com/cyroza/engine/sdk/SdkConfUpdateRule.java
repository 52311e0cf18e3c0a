/*
 * Update rule for sdk.conf. It compares the version offered in props with the current one, taken
 * from the config's extra map under "conf" or, when that map is null or empty, from the module
 * policy.
 */
package com.cyroza.engine.sdk;

import android.text.TextUtils;

import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.config.unpack.UnpackConfig;
import com.cyroza.engine.support.StringUtils;

import java.util.List;
import java.util.Map;

public final class SdkConfUpdateRule extends UpdateRule {
	@Override
	public final int getFlags() {
		return 4;
	}

	@Override
	public final boolean apply(SdkModule module, Map<String, String> props, UnpackConfig config, List<String> fileList) {
		Map<String, String> extraMap = config.getExtraMap();
		String key = "sdk.conf";
		String newVersion = (String) props.get(key);
		if (!TextUtils.isEmpty(newVersion)) {
			String currentVersion;
			if (extraMap != null && !extraMap.isEmpty()) {
				currentVersion = (String) extraMap.get("conf");
			} else {
				currentVersion = (String) module.getPolicy().getValue("conf.version");
			}

			// When the offered version is not newer, sdk.conf is added to fileList and false is
			// returned; a missing version on either side returns true.
			if (!TextUtils.isEmpty(currentVersion) && StringUtils.compareVersions(newVersion, currentVersion) <= 0) {
				fileList.add("sdk_conf/sdk.conf");
				return false;
			}
		}

		return true;
	}
}
