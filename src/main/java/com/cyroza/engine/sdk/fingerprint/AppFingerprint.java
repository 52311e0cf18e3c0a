/*
 * Builds an identifier string from which listed packages are installed on the device and when each
 * was last updated. getId reads the policy of the first registered module and gathers package
 * names for the current Build.BRAND, plus those from sdk.intent.pkgs and getExtraPackages.
 * buildPackageSignature turns each list into a signature, and the two signatures are joined with
 * "+". Depending on sdk.aext.mode, a third signature built from getPackageNames is appended.
 * Subclasses supply the version tag that shapes each signature, as well as the package lists.
 */
package com.cyroza.engine.sdk.fingerprint;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.SdkContext;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.core.cache.ChainedSource;
import com.cyroza.engine.udid.IdProvider;
import com.cyroza.engine.support.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppFingerprint implements IdProvider {
	/**
	 * Returns the array stored under the first key of the sdk.intent.brand policy object that
	 * names the device brand. Only the brand is upper-cased, so a key part matches only if it is
	 * already upper case; for example, brand "xyz" matches key "ABC|XYZ". Returns null when the
	 * brand, the object or a match is missing.
	 */
	private static JSONArray getBrandIntents(ChainedSource config) {
		String brand = Build.BRAND;
		if (TextUtils.isEmpty(brand)) {
			return null;
		} else {
			Object obj = config.getValue("sdk.intent.brand");
			if (!(obj instanceof JSONObject)) {
				return null;
			} else {
				// Locale.ROOT keeps the upper-casing independent of the device language.
				brand = brand.toUpperCase(Locale.ROOT);
				JSONObject brandMap = (JSONObject) obj;
				Iterator keys = brandMap.keys();

				while (true) {
					while (keys.hasNext()) {
						String key = (String) keys.next();
						if (key != null) {
							// Keys list several brands separated by '|'
							String[] parts = key.split("\\|");
							String[] candidates = parts;
							int count = parts.length;

							for (int i = 0; i < count; ++i) {
								String part = candidates[i];
								if (brand.equals(part)) {
									return brandMap.optJSONArray(key);
								}
							}
						}
					}

					return null;
				}
			}
		}
	}

	/**
	 * Appends each non-empty string from array to list; a null array adds nothing.
	 */
	private static void collectPackages(List<String> list, JSONArray array) {
		if (array != null) {
			int len = array.length();

			for (int i = 0; i < len; ++i) {
				String pkg = array.optString(i);
				if (!TextUtils.isEmpty(pkg)) {
					list.add(pkg);
				}
			}

		}
	}

	/**
	 * Walks packageNames, skipping empty names and packages AppUtils cannot resolve, and records
	 * each installed package's lastUpdateTime. The returned string is then built fresh from
	 * getVersionTag, a comma-separated list of entries whose name comes before the first ':'. Each
	 * entry is copied as is and, if that name was found installed, followed by '|' and the
	 * timestamp in hex. For example, tag "a.b:1" with lastUpdateTime 255 gives "a.b:1|ff". Returns
	 * "" for a null or empty list, a null context or an empty tag.
	 */
	private String buildPackageSignature(List<String> packageNames, Context context) {
		if (packageNames != null && !packageNames.isEmpty() && context != null) {
			StringBuilder sb = new StringBuilder();
			PackageManager pm = context.getPackageManager();
			Map<String, Long> timestampMap = new HashMap();
			Iterator pkgIterator = packageNames.iterator();

			while (true) {
				String pkg;
				PackageInfo pkgInfo;
				ApplicationInfo appInfo;
				do {
					do {
						do {
							if (!pkgIterator.hasNext()) {
								String packages = this.getVersionTag();
								if (TextUtils.isEmpty(packages)) {
									return "";
								}

								String[] entries = packages.split(",");
								sb = new StringBuilder();
								String[] entryArray = entries;
								int entryCount = entries.length;

								for (int i = 0; i < entryCount; ++i) {
									String key = entryArray[i];
									if (key != null) {
										String[] parts = key.split(":");
										if (parts.length > 0) {
											if (sb.length() != 0) {
												sb.append(',');
											}

											String packageName = parts[0];
											Long timestamp = (Long) timestampMap.get(packageName);
											sb.append(key);
											if (timestamp != null) {
												sb.append('|');
												sb.append(Long.toHexString(timestamp.longValue()));
											}
										}
									}
								}

								return sb.toString();
							}

							pkg = (String) pkgIterator.next();
						} while (TextUtils.isEmpty(pkg));

						if (sb.length() != 0) {
							sb.append(',');
						}

						sb.append(pkg);
						sb.append(':');
						pkgInfo = AppUtils.getPackageInfo(pm, pkg, 0, false);
					} while (pkgInfo == null);

					// Only resolved packages get a timestamp, and a repeated name overwrites the
					// earlier one.
					timestampMap.put(pkg, Long.valueOf(pkgInfo.lastUpdateTime));
					appInfo = pkgInfo.applicationInfo;
				} while (appInfo == null);

				sb.append(appInfo.publicSourceDir);
			}
		} else {
			return "";
		}
	}

	/**
	 * Returns null when no module is registered; otherwise it returns brandSignature+allSignature,
	 * either part possibly empty.
	 */
	@Override
	public final String getId() {
		String[] names = ModuleRegistry.getModuleNames();
		SdkModule module = null;
		if (names != null && names.length != 0) {
			module = ModuleRegistry.getModule(names[0]);
		}

		if (module == null) {
			return null;
		} else {
			StringBuilder sb = new StringBuilder();
			JSONArray brandIntents = getBrandIntents(module.getPolicy());
			List brandPackages = new ArrayList();
			collectPackages(brandPackages, brandIntents);
			String brandSignature = this.buildPackageSignature(brandPackages, module.getContext());
			Object val = module.getPolicy().getValue("sdk.intent.pkgs");
			JSONArray allPackages = null;
			if (val instanceof JSONArray) {
				allPackages = (JSONArray) val;
			}

			List allPkgList = new ArrayList();
			collectPackages(allPkgList, allPackages);
			List extraPkgs = this.getExtraPackages();
			if (extraPkgs != null) {
				allPkgList.addAll(extraPkgs);
			}

			String allPkgSignature = this.buildPackageSignature(allPkgList, module.getContext());
			sb.append(brandSignature);
			sb.append("+");
			sb.append(allPkgSignature);
			boolean brandEmpty = TextUtils.isEmpty(brandSignature);
			int mode = readIntConfig(module, "sdk.aext.mode");
			// Mode 1 adds the third part only when the brand signature is empty, and mode 2 always
			// adds it. Any other value, including the -1 from a missing or unparsable setting,
			// never adds it. An empty third signature is not appended.
			if (mode == 1 && brandEmpty || mode == 2) {
				SdkContext context = module.getContext();
				List packageNames = this.getPackageNames();
				String extSignature = this.buildPackageSignature(packageNames, context);
				if (!TextUtils.isEmpty(extSignature)) {
					sb.append("+");
					sb.append(extSignature);
				}
			}

			return sb.toString();
		}
	}

	/**
	 * Reads a policy value as a decimal int; non-string values, empty strings and parse errors all
	 * give -1.
	 */
	private static int readIntConfig(SdkModule module, String key) {
		String value = null;
		if (module != null && !TextUtils.isEmpty(key)) {
			Object v = module.getPolicy().getValue(key);
			if (v instanceof String) {
				value = (String) v;
			}
		}

		if (TextUtils.isEmpty(value)) {
			return -1;
		} else {
			try {
				return Integer.parseInt(value);
			} catch (Exception e) {
				e.getMessage();
				return -1;
			}
		}
	}

	public abstract String getVersionTag();

	public abstract List<String> getPackageNames();

	public abstract List<String> getExtraPackages();
}
