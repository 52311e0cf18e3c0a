/*
 * Supplies the antivirus-specific parts of the update flow: policy key names, a CPU platform tag,
 * versions, and installation of downloaded packages through the native engine. After a signature
 * install, it counts failures in preferences and sets the force-full-update flag read by
 * UpdateChecker. On success it refreshes the policy store, notifies listeners and records a
 * completed full update.
 */
package com.cyroza.engine.update2;

import com.cyroza.engine.cache.Cleaner;
import com.cyroza.engine.cache2.HeaderBase;
import com.cyroza.engine.core.cache.ChainedSource;
import com.cyroza.engine.core.MessageListener;
import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.PrefStore;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.security.AVLA;
import com.cyroza.engine.support.Logger2;
import com.cyroza.engine.update.UpdateBase;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UpdateModule extends UpdateBase {
	/**
	 * Copy-on-write, so listeners added during a notification do not disturb the loop over the
	 * list.
	 */
	private final List listeners = new CopyOnWriteArrayList();

	public UpdateModule(SdkModule sdkModule) {
		super(sdkModule);
	}

	@Override
	public final int compareVersions(String newVer, String fullPath) {
		// Installs with mode 0 and no channel. Only a result of 1 notifies each listener through
		// onError with the path and returns 1; any other result returns -1.
		int re = AVLA.getInstance().installPackage(newVer, 0, fullPath, null);
		if (re == 1) {
			if (!this.listeners.isEmpty()) {
				Iterator iter = this.listeners.iterator();

				while (iter.hasNext()) {
					MessageListener listener = (MessageListener) iter.next();
					listener.onError(fullPath);
				}
			}

			return 1;
		} else {
			return -1;
		}
	}

	@Override
	public final String getSigLibBaseDir() {
		return "av.updateUrl.siglib";
	}

	@Override
	public final String getConfBaseDir() {
		return "av.updateUrl.engine";
	}

	@Override
	public final String getClientId() {
		return "av.channel";
	}

	@Override
	public final String getEngineVersion3() {
		// Exact matches for x86 and mips are checked before the prefixes, and "arm64" before the
		// generic "arm". For example, "arm64-v8a" gives "64", "armeabi-v7a" gives "v7a", "armeabi"
		// gives "", and anything else gives "unknown".
		String p = AVLA.getInstance().getCpuPlatform();
		if ("x86".equals(p)) {
			return "x86";
		} else if ("x86_64".equals(p)) {
			return "x86/64";
		} else if ("mips".equals(p)) {
			return "mips";
		} else if ("mips64".equals(p)) {
			return "mips/64";
		} else if (p.startsWith("arm64")) {
			return "64";
		} else if (p.startsWith("armeabi-v7a")) {
			return "v7a";
		} else {
			return p.startsWith("arm") ? "" : "unknown";
		}
	}

	@Override
	public final String getUpdateServerUrl() {
		return AVLA.getInstance().getEngineVersion();
	}

	@Override
	public final String getSignatureVersion() {
		// "total" asks for the full package in place of the current signature version.
		return UpdateChecker.needsTotalUpdate() ? "total" : AVLA.getInstance().getSigLibVersion();
	}

	@Override
	public final void onFinished() {
		Cleaner.finish();
	}

	@Override
	public final int compareVersionsWithChannel(String newVer, String fullPath, String channel) {
		short re = 1;
		int ret = AVLA.getInstance().installPackage(newVer, 1, fullPath, channel);
		Logger2.log("AvUpdate", "installSig ret:%d", ret);
		SdkModule module = ModuleRegistry.getModule("av");
		int count;
		if (module != null) {
			UpdateConfig conf = new UpdateConfig(module.getPolicy());
			// Bit 1 counts failed results (0 or -1). Bit 2 makes -2 force a full update at once
			// without counting; without bit 2, -2 is counted. A success resets the count to 0.
			int mecOpt = conf.getAbnormalMecOpt();
			if (mecOpt != 0) {
				PrefStore prefStore = module.getPreferences();
				count = prefStore.getInt("update_abnormal_count");
				// 为false时不再检查并保存异常次数
				boolean recordCount = true;
				if (ret == re) {
					count = 0;
				} else if (ret == 0 || ret == -re) { // 更新失败
					if ((mecOpt & 1) != 0) {
						++count;
					} else {
						recordCount = false;
					}
				} else if (ret == -2) {
					if ((mecOpt & 2) != 0) { // 强制总包更新
						prefStore.saveBoolean("need_update_total", true);
						recordCount = false;
					} else {
						++count;
					}
				}

				// For example, with a limit of 3 and bit 1 set, three failures in a row give
				// counts 1, 2 and 3, and the third sets need_update_total. Other result codes keep
				// the count but still save it and check it.
				if (recordCount) {
					if (count >= conf.getAbnormalCount()) {
						prefStore.saveBoolean("need_update_total", true);
					}

					prefStore.saveInt("update_abnormal_count", count);
				}
			}
		}

		if (ret == re) { // 更新成功
			// On success the policy store is restored to its primary source and updated before
			// listeners are told through onInfo.
			ChainedSource store = this.config.getPolicy();
			store.restorePrimary();
			store.update(2, null);

			if (!this.listeners.isEmpty()) {
				Iterator iterator = this.listeners.iterator();

				while (iterator.hasNext()) {
					MessageListener ml = (MessageListener) iterator.next();
					ml.onInfo(fullPath);
				}
			}

			// 总包更新成功
			if ("total".equals(channel)) {
				// UpdateChecker later reads this value and takes its date only when it begins with
				// eight digits and a dot.
				this.config.getPreferences().saveString("last_total_update", fullPath);
				this.config.getPreferences().saveBoolean("need_update_total", false);
			}

			return re;
		} else {
			return -1;
		}
	}

	@Override
	public final void loadEngine(MessageListener listener) {
		// Each call appends, so registering the same listener twice makes it notified twice.
		this.listeners.add(listener);
	}

	@Override
	public final void onResult(HeaderBase hb) {
		Cleaner.handleResult(hb);
	}
}
