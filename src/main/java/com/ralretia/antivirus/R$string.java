/*
 * Maps string resource names to the integer IDs that Android resource calls take to fetch text or
 * configuration values; the text itself lives in the compiled resources, not in these fields.
 * Every decimal value falls between 0x7f0f001b and 0x7f0f01fe, so the type byte is 0x0f:
 * admob_app_id's 2131689499 minus 2131689472 (0x7f0f0000) is 27, entry 0x001b. Names are listed
 * alphabetically and their values rise with that order, with gaps, and one hand-added name at the
 * end sits just past the largest value. There is no method or shared state beyond the static
 * fields.
 */
package com.ralretia.antivirus;

/**
 * Final, with static members only, so it acts as a namespace that callers name as R$string.
 */
public final class R$string {
    /**
     * Blocks instantiation; nothing in the class needs an object.
     */
    private R$string() {}
    /**
     * Holds only the ID of the string named admob_app_id; reading the field yields 2131689499, and
     * the stored text is obtained only by passing that ID to a Context or Resources lookup.
     */
    public static int admob_app_id = 2131689499;
    public static int aff_subtitle = 2131689500;
    public static int aff_title = 2131689501;
    public static int anti_eavesdropping = 2131689503;
    public static int anti_eavesdropping_desc = 2131689504;
    public static int applock_subtitle = 2131689505;
    public static int applock_title = 2131689506;
    public static int applock_title_subtitle = 2131689507;
    /**
     * applock_title_subtitle is 0x7f0f0023 (2131689507) and this entry is 0x7f0f002f (2131689519),
     * twelve values on, so neighbours in the list need not be neighbours in number.
     */
    public static int appscan_result_sdcard_card_content = 2131689519;
    public static int arp_security = 2131689520;
    public static int atf_app_name = 2131689521;
    public static int atf_booster_failed = 2131689522;
    public static int atf_feedback_email_addr = 2131689523;
    public static int atf_main_scan = 2131689524;
    public static int atf_menu_adtitle = 2131689525;
    public static int atf_name = 2131689526;
    public static int atf_scan_continue = 2131689527;
    public static int atf_scan_title = 2131689528;
    public static int atf_scan_today = 2131689529;
    public static int atf_scantime = 2131689530;
    public static int atf_set_about_copyright = 2131689531;
    public static int atf_set_about_software = 2131689532;
    public static int atf_set_about_version_build = 2131689533;
    public static int atf_setting_notify_share = 2131689534;
    public static int atf_setting_score = 2131689535;
    public static int atf_setting_share_text = 2131689536;
    public static int atf_setting_update = 2131689537;
    public static int atf_subtitle = 2131689538;
    public static int atf_title = 2131689539;
    public static int atf_virusdialog_title_text = 2131689540;
    /**
     * The three avl_ names take consecutive values, 2131689541 to 2131689543 (entries 0x0045 to
     * 0x0047), because no gap falls between them.
     */
    public static int avl_not_update_tips = 2131689541;
    public static int avl_update_tips = 2131689542;
    public static int avl_update_tips2 = 2131689543;
    public static int baike_app_notruning = 2131689544;
    public static int baike_notification_button_view = 2131689545;
    public static int battery_detect_now = 2131689546;
    public static int battery_detect_power = 2131689547;
    public static int battery_optimize = 2131689548;
    public static int battery_power_draining = 2131689549;
    public static int battery_power_remaining = 2131689550;
    public static int battery_saver = 2131689551;
    public static int battery_subtitle = 2131689552;
    public static int battery_title = 2131689553;
    public static int booster_big_text = 2131689554;
    public static int booster_subtitle = 2131689555;
    public static int booster_title = 2131689556;
    public static int booster_title_big = 2131689557;
    public static int button_allow = 2131689558;
    /**
     * A gap: button_allow is entry 0x0056 (2131689558) and cb_subtitle is entry 0x005f
     * (2131689567).
     */
    public static int cb_subtitle = 2131689567;
    public static int cb_title = 2131689568;
    public static int charging_boost_enable_cmd = 2131689569;
    public static int charging_boost_enable_desc = 2131689570;
    public static int charging_boost_enable_slogan = 2131689571;
    public static int charging_boost_enabled_toast = 2131689572;
    public static int charging_boost_setting = 2131689573;
    public static int charging_disable_no_cmd = 2131689574;
    public static int charging_disable_yes_cmd = 2131689575;
    public static int charging_full_status_desc = 2131689576;
    public static int charging_left_label = 2131689577;
    public static int charging_status_continuous = 2131689578;
    public static int charging_status_speed = 2131689579;
    public static int charging_status_trickle = 2131689580;
    public static int chat_desc = 2131689581;
    public static int chat_subtitle = 2131689582;
    public static int chat_title = 2131689583;
    /**
     * The com_google_firebase_ entries, like the google_, gcm_ and firebase_ names further down,
     * are plain IDs in the same sequence; their text is resolved the same way as any other string
     * here, by passing the ID to a resource lookup.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131689584;
    public static int com_google_firebase_crashlytics_version_control_info = 2131689585;
    public static int default_web_client_id = 2131689605;
    public static int detect_success = 2131689607;
    public static int detect_success_description = 2131689608;
    public static int disclaimer = 2131689609;
    public static int disconnection = 2131689610;
    public static int dns_security = 2131689611;
    public static int dream_desc = 2131689612;
    public static int dream_subtitle = 2131689613;
    public static int dream_title = 2131689614;
    public static int earned_update = 2131689615;
    public static int error_feedback_gmail_desc = 2131689616;
    public static int error_feedback_gmail_title = 2131689617;
    public static int error_report_dialog_button = 2131689618;
    public static int error_report_dialog_desc = 2131689619;
    /**
     * Configuration-style names such as facebook_app_id sit among the UI texts because the table
     * is ordered by name, not by purpose; 2131689620 - 2131689472 = 148, entry 0x0094.
     */
    public static int facebook_app_id = 2131689620;
    public static int feedback_diglog_body = 2131689625;
    /**
     * The field carries only 2131689626 (entry 0x009a); code that concatenates or sends the field
     * without resolving it first would pass that number instead of the stored text.
     */
    public static int firebase_database_url = 2131689626;
    public static int first_guide_disclaimer_agreement = 2131689627;
    public static int gcm_defaultSenderId = 2131689628;
    public static int gdpr_cancel = 2131689629;
    public static int get_off_charging_page_cmd = 2131689630;
    public static int google_api_key = 2131689631;
    public static int google_app_id = 2131689632;
    public static int google_crash_reporting_api_key = 2131689633;
    public static int google_storage_bucket = 2131689634;
    public static int great = 2131689635;
    public static int guide_layout_guide1_text = 2131689636;
    public static int guide_layout_guide1_text2 = 2131689637;
    public static int guide_layout_guide_btn = 2131689638;
    public static int hint_no_mail = 2131689639;
    public static int horoscope_title = 2131689640;
    public static int horoscope_title_subtitle = 2131689641;
    public static int in_app_detail_dialog_desc = 2131689642;
    public static int in_app_detail_price_one_month = 2131689643;
    public static int in_app_detail_price_one_year = 2131689644;
    public static int in_app_detail_price_three_months = 2131689645;
    public static int in_app_dialog_button = 2131689646;
    public static int in_app_dialog_desc = 2131689647;
    public static int in_app_dialog_title = 2131689648;
    public static int label_setting = 2131689649;
    public static int lastscandays = 2131689650;
    public static int leaving = 2131689651;
    public static int license_privacy_confirm = 2131689664;
    public static int license_privacy_text = 2131689665;
    public static int license_privacy_title = 2131689666;
    public static int lynx_subtitle = 2131689667;
    public static int lynx_title = 2131689668;
    public static int main_neverscan = 2131689669;
    public static int main_set_more = 2131689670;
    public static int main_suspicious = 2131689671;
    public static int make_9_desc = 2131689672;
    public static int make_9_title = 2131689673;
    public static int more_canceled = 2131689676;
    public static int more_could_not_find_webview = 2131689677;
    public static int more_label_cancel = 2131689678;
    public static int more_label_delete = 2131689679;
    public static int more_label_ok = 2131689680;
    public static int more_label_uninstall = 2131689681;
    public static int more_menu_feedback = 2131689682;
    public static int more_menu_manager = 2131689683;
    public static int more_menu_wifi_shortcut = 2131689684;
    public static int more_network_connect_fail = 2131689685;
    public static int more_no_network_for_downloading = 2131689686;
    public static int more_private_promise = 2131689687;
    public static int more_scan_clouding = 2131689688;
    public static int more_send_receive_net_error_toast = 2131689689;
    public static int more_text_license = 2131689690;
    public static int more_text_process_wait = 2131689691;
    public static int ms_subtitle = 2131689692;
    public static int ms_title = 2131689693;
    public static int network_connection = 2131689697;
    public static int network_detect = 2131689698;
    public static int network_unavailable = 2131689699;
    public static int network_unavailable_description = 2131689700;
    public static int no_really = 2131689701;
    public static int no_scan_longtime = 2131689702;
    public static int no_thanks = 2131689703;
    public static int no_threats_dialog_body = 2131689704;
    public static int no_threats_dialog_title = 2131689705;
    public static int noti_charging_boost = 2131689706;
    public static int noti_default_notification = 2131689707;
    public static int noti_permanent_notification = 2131689708;
    public static int noti_real_time_protection = 2131689709;
    public static int noti_schedule_scan = 2131689710;
    public static int noti_uninstall_reminder = 2131689711;
    public static int noti_weather_notification = 2131689712;
    public static int notification_protect_content = 2131689713;
    public static int novel_subtitle = 2131689717;
    public static int novel_title = 2131689718;
    public static int novel_title_subtitle = 2131689719;
    /**
     * Like every field in the table it is static but not final, so callers read 2131689728 at run
     * time instead of having it inlined, and the name cannot serve as a switch case label.
     */
    public static int ok_sure = 2131689728;
    public static int permanent_notification_scan = 2131689729;
    public static int permanent_notification_wifi = 2131689730;
    public static int permission_charge_screen = 2131689731;
    public static int permission_sdcard = 2131689732;
    public static int permission_title = 2131689733;
    public static int permisson_dialog_button_1 = 2131689734;
    public static int permisson_dialog_tip = 2131689735;
    public static int poetry_subtitle = 2131689736;
    public static int poetry_title = 2131689737;
    public static int privacy_note_1 = 2131689738;
    public static int privacy_note_2 = 2131689739;
    public static int privacy_policy = 2131689740;
    public static int project_id = 2131689741;
    public static int realpro_behaviors = 2131689742;
    public static int realpro_virusname = 2131689743;
    public static int realpro_virustitle = 2131689744;
    public static int recommend_wifi_doctor_btn_txt = 2131689745;
    public static int reward_activation = 2131689746;
    public static int reward_error = 2131689747;
    public static int reward_error_to_show = 2131689748;
    public static int reward_error_to_update = 2131689749;
    public static int reward_video_dialog_title = 2131689750;
    public static int risky_app_text = 2131689751;
    /**
     * scan_auto_repair at 2131689759 (entry 0x011f) follows risky_app_text at 2131689751 (entry
     * 0x0117), eight values apart.
     */
    public static int scan_auto_repair = 2131689759;
    public static int scan_find_installapps = 2131689760;
    public static int scan_find_memoryinfo = 2131689761;
    public static int scan_find_systemapps = 2131689762;
    public static int scan_find_thread = 2131689763;
    public static int scan_find_threads_count = 2131689764;
    public static int scan_find_threat = 2131689765;
    public static int scan_notfind_virus_phonehealthy = 2131689766;
    public static int scan_real_time_protection = 2131689767;
    public static int scan_result_detail = 2131689768;
    public static int scan_risk_remind = 2131689769;
    public static int scan_risky_count = 2131689770;
    public static int scan_text_monitor_safe = 2131689771;
    public static int scan_untreated_events = 2131689772;
    public static int scan_virus_classify_other = 2131689773;
    public static int scan_virus_classify_spread = 2131689774;
    public static int scan_virus_classify_system = 2131689775;
    public static int scan_virus_count = 2131689776;
    public static int scan_virus_count_protect = 2131689777;
    public static int scan_virus_details_signature_ripper = 2131689778;
    public static int scanfile_sdcardfile_number = 2131689779;
    public static int scannotice_notification_app_name_first = 2131689780;
    public static int scannotice_notification_app_name_second = 2131689781;
    public static int scannotice_notification_app_text = 2131689782;
    public static int scannotice_notification_desc_text = 2131689783;
    public static int scannotice_notification_scan = 2131689784;
    public static int scannotice_settings = 2131689785;
    public static int scanresult_danger = 2131689786;
    public static int scanresult_safe_cloudingfailed_desc = 2131689787;
    public static int scanresult_safe_cloudscan = 2131689788;
    public static int scanresult_safe_localscan = 2131689789;
    public static int scanresult_safe_title = 2131689790;
    public static int sdcard_menu = 2131689791;
    public static int sdcard_permission_content = 2131689792;
    public static int sdcard_permission_continue = 2131689793;
    public static int sdcard_permission_title = 2131689794;
    public static int sdcard_safe_desc_novirus_remain = 2131689795;
    public static int sdcard_scan_page_title = 2131689796;
    public static int self_ad_fruit_slogan = 2131689798;
    public static int self_ad_fruit_title = 2131689799;
    public static int self_ad_wifi_doctor_card_desc = 2131689800;
    public static int send_receive_error = 2131689801;
    public static int setting_license_n_privacy_swich_text = 2131689802;
    public static int setting_weather_reminder = 2131689803;
    public static int space_released = 2131689804;
    public static int ssl_security = 2131689805;
    public static int stk_subtitle = 2131689807;
    public static int stk_title = 2131689808;
    public static int stk_title_little = 2131689809;
    public static int stk_title_subtitle = 2131689810;
    public static int style_des = 2131689811;
    public static int style_subtitle = 2131689812;
    public static int style_title = 2131689813;
    public static int subscribe_text_content = 2131689814;
    public static int subscribe_text_tip = 2131689815;
    public static int sys_scan_title = 2131689816;
    public static int threats_dialog_title = 2131689817;
    public static int threats_diaolog_body = 2131689818;
    public static int traffic_adjust_succeed_setting_later = 2131689819;
    /**
     * The largest jump in the list: traffic_adjust_succeed_setting_later is entry 0x015b
     * (2131689819) and unauthorized_permission, the next name, is entry 0x01da (2131689946), 127
     * values higher.
     */
    public static int unauthorized_permission = 2131689946;
    public static int uninstall_reminder_setting = 2131689947;
    public static int uninstall_result_appscan_card_content = 2131689948;
    public static int uninstall_result_wifi_card_content = 2131689949;
    public static int uninstall_scan_tip = 2131689950;
    public static int updating = 2131689951;
    public static int vault_subtitle = 2131689952;
    public static int vault_text_little = 2131689953;
    public static int vault_title = 2131689954;
    public static int vault_title_little = 2131689955;
    public static int virus_desc_spiteful_spread_text = 2131689956;
    public static int virus_desc_system_damage_text = 2131689957;
    public static int virus_desc_universal_virus_text = 2131689958;
    public static int virus_file_text = 2131689959;
    public static int virus_text = 2131689960;
    public static int vrius_desc_filepath_text = 2131689961;
    public static int vrius_desc_heading_text = 2131689962;
    /**
     * The wifi_ names run without a gap from 2131689964 to 2131689980 (entries 0x01ec to 0x01fc),
     * seventeen entries, after a single skipped value following vrius_desc_heading_text.
     */
    public static int wifi_detect_time = 2131689964;
    public static int wifi_detect_today = 2131689965;
    public static int wifi_encrypted = 2131689966;
    public static int wifi_last_detect_days = 2131689967;
    public static int wifi_never_detect = 2131689968;
    public static int wifi_pop_detect = 2131689969;
    public static int wifi_pop_hint = 2131689970;
    public static int wifi_reminder = 2131689971;
    public static int wifi_shortcut_created_toast = 2131689972;
    public static int wifi_shortcut_name = 2131689973;
    public static int wifi_subtitle = 2131689974;
    public static int wifi_title = 2131689975;
    public static int wifi_title_little = 2131689976;
    public static int wifi_title_subtitle = 2131689977;
    public static int wifi_unconnected_toast = 2131689978;
    public static int wifi_unencrypted = 2131689979;
    public static int wifi_unencrypted_description = 2131689980;
    public static int word_go_desc = 2131689981;
    /**
     * Largest decimal value: 2131689982 - 2131689472 = 510 = 0x01fe, so the appended latest_alert
     * below takes 0x7f0f01ff (2131689983), one past it.
     */
    public static int word_go_title = 2131689982;
    /** Names the code uses that the first commit's table lacked; numbered after its last entry. */
    public static int latest_alert = 0x7f0f01ff;
}
