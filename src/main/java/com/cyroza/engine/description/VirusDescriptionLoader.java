/*
 * Finds readable text for a threat key by trying, in order, an in-memory LRU cache, the native
 * engine, a per-threat file under the keyword directory, and finally a description composed from
 * three shared template files. One instance is created lazily and reused. The shared template maps
 * are loaded per language under a lock and kept once they have entries. Files are read under a
 * shared file lock with a short retry window. Each lookup that finds text stores it in the cache
 * under the normalized full key joined with the language.
 */
package com.cyroza.engine.description;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.LruCache;

import com.cyroza.engine.core.ModuleRegistry;
import com.cyroza.engine.core.SdkModule;
import com.cyroza.engine.core.SdkSettings;
import com.cyroza.engine.core2.EngineManager;
import com.cyroza.engine.security.AVLA;
import com.cyroza.engine.support.IoUtils;
import com.cyroza.engine.support.Logger2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述加载逻辑:
 * <p/>
 * 1. 优先从缓存中获取<br>
 * 2. 尝试从引擎中获取<br>
 * 3. 在描述文件中获取<br>
 * 4. 在公共描述文件中拼接获取
 */

public final class VirusDescriptionLoader {
	/**
	 * A status text from SdkSettings is used as the language only when it equals one of these;
	 * otherwise the system locale decides.
	 */
	private static final String[] supportedLanguages = new String[]{"zh", "en"};

	private static VirusDescriptionLoader instance;

	/**
	 * Root directory for all description files; when it is empty, only the cache and the engine
	 * can supply text.
	 */
	private final String keyword;
	private final Object lock = new Object(); // 锁对象
	/**
	 * LruCache with no overridden sizeOf counts entries, so at most 30 descriptions are kept; keys
	 * are full key plus language, such as "Trojan/A.B.C[x, y]en".
	 */
	private final LruCache cache;
	/**
	 * Maps a language code to that language's key-to-text map; it stays null until a file with
	 * entries loads.
	 */
	private Map commonDescs;   // 线程安全+单例
	private Map behaviorDescs; // 线程安全+单例
	private Map recommendDescs; // 线程安全+单例

	private VirusDescriptionLoader(SdkModule sdkModule) {
		if (sdkModule == null) {
			throw new IllegalArgumentException("sdkModule is null");
		}

		cache = new LruCache(30);
		keyword = sdkModule.getDirPath("kw");
	}

	/**
	 * Only the first call's module is used; later arguments are ignored, and a first call with
	 * null throws.
	 */
	public static synchronized VirusDescriptionLoader getInstance(SdkModule sdkModule) {
		if (instance == null) {
			instance = new VirusDescriptionLoader(sdkModule);
		}

		return instance;
	}

	/**
	 * Builds text from <keyword>/common/<lang>/ common.des, behavior.des and recommend.des. It
	 * only composes when all three maps exist for the language and the common map has a Format
	 * entry.
	 */
	private String loadDescription(DescriptionKey descKey) {
		String ret = ""; // 返回值

		if (TextUtils.isEmpty(keyword)) {
			return ret;
		}

		String language = VirusDescriptionLoader.getLanguage2(); // 当前语言
		if (TextUtils.isEmpty(language)) {
			return ret;
		}

		String basePath = keyword
				+ File.separator + "common" + File.separator + language + File.separator;

		synchronized (lock) {
			// A missing or empty file stores nothing, so the load is attempted again on the next
			// call.
			if (commonDescs == null || commonDescs.get(language) == null) {
				Map formatMap = loadFormatMap(basePath + "common.des");
				if (isValidMap(formatMap)) {
					if (commonDescs == null) {
						commonDescs = new ArrayMap(1);
					}
					commonDescs.put(language, formatMap);
				}
			}

			if (behaviorDescs == null || behaviorDescs.get(language) == null) {
				Map desMap = loadJsonMap(basePath + "behavior.des");
				if (isValidMap(desMap)) {
					if (behaviorDescs == null) {
						behaviorDescs = new ArrayMap(1);
					}
					behaviorDescs.put(language, desMap);
				}
			}

			if (recommendDescs == null || recommendDescs.get(language) == null) {
				Map desMap = loadJsonMap(basePath + "recommend.des");
				if (isValidMap(desMap)) {
					if (recommendDescs == null) {
						recommendDescs = new ArrayMap(1);
					}
					recommendDescs.put(language, desMap);
				}
			}

			// Ends true only when the language's common map carries a non-empty Format entry.
			boolean formatEmpty = false;

			if (commonDescs != null) {
				Map temp = (Map) commonDescs.get(language);
				if (isValidMap(temp) && !TextUtils.isEmpty((String) temp.get("Format"))) {
					formatEmpty = true;
				}
			}

			if (isValidMap(commonDescs)
					&& isValidMap(behaviorDescs)
					&& isValidMap(recommendDescs)
					&& isValidMap((Map) commonDescs.get(language))
					&& formatEmpty
					&& isValidMap((Map) behaviorDescs.get(language))
					&& isValidMap((Map) recommendDescs.get(language))) {
				ret = buildDescription(language, descKey);
			}
		}

		// Caching happens after the lock is released; an empty result is not cached, so later
		// calls try again.
		if (!TextUtils.isEmpty(ret)) {
			putCached(descKey.getFullKey(), language, ret);
		}

		return ret;
	}

