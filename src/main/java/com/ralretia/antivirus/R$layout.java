/*
 * Holds the numeric IDs of the app's layout resources, one public static int per layout name, for
 * code that asks Android to inflate or look up a layout by number. Each value follows the aapt
 * packing 0xPPTTEEEE: the 2131427356 on activity_base_back is 0x7f0b001c, meaning package byte
 * 0x7f, type byte 0x0b and entry 0x001c. The class carries no logic and is never instantiated, and
 * a lookup finds the intended layout only while the number here matches that entry in the compiled
 * resource table.
 */
package com.ralretia.antivirus;

/**
 * Declared final with nothing but static members, so it serves purely as a namespace; the dollar
 * sign is an ordinary Java identifier character, and callers spell the class as R$layout.
 */
public final class R$layout {
    /**
     * Private, so no instance can be created; the fields are read as R$layout.name without an
     * object.
     */
    private R$layout() {}
    /**
     * Static but not final, so javac does not fold the value into callers: each use reads the
     * field at run time, the name cannot appear as a switch case label, and an assignment anywhere
     * changes what every later read receives.
     */
    public static int activity_base_back = 2131427356;
    public static int activity_detect = 2131427357;
    public static int activity_detect_result = 2131427358;
    public static int activity_wifi_detect_home = 2131427359;
    public static int activity_wifi_popup = 2131427360;
    /**
     * The ad_ names run from 2131427361 to 2131427372 in steps of one (0x7f0b0021 to 0x7f0b002c),
     * and values rise in the same order as the alphabetical names; giving two names one value
     * would make both resolve to the same layout.
     */
    public static int ad_admob_medium_native = 2131427361;
    public static int ad_admob_small_native = 2131427362;
    public static int ad_applovin_medium_native = 2131427363;
    public static int ad_applovin_small_native = 2131427364;
    public static int ad_framelayout = 2131427365;
    public static int ad_mopub_scan = 2131427366;
    public static int ad_mopub_sdcard = 2131427367;
    public static int ad_native_mopub_layout_small = 2131427368;
    public static int ad_nqad_mopub_native = 2131427369;
    public static int ad_result_facebook_layout = 2131427370;
    public static int ad_scan_mopub_first = 2131427371;
    public static int ad_scan_self_ad_first = 2131427372;
    /**
     * The count jumps here from 2131427372 to 2131427376, so position in the list does not predict
     * a value; derive an entry's hex form from its own number, e.g. 2131427376 - 2131427328
     * (0x7f0b0000) = 48 = 0x30.
     */
    public static int appscan_ad_first_other = 2131427376;
    public static int appscan_ad_other = 2131427377;
    public static int appscan_result_first_safe_fragment = 2131427378;
    public static int appscan_result_safe_full_fragment = 2131427379;
    public static int atf_about = 2131427380;
    public static int atf_file_scan = 2131427381;
    public static int atf_main = 2131427382;
    public static int atf_menu = 2131427383;
    public static int atf_menu_settings = 2131427384;
    public static int atf_new_scan = 2131427385;
    public static int atf_settings = 2131427386;
    public static int atf_start_page = 2131427387;
    public static int baike_notification = 2131427388;
    public static int battery_charging_promote_card_theme1 = 2131427390;
    public static int battery_charging_promote_card_theme2 = 2131427391;
    public static int charging_boost_arrow = 2131427397;
    public static int charging_boost_charging_time_layout = 2131427398;
    public static int charging_boost_layout = 2131427399;
    public static int charging_boost_sliding_button = 2131427400;
    public static int custom_dialog = 2131427402;
    public static int custom_dialog_2button = 2131427403;
    public static int custom_dialog_2button_virus = 2131427404;
    public static int custom_dialog_antieaves_dropping = 2131427405;
    public static int custom_dialog_antieaves_dropping_virus = 2131427406;
    public static int custom_dialog_license_privacy = 2131427407;
    public static int custom_dialog_mulititem = 2131427408;
    public static int custom_dialog_single_virus_item = 2131427409;
    public static int custom_dialog_singleitem = 2131427410;
    public static int custom_process_dialog_anim = 2131427411;
    public static int custom_title = 2131427412;
    public static int declare_note_main = 2131427413;
    public static int detetct_result_item_horizontal = 2131427414;
    public static int detetct_result_item_vertical = 2131427415;
    public static int dialog_for_break_in_reward = 2131427416;
    public static int dialog_for_show_after_rewarded = 2131427417;
    public static int dialog_for_show_video_ads_break_in = 2131427418;
    public static int dialog_permission_hint = 2131427419;
    public static int disable_charging_boost_warnning = 2131427420;
    public static int diviver = 2131427421;
    public static int fcm_notification = 2131427422;
    public static int feedback_dialog = 2131427423;
    public static int gnt_medium_template_view = 2131427424;
    public static int gnt_small_template_view = 2131427425;
    public static int guide_main = 2131427426;
    public static int in_app_charging_detail_dialog = 2131427430;
    public static int in_app_charging_dialog = 2131427431;
    public static int install_wifi_doctor = 2131427432;
    public static int layout_func_card_in_charging = 2131427434;
    public static int leaving_layout = 2131427435;
    public static int main_centerview = 2131427437;
    public static int main_centerview_sdcard = 2131427438;
    /**
     * Another jump: main_centerview_sdcard is 2131427438 (0x7f0b006e) and menu_more_adview is
     * 2131427456 (0x7f0b0080), eighteen values higher.
     */
    public static int menu_more_adview = 2131427456;
    public static int no_threats_rate = 2131427459;
    public static int permanent_notification = 2131427476;
    public static int permanent_notification_normal = 2131427477;
    public static int permisson_dialog_allow_layout = 2131427478;
    public static int quick_bottom_pop = 2131427479;
    public static int rate_5star_dialog = 2131427480;
    public static int scan_animation = 2131427481;
    public static int scan_app_icon_view = 2131427482;
    public static int scan_file_animation = 2131427483;
    public static int scan_result_desc_dialog = 2131427484;
    public static int scan_result_list_item = 2131427485;
    public static int scan_result_main_layout = 2131427486;
    public static int scan_result_title = 2131427487;
    public static int scan_result_virus_fragment = 2131427488;
    public static int scannotice_notification = 2131427489;
    public static int sdcard_ad_other = 2131427490;
    public static int sdcard_permission = 2131427491;
    public static int sdcard_result_ad_fb = 2131427492;
    public static int sdcard_result_ad_fb_member = 2131427493;
    public static int sdcard_result_safe_fragment = 2131427494;
    public static int self_ad_caller = 2131427498;
    public static int self_ad_standard3 = 2131427499;
    public static int slidelistview = 2131427500;
    public static int tag = 2131427502;
    public static int threats_rate = 2131427503;
    public static int uninstall = 2131427504;
    /**
     * Largest decimal value in the table: 2131427505 - 2131427328 = 177 = 0x00b1, which is why the
     * appended block below begins at entry 0x00b2.
     */
    public static int waiting_layout = 2131427505;
    /** Names the code uses that the first commit's table lacked; numbered after its last entry. */
    public static int ad_native_template = 0x7f0b00b2;
    /**
     * From here values are written in hex and step by one up to 0x7f0b00bf; 0x7f0b00b3 is
     * 2131427507 in decimal, still inside the same 0x7f0b range as the decimal entries above.
     */
    public static int divider_ad_view = 0x7f0b00b3;
    public static int fb_ad_banner_caller_screening = 0x7f0b00b4;
    public static int fb_ad_banner_result = 0x7f0b00b5;
    public static int layout_ad_banner = 0x7f0b00b6;
    public static int layout_ad_banner_result_full = 0x7f0b00b7;
    public static int layout_ad_banner_v2 = 0x7f0b00b8;
    public static int layout_baike_ad = 0x7f0b00b9;
    public static int layout_small_native_ad = 0x7f0b00ba;
    public static int view_call_incall_admob_ad = 0x7f0b00bb;
    public static int view_divider = 0x7f0b00bc;
    public static int view_listitem_threelines_icon_admob_ad = 0x7f0b00bd;
    public static int view_native_ad_scan_result_listitem = 0x7f0b00be;
    /**
     * Last entry, 0x7f0b00bf = 2131427519; a name added after it would take 0x7f0b00c0 to keep
     * every value in the table distinct.
     */
    public static int view_sdcard_scan_admob_ad = 0x7f0b00bf;
}
