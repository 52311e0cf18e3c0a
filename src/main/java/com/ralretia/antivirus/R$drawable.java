/*
 * Holds the app package's drawable resource IDs as mutable static ints, read by name through
 * R$drawable or R.drawable. Every ID shares the package byte 0x7f and the type byte 0x07, with the
 * entry number in the low 16 bits. Because nothing here is final, callers do not inline the
 * values, and a read at run time gets whatever the field holds then.
 */
package com.ralretia.antivirus;

/**
 * Drawable resource IDs, packed as 0xPPTTEEEE like the other R$ classes; values/public.xml
 * pins each resource to the value held here. The fields are not final, so callers read them at run time.
 */
public final class R$drawable {
    /**
     * Private, so the class only holds static fields and is never instantiated.
     */
    private R$drawable() {}
    /**
     * Reading the hex value: 0x7f070000 splits into package 0x7f, type 0x07 and entry 0x0000, so
     * this is entry 0 of the drawable type.
     */
    public static int activity_background = 0x7f070000;
    public static int aff_card = 0x7f070001;
    public static int aff_logo = 0x7f070002;
    public static int app_scan_result_boost = 0x7f070003;
    public static int app_scan_result_stk_ad = 0x7f070004;
    public static int applock_logo = 0x7f070005;
    public static int bg_detect_icon_wrapper = 0x7f070006;
    public static int booster_logo = 0x7f070007;
    public static int button_right_edge_sel = 0x7f070008;
    public static int button_virus_delete_sel = 0x7f070009;
    /**
     * Same split as above: 0x7f07000a gives entry 0x000a, which is 10 in decimal; the hex digits a
     * through f continue the count past 9.
     */
    public static int cb_card = 0x7f07000a;
    public static int cb_logo = 0x7f07000b;
    public static int ic_action_overflow = 0x7f07000c;
    public static int ic_action_overflow_notify = 0x7f07000d;
    public static int icon_check_list_virus_file = 0x7f07000e;
    public static int icon_check_list_virus_program = 0x7f07000f;
    public static int icon_detect_scan_ok = 0x7f070010;
    public static int icon_detect_scan_warning = 0x7f070011;
    public static int icon_detect_scanning = 0x7f070012;
    public static int icon_network_disconnection = 0x7f070013;
    public static int icon_result_success = 0x7f070014;
    public static int icon_wifi = 0x7f070015;
    public static int icon_wifi_unencrypted = 0x7f070016;
    public static int label_notification = 0x7f070017;
    public static int lynx_card = 0x7f070018;
    public static int lynx_logo = 0x7f070019;
    public static int notification50 = 0x7f0701a0;
    public static int novel_logo = 0x7f07001b;
    public static int nqms_card = 0x7f07001c;
    public static int nqms_logo = 0x7f07001d;
    public static int permanent_notification_scan = 0x7f07001e;
    public static int permanent_notification_scan_urge = 0x7f07001f;
    public static int permission_battery = 0x7f070020;
    public static int poem_card = 0x7f070021;
    public static int poem_icon = 0x7f070022;
    public static int result_back = 0x7f070023;
    /**
     * risk_badge_img holds 0x7f070024, so its entry is 0x24, which is 36 in decimal.
     */
    public static int risk_badge_img = 0x7f070024;
    public static int scan_notfirst_fbad_bg = 0x7f070025;
    public static int scan_result_star = 0x7f070026;
    public static int self_applock = 0x7f070027;
    public static int self_booster3 = 0x7f070028;
    public static int self_chat_banner = 0x7f070029;
    public static int self_chat_icon = 0x7f07002a;
    public static int self_dream_banner = 0x7f07002b;
    public static int self_dream_icon = 0x7f07002c;
    public static int self_novel = 0x7f07002d;
    public static int self_stk_card = 0x7f07002e;
    public static int self_stk_logo = 0x7f07002f;
    public static int self_vault3 = 0x7f070030;
    public static int style_ai_banner = 0x7f070031;
    public static int style_icon = 0x7f070032;
    public static int subscript_virus = 0x7f070033;
    public static int trigger_icon_background = 0x7f070034;
    public static int trigger_icon_default = 0x7f070035;
    public static int triggerad_call = 0x7f070036;
    public static int triggerad_robot = 0x7f070037;
    public static int triggerad_sms = 0x7f070038;
    public static int triggerad_umbrella = 0x7f070039;
    public static int turn_around = 0x7f07003a;
    public static int uninstall_app_scan_icon = 0x7f07003b;
    public static int uninstall_content_bg = 0x7f07003c;
    public static int uninstall_sdcard_scan_icon = 0x7f07003d;
    public static int uninstall_wifi_scan_icon = 0x7f07003e;
    public static int vault_logo = 0x7f07003f;
    public static int wifi_card = 0x7f070040;
    public static int wifi_detect_home_nowifi_bg = 0x7f070041;
    public static int wifi_detect_home_undetected_bg = 0x7f070042;
    public static int wifi_home = 0x7f070043;
    public static int wifi_index_no = 0x7f070044;
    public static int wifi_index_safe = 0x7f070045;
    public static int wifi_index_unsafe = 0x7f070046;
    /**
     * wifi_logo holds 0x7f070047, entry 0x47, which is 71 in decimal; two fields holding the same
     * value would name one resource, since an ID lookup compares only the int.
     */
    public static int wifi_logo = 0x7f070047;
}