	/**
	 * Returns null for a missing or empty file. On a JSON error it returns whatever entries were
	 * added before the error.
	 */
	private static Map loadJsonMap(String desPath) {
		String descKv = readFileLocked(desPath);
		if (!TextUtils.isEmpty(descKv)) {
			Map temp = new ArrayMap(1);
			try {
				JSONObject jsonObject = new JSONObject(descKv);
				Iterator keys = jsonObject.keys();

				while (keys.hasNext()) {
					String key = (String) keys.next();
					temp.put(key, (String) jsonObject.get(key));
				}
			} catch (JSONException e) {
				Logger2.log("NewVirDesLoader", "getJsonMap meet exception: ", e);
			}

			return temp;
		} else {
			return null;
		}
	}

	/**
	 * Returns the whole file as text, or an empty string when the file is absent, the lock cannot
	 * be taken or an I/O error occurs.
	 */
	private static String readFileLocked(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return "";
		}

		String desKv = "";
		RandomAccessFile randomAccessFile = null;
		FileChannel channel = null;
		FileLock lock = null;

		try {
			randomAccessFile = new RandomAccessFile(file, "rw");
			channel = randomAccessFile.getChannel();
			long startTime = System.currentTimeMillis();

			while (true) {
				try {
					// The shared lock (third argument true) spans the whole file via
					// Long.MAX_VALUE, so readers can overlap while an exclusive holder makes
					// tryLock return null or throw.
					lock = channel.tryLock(0L, 9223372036854775807L, true);
					if (lock != null) {
						break;
					}

					long currentTime = System.currentTimeMillis();
					// Attempts come roughly every 100 ms, at about 0, 100, 200 and 300 ms, and
					// stop once more than 300 ms have passed.
					if (currentTime - startTime > 300L) {
						break;
					}

					try {
						Thread.sleep(100L);
					} catch (InterruptedException interrupted) {
					}
				} catch (Exception lockError) {
					// 加锁抛出异常时同样检查超时, 未超时则等待后重试
					if (System.currentTimeMillis() - startTime > 300L) {
						break;
					}
					try {
						Thread.sleep(100L);
					} catch (InterruptedException interrupted) {
					}
				}
			}

			if (lock != null) {
				StringBuilder builder = new StringBuilder("");
				// The buffer is sized to the file length, so a zero-length file skips the read
				// loop and yields an empty string; bytes are decoded with the platform default
				// charset.
				ByteBuffer buffer = ByteBuffer.allocate((int) randomAccessFile.length());

				while (buffer.capacity() > 0 && channel.read(buffer) != -1) {
					builder.append(new String(buffer.array()));
					buffer.clear();
				}

				desKv = builder.toString();
			}
		} catch (IOException e) {
		} finally {
			// The lock is released before the channel and the file are closed.
			if (lock != null) {
				try {
					lock.release();
				} catch (IOException ignored) {
				}
			}

			IoUtils.closeQuietly(channel);
			IoUtils.closeQuietly(randomAccessFile);
		}

