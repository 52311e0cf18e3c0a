/*
 * String keys with no behavior, naming scan-result counts and lists, ad click events, the
 * running-app count and the battery level. Static fields take no part in serialization, so
 * implementing Serializable adds no state.
 */
package com.jallaren.antivirus.util;

import java.io.Serializable;

public class Value implements Serializable {
    public final static String KEY_AD_CLICK = "Ad_event";
    /**
     * Holds the same string as KEY_AD_CLICK, so both names refer to the same key.
     */
    public final static String KEY_FIREBASE_AD_CLICK = "Ad_event";
    public final static String KEY_AD_CLICK_NAME = "placeid_";

    /**
     * 图片资源集合
     */
    public final static String SCANRESULT_AD_PHOTOLIST = "scan_result_ad_photo_url_list";

    /**
     * 风险应用长度
     */
    public static final String SCANRESULT_RISKYCOUNT = "scan_result_risky_count";
    /**
     * 病毒应用长度
     */
    public static final String SCANRESULT_VIRUSCOUNT = "scan_result_virus_count";

    /**
     * 病毒应用集合
     */
    public static final String SCANRESULT_VIRUSLIST = "scan_result_virus_arraylist";
    public static final String SCANRESULT_AD_TEMPERATURE = "scan_result_ad_temperature";

    /**
     * 扫描类型
     */
    public static final String SCAN_TYPE = "from_sdcard";

    /**
     * 隐私应用长度
     */
    public static final String SCANRESULT_PRIVATECOUNT = "scan_result_private_count";

    /**
     * 注意应用长度
     */
    public static final String SCANRESULT_CAUTIONCOUNT = "scan_result_cauton_count";

    /**
     * These keys sit apart from the SCANRESULT_ keys above; the last three use a "scan_safe_"
     * prefix instead of "scan_result_".
     */
    public final static String KEY_RUNNING_APP_COUNT = "running_App_Count";
    public final static String KEY_BATTERY_PERCENT = "current_Battery_Percent";
    public final static String SCANRESULT_SAFE_RUNNING_APP_NUMBER = "scan_safe_running_count";
    public final static String SCANRESULT_SAFE_LOCAL_SCAN_APP_NUMBER = "scan_safe_local_count";
    public final static String SCANRESULT_SAFE_CLOUD_SCAN_APP_NUMBER = "scan_safe_cloud_count";
}
