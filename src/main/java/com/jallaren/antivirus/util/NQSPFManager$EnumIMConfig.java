package com.jallaren.antivirus.util;

/**
 * Keys of the "imconfig" preferences file (user settings and scan times: reminder switches,
 * channel id, scan start times, red points). A constant's name is the stored key, read through
 * toString(). Code spells the type NQSPFManager$EnumIMConfig or NQSPFManager.EnumIMConfig; the
 * dotted form reads the static field NQSPFManager.EnumIMConfig, which has this type.
 */
public enum NQSPFManager$EnumIMConfig {
    atf_charging_boost_switch,
    atf_charging_guide_popup_time,
    atf_charging_guide_popup_times,
    atf_first_init_time,
    atf_scan_notice_switch,
    atf_show_updatedialog_time,
    atf_uninstall_remind_switch,
    atf_wifi_remind_switch,
    chanelid,
    has_autoscan_after_app_updated,
    has_created_wifi_shortcut,
    installReferrrer,
    isCanShowBgColorAnimAgain,
    isEnterRequestFirstEnterAdsMethod,
    isFirstScan,
    isFirstScanInThisVersion,
    isInitFirstScanInThisVersion,
    isMainRedPoint,
    isMeumRedPoint,
    isRequestFirstEnterAds,
    isShowBgColorAnimThisTime,
    isShowMainPage,
    isShowSdCardAnimitor,
    isShowTwoDayScanNotice,
    isSkipAdRequestOnce,
    IsStrictSafeLevel,
    scanappsTime,
    scanstartTime,
    wifi_detect_startTime
}