		return desKv;
	}

	/**
	 * 获取病毒描述. 先在缓存中获取, 再尝试从引擎获取, 然后在描述文件中获取, 最后在公共描述文件中拼接获取.
	 *
	 * @param rawKey 病毒描述key
	 * @return 描述
	 */
	public final String getDescription(String rawKey) {
		if (TextUtils.isEmpty(rawKey)) {
			return "";
		}

		// A key that fails isValid returns an empty string before any cache, engine or file
		// access.
		DescriptionKey descKey = new DescriptionKey(this, rawKey);
		if (!descKey.isValid()) {
			return "";
		}

		String cacheKey = descKey.getFullKey(); // 完整描述key
		String language = VirusDescriptionLoader.getLanguage2(); // 当前语言
		String desc = getCached(cacheKey, language); // 先查缓存

		if (!TextUtils.isEmpty(desc)) {
			return desc;
		}

		desc = getEngineDescription(descKey); // 从引擎获取

		if (!TextUtils.isEmpty(desc)) {
			return desc;
		}

		// Per-threat file path, for example <keyword>/en/Trojan/A.B.C for the key
		// "Trojan/A.B.C[x,y]".
		String virusDescDir = "";

		if (!TextUtils.isEmpty(keyword)
				&& !TextUtils.isEmpty(getLanguage2())
				&& !TextUtils.isEmpty(DescriptionKey.getVirusName(descKey))) {
			// 在描述文件目录尝试获取
			virusDescDir = keyword
					+ File.separator + getLanguage2()
					+ File.separator + DescriptionKey.getVirusName(descKey);
		}

		if (!TextUtils.isEmpty(virusDescDir)) {
			virusDescDir += File.separator + descKey.getCategoryPath();
		}

		if (!TextUtils.isEmpty(virusDescDir)) {
			// A missing file gives an empty string here, which sends the lookup on to the shared
			// templates.
			desc = readFileLocked(virusDescDir);
			if (!TextUtils.isEmpty(desc)) {
				putCached(descKey.getFullKey(), getLanguage2(), desc);
			}
		}

		if (!TextUtils.isEmpty(desc)) {
			return desc;
		} else {
			return loadDescription(descKey);
		}
	}

	/**
	 * Asks the native engine for the text, passing filter 0 for Chinese and 1 otherwise. Any
	 * Throwable from init or the lookup is swallowed, and scheduleRelease still runs. Without an
	 * "av" module, the result is an empty string.
	 */
	private String getEngineDescription(DescriptionKey descriptionKey) {
		int filter = 1;
		String language = VirusDescriptionLoader.getLanguage2(); // 当前语言
		String desc = "";

		if ("zh".equals(language)) {
			filter = 0;
		}

		EngineManager module = (EngineManager) ModuleRegistry.getModule("av");
		if (module == null) {
			return desc;
		}

		try {
			module.init();
			desc = AVLA.getInstance().getVirusDescription(DescriptionKey.getRawKey(descriptionKey), filter);
		} catch (Throwable e) {
		}

		module.scheduleRelease();

		if (!TextUtils.isEmpty(desc)) {
			putCached(descriptionKey.getFullKey(), language, desc);
		}

		return desc;
	}

	private static boolean isValidMap(Map map) {
		return map != null && !map.isEmpty();
	}

	/**
	 * Called only after loadDescription has confirmed all three maps for the language. isValid
	 * guarantees tags is non-null. If formatting yields nothing, the text falls back to the common
	 * map's entry for the virus name, then to its entry for the risk level.
	 */
	private String buildDescription(String language, DescriptionKey descKey) {
		String desc = "";
		Map formatMap = (Map) commonDescs.get(language);
		String formatStr = (String) formatMap.get("Format");
		// Null when the recommend file has no entry for this name; formatList then returns an
		// empty string.
		String recommandDesc = (String) ((Map) recommendDescs.get(language)).get(DescriptionKey.getVirusName(descKey));
		Map behaviorMap = (Map) behaviorDescs.get(language);
		ArrayList behaviorDesc = new ArrayList();
		String[] tags = DescriptionKey.getTags(descKey);

		// Tags with no behavior text are skipped, so the list can end up empty.
		for (String tag : tags) {
			String s = (String) behaviorMap.get(tag);
			if (!TextUtils.isEmpty(s)) {
				behaviorDesc.add(s);
			}
		}

		desc = formatList(formatStr, recommandDesc, behaviorDesc, language);
		if (TextUtils.isEmpty(desc)) {  // 如果从风险等级描述拼接错误, 则直接返回风险等级的描述
			desc = (String) formatMap.get(DescriptionKey.getVirusName(descKey));
			if (TextUtils.isEmpty(desc)) {
				String riskLevel = descKey.getRiskLevel();
				if (TextUtils.isEmpty(riskLevel)) {
					desc = "";
				} else {
					desc = (String) formatMap.get(riskLevel);
				}
			}
		}

		return desc;
	}

	/**
	 * Builds "Format" as before + "%s" + middle + "%s" + end + "/" + or; for example, "A", "B",
	 * "C" and "and" give "A%sB%sC/and". Any of the four being empty returns null. A missing one
	 * throws JSONException and leaves an empty map, which isValidMap rejects.
	 */
	private static Map loadFormatMap(String formatPath) {
		String descKv = readFileLocked(formatPath);
		if (!TextUtils.isEmpty(descKv)) {
			Map formatMap = new ArrayMap(1);

			try {
				String format = "";

				JSONObject jsonObject1 = new JSONObject(descKv);
				String before = jsonObject1.getString("before");
				if (!TextUtils.isEmpty(before)) {
					String middle = jsonObject1.getString("middle");
					if (!TextUtils.isEmpty(middle)) {
						String end = jsonObject1.getString("end");
						if (!TextUtils.isEmpty(end)) {
							String or = jsonObject1.getString("or");
							if (!TextUtils.isEmpty(or)) {
								format = before + "%s" + middle + "%s" + end + "/" + or;
							}
						}
					}
				}

				if (TextUtils.isEmpty(format)) {
					return null;
				}

				formatMap.put("Format", format);
				JSONObject descPart = jsonObject1.getJSONObject("des");
				Iterator keys = descPart.keys();

				while (keys.hasNext()) {
					String key = (String) keys.next();
					formatMap.put(key, (String) descPart.get(key));
				}
			} catch (JSONException e) {
				Logger2.log("NewVirDesLoader", "getJsonMap meet exception: ", e);
			}

			return formatMap;
		} else {
			return null;
		}
	}

	/**
	 * The text after "/" joins the behaviors. The first %s receives the joined behaviors and the
	 * second the recommendation. With behaviors x, y, z and join word "and", English gives "x and
	 * y and z", while Chinese joins without spaces.
	 */
	private static String formatList(String formatStr, String s, List list, String language) {
		if (TextUtils.isEmpty(formatStr) || TextUtils.isEmpty(s) || list.isEmpty()) {
			return "";
		}

		String[] formatParts = formatStr.split("/"); // [format, behaviorJoinStr]

		String formatPart = formatParts[0];
		String behaviorJoinStr = formatParts[1];

		// behaviorDesc && behaviorJoinStr
		StringBuilder responseBm = new StringBuilder("");

		for (int i = 0, s1 = list.size(); i < s1; i++) {
			String behavior = (String) list.get(i);
			responseBm.append(behavior);

			if (i != list.size() - 1) {
				if ("zh".equals(language)) {
					responseBm.append(behaviorJoinStr);
				} else {
					responseBm.append(' ').append(behaviorJoinStr).append(' ');
				}
			}
		}

		return String.format(formatPart, responseBm.toString(), s);
	}

	/**
	 * The result is always "zh" or "en": a status text equal to one of them wins, otherwise a
	 * locale starting with "zh" gives "zh" and anything else gives "en".
	 */
	public static String getLanguage2() {
		// 语言
		String statusText = SdkSettings.getStatusText();

		if (!TextUtils.isEmpty(statusText)) {
			for (String s : supportedLanguages) {
				if (statusText.equals(s)) {
					return statusText;
				}
			}
		}

		String localLanguage = Locale.getDefault().getLanguage();

		return (!TextUtils.isEmpty(localLanguage) && localLanguage.startsWith("zh")) ? "zh" : "en";
	}

	/**
	 * A missing entry returns null, which callers treat as empty through TextUtils.isEmpty.
	 */
	private String getCached(String cacheKey, String language) {
		String ret = "";

		try {
			ret = (String) cache.get(cacheKey + language);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	private void putCached(String cacheKey, String language, String desc) {
		if (TextUtils.isEmpty(cacheKey)) {
			return;
		}
		cache.put(cacheKey + language, desc);
	}
}
