/*
 * Reads cloud-scan, output, connection and batch-scan settings from a ChainedSource by fixed keys
 * and turns each into a typed value with a default. Numeric getters go through getIntValue, which
 * accepts only String values and falls back to the default when a key is missing, holds a
 * non-string object, or does not parse. Flag settings are parsed to an int, with 0 on failure, and
 * wrapped in option objects such as TrustOptions or KeyOptions. List settings are read as
 * JSONArray. Nothing is cached, so each call reads the source again.
 */
package com.cyroza.engine.scan.config;

import com.cyroza.engine.core.cache.ChainedSource;
import com.cyroza.engine.scan.config.option.CloudAvailability;
import com.cyroza.engine.scan.config.option.KeyOptions;
import com.cyroza.engine.scan.config.option.ScanConfig;
import com.cyroza.engine.scan.config.option.TrustOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public final class CloudScanConfig {

	private static final String ENGINE_OPT = "av.engineOption.scanOpt";
	private static final String CATEGORY = "av.engineOption.category";

    private static final String MIN_TIME = "av.output.minTime";
    private static final String MAX_TIME = "av.output.maxTime";
    private static final String EXTRA = "av.output.extra";


    private static final String MAX_SIZE = "av.cloudScan.maxSize";
	private static final String AVAILABLE = "av.cloudScan.available";
	private static final String CACHE_TIME_ALL = "av.cloudScan.cacheTime";
	private static final String CACHE_TIME_WHITE = "av.cloudScan.cacheTime.white";
	private static final String CACHE_TIME_GRAY = "av.cloudScan.cacheTime.gray";
	private static final String CACHE_TIME_BLACK = "av.cloudScan.cacheTime.black";
	private static final String CACHE_RECORD = "av.cloudScan.cache.maxRecord";

    private static final String FILTER = "av.cloudScan.filter";

    private static final String URL = "av.cloudScan.request.url";
    private static final String CREDENTIAL = "av.cloudScan.request.credential";
	private static final String REQ_TIMEOUT = "av.cloudScan.request.timeout";
	private static final String SINGLE_REQ_TIMEOUT = "av.cloudScan.request.timeout.single";
    private static final String RETRY_COUNT = "av.cloudScan.request.retryCount";
    private static final String DATA_LIMIT = "av.cloudScan.mobileDataLimit";

    private static final String TRUST = "av.cloudScan.trust";
	private static final String BATCH_LIMIT = "av.cloudScan.batchLimit";
	private static final String RETRY_DELAY = "av.cloudScan.request.retryDelay";
	private static final String KEY_OPT = "av.cloudScan.keyOpt";
	private static final String MD5_MAX_SIZE = "av.cloudScan.md5MaxSize";
    private static final String BSO = "av.cloudScan.bso";

	// sdk connection params
    private static final String CONNECTION_OPT = "sdk.http.connection";

	// batchScan
	private static final String PERIOD = "av.batchScan.period";

	private final ChainedSource source;

	public CloudScanConfig(ChainedSource source) {
		this.source = source;
	}

	public final int getScanOpt() {
		return getIntValue(ENGINE_OPT, 0, "scan opt");
	}

	public final int getCategory() {
		return getIntValue(CATEGORY, 0, "scan category");
	}

	public final int getMinTime() {
		return getIntValue(MIN_TIME, 0, "min time");
	}

	public final int getMaxTime() {
		return getIntValue(MAX_TIME, 0, "max time");
	}

	/**
	 * A missing, non-string or non-integer value gives ScanConfig(0), e.g. "12" gives
	 * ScanConfig(12) and "1x" gives ScanConfig(0).
	 */
	public final ScanConfig getExtra() {
		String value = getStringValue(EXTRA);
		int flag = 0;
		if (value != null) {
			try {
				flag = Integer.parseInt(value);
			} catch (NumberFormatException ignored) {
			}
		}
		return new ScanConfig(flag);
	}

	public final long getMaxSize() {
		// Scales the configured count by 0x100000 (1,048,576) in long arithmetic, so the default
		// 500 yields 524,288,000 with no int overflow.
		return 0x100000L * getIntValue(MAX_SIZE, 500, "cloud max size");
	}

	public final CloudAvailability getAvailable() {
		// An unparsable value yields a CloudAvailability with no flags, for which only
		// isSupported(0) is true.
		String s = getStringValue(AVAILABLE);
		int i = 0;
		if (s != null) {
			try {
				i = Integer.parseInt(s);
			} catch (NumberFormatException ignored) {
			}
		}
		return new CloudAvailability(i);
	}

	/**
	 * Fills white, gray and black in that order. A category key that is missing or unparsable
	 * returns the Integer.MIN_VALUE sentinel and takes the shared cacheTime result. Each value is
	 * multiplied by 0x36EE80 (3,600,000) as a long, e.g. cacheTime "2" with only gray set to "1"
	 * gives {7,200,000, 3,600,000, 7,200,000}. A literal setting equal to Integer.MIN_VALUE counts
	 * as unset.
	 */
	public final long[] getCacheTimes() {
		long[] times = new long[3];

		long whitesMs = getIntValue(CACHE_TIME_ALL, 0, "cloud cache time") * 0x36EE80L;
		long whiteMs = getIntValue(CACHE_TIME_WHITE, Integer.MIN_VALUE, "cloud cache time");
		if (whiteMs == Integer.MIN_VALUE) {
			times[0] = whitesMs;
		} else {
			times[0] = whiteMs * 0x36EE80L;
		}

		long grayMs = getIntValue(CACHE_TIME_GRAY, Integer.MIN_VALUE, "cloud cache time");
		if (grayMs == Integer.MIN_VALUE) {
			times[1] = whitesMs;
		} else {
			times[1] = grayMs * 0x36EE80L;
		}

		long blackMs = getIntValue(CACHE_TIME_BLACK, Integer.MIN_VALUE, "cloud cache time");
		if (blackMs == Integer.MIN_VALUE) {
			times[2] = whitesMs;
		} else {
			times[2] = blackMs * 0x36EE80L;
		}

		return times;
	}

	public final int getCacheMaxRecord() {
		return getIntValue(CACHE_RECORD, 500, "cloud max record");
	}

    /**
     * Returns null both for a non-array value and for an empty array, never an empty list.
     * Otherwise each element is read with optString into a CopyOnWriteArrayList.
     */
    public final List getFilter() {
        Object filter = getValue(FILTER);
        if (!(filter instanceof JSONArray)) {
            return null;
        }
        JSONArray json = ((JSONArray) filter);
        int jsonLen = json.length();
        if (jsonLen > 0) {
            List filterList = new CopyOnWriteArrayList();
            for (int i = 0; i < jsonLen; i++) {
                String s = json.optString(i);
                filterList.add(s);
            }
            return filterList;
        }
        return null;
    }

    public final String getUrl() {
        return getStringValue(URL);
    }

    public final String getCredential() {
        return getStringValue(CREDENTIAL);
    }

    public final int getSingleRequestTimeout() {
        return getIntValue(SINGLE_REQ_TIMEOUT, 2000, "request single timeout");
    }

    public final int getRequestTimeout() {
        return getIntValue(REQ_TIMEOUT, 2500, "request timeout");
    }

    public final int getRetryCount() {
        return getIntValue(RETRY_COUNT, 2, "request retry count");
    }

	public final int getRetryDelay() {
		return getIntValue(RETRY_DELAY, 500, "request retry delay");
	}

    /**
     * Multiplies by 1024 in long, so the default -1 comes back as -1024; an "unset" test must
     * check for a negative result rather than -1.
     */
    public final long getMobileDataLimit() {
        int kb = getIntValue(DATA_LIMIT, -1, "data limit");
        return kb * 1024L;
    }

    public final TrustOptions getTrust() {
        String s = getStringValue(TRUST);
        int i = 0;
        if (s != null) {
            try {
                i = Integer.parseInt(s);
            } catch (NumberFormatException e) {
            }
        }
        return new TrustOptions(i);
    }

    public final int getBatchLimit() {
        return getIntValue(BATCH_LIMIT, 100, "batch limit");
    }

    public final KeyOptions getKeyOptions() {
        String s = getStringValue(KEY_OPT);
        int i = 0;
        if (s != null) {
            try {
                i = Integer.parseInt(s);
            } catch (NumberFormatException e) {
            }
        }
        return new KeyOptions(i);
    }

    /**
     * Unlike getMaxSize, this value is parsed as a long and used unscaled. Missing, non-string or
     * unparsable settings give 0x300000 (3,145,728).
     */
    public final long getMd5MaxSize() {
        String value = getStringValue(MD5_MAX_SIZE);
        if (value == null) {
            return 0x300000;
        }
        long maxSize = 0x300000;
        try {
            maxSize = Long.parseLong(value);
        } catch (NumberFormatException e) {
        }
        return maxSize;
    }

    /**
     * Returns {0, 0} unless the setting is a JSONArray of exactly two elements. Within such an
     * array, an element that optInt cannot read as an int becomes -1.
     */
    public final int[] getBso() {
        Object obj = source.getValue(BSO);
        int[] array = new int[2];
        if (obj instanceof JSONArray) {
            JSONArray json = (JSONArray) obj;
            if (json.length() == 2) {
                array[0] = json.optInt(0, -1);
                array[1] = json.optInt(1, -1);
            }
        }
        return array;
    }

	public final boolean isConnectionClose() {
        // Tests bit 0x04, e.g. 6 gives true and 3 gives false; the default 0 gives false.
        int j = getIntValue(CONNECTION_OPT, 0, "connection close");
        return (j & 0x04) != 0;
	}

	public final int getBatchScanPeriod() {
		return getIntValue(PERIOD, 0, "batchScan period");
	}


	/**
	 * A missing key or a non-string value returns defaultValue, and that includes a number stored
	 * as a JSON integer. A string that Integer.parseInt rejects, such as "" or "3.5", also returns
	 * defaultValue.
	 */
	private int getIntValue(String key, int defaultValue, String option) {
		String s = getStringValue(key);
		if (s == null) {
			return defaultValue;
		}

		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException ignored) {
		}

		int defVal = defaultValue;
		return defVal;
	}

	private String getStringValue(String key) {
		Object value = getValue(key);
		if (value instanceof String) {
			return (String) value;
		} else {
			return null;
		}
	}

	/**
	 * Raw lookup without conversion; getFilter relies on it to obtain the JSONArray that
	 * getStringValue would turn into null.
	 */
	public final Object getValue(String key) {
		return source.getValue(key);
	}

}
