/*
 * Holds one static int per listed name in a single flat table that other code reads by field name.
 * Every value has the high half 0x7f08. Down to wifi_reminder_text the low half rises with the
 * names' character-code order, so uppercase names such as FILL and STROKE come first. The block
 * after the private constructor keeps rising from there but is sorted only within itself. The
 * fields are public and not final, so the table is shared mutable state: each read goes through
 * the field at run time, and an assignment anywhere is seen by every later reader.
 */
package com.ralretia.antivirus;

/**
 * Declared final, so no subclass can add to the table. The first read of any field triggers class
 * initialization, which runs every initializer in textual order. No initializer refers to another
 * field, so that order changes no value.
 */
public final class R$id
{

	/**
	 * In hex, 0x7f080002 is 2131230722 in decimal; the hex form keeps the shared 0x7f08 prefix
	 * visible. Because the field is not final, it is not a compile-time constant: it cannot serve
	 * as a switch case label, and each use loads the current field value instead of a copied
	 * number.
	 */
	public static int FILL = 0x7f080002;
	/**
	 * ItemImage sits between FILL and STROKE because ordering goes by character code: 'I' falls
	 * between 'F' and 'S', and all three come before lowercase names such as activity_name.
	 */
	public static int ItemImage = 0x7f080004;
	public static int STROKE = 0x7f08000b;
	/**
	 * The low half jumps here from 0x000b to 0x0047, and smaller gaps recur throughout, so the
	 * values are not a dense sequence. No entry's value can be found by adding an offset to a
	 * neighbour's; each one has to be read from its own field.
	 */
	public static int activity_name = 0x7f080047;
	public static int activity_title = 0x7f080048;
	/**
	 * ad_close and ad_container hold adjacent values 0x49 and 0x4a, but the next entry skips to
	 * 0x4d, so being next to each other in the list does not make two values next to each other.
	 */
	public static int ad_close = 0x7f080049;
	public static int ad_container = 0x7f08004a;
	public static int ad_count2_top_text = 0x7f08004d;
	public static int ad_count3_top_text = 0x7f08004e;
	public static int ad_label_text1 = 0x7f08004f;
	public static int ad_label_text2 = 0x7f080050;
	public static int ad_native_body = 0x7f080051;
	public static int ad_native_button = 0x7f080052;
	public static int ad_native_button_layout = 0x7f080053;
	public static int ad_native_icon = 0x7f080054;
	public static int ad_native_image = 0x7f080055;
	public static int ad_native_image_container = 0x7f080056;
	public static int ad_native_tag = 0x7f080057;
	public static int ad_native_title = 0x7f080058;
	public static int ad_notification_view = 0x7f080059;
	public static int ad_options_view = 0x7f08005a;
	public static int ad_options_view2 = 0x7f08005b;
	public static int ad_safe_text_desc_noremain = 0x7f08005d;
	public static int ads_container = 0x7f080062;
	public static int advertiser_textView = 0x7f080063;
	public static int advertiser_textView2 = 0x7f080064;
	public static int adview_anti_eavesdropping = 0x7f080065;
	public static int adview_charging_boost_show = 0x7f080066;
	public static int adview_self_promotion = 0x7f080067;
	public static int adview_show = 0x7f080068;
	public static int animation_scan = 0x7f080070;
	public static int anti_eaves_delete = 0x7f080072;
	/**
	 * app_icon (0x74) and app_icon_bm (0x75) are separate from appicon (0x80) further down, and
	 * app_name (0x76) is separate from appname (0x91). Picking the wrong one of these
	 * near-identical spellings gives a different number with no compile error.
	 */
	public static int app_icon = 0x7f080074;
	public static int app_icon_bm = 0x7f080075;
	public static int app_name = 0x7f080076;
	public static int app_name_text = 0x7f080077;
	public static int app_praise = 0x7f08007a;
	public static int app_scan_container = 0x7f08007b;
	public static int app_scan_result_layout = 0x7f08007c;
	public static int app_scan_result_status = 0x7f08007d;
	public static int app_scan_result_status_text = 0x7f08007e;
	public static int app_scan_result_title = 0x7f08007f;
	/**
	 * Between appicon at 0x80 and appname at 0x91, the sixteen low values 0x81 through 0x90 are
	 * held by no field here.
	 */
	public static int appicon = 0x7f080080;
	public static int appname = 0x7f080091;
	public static int appscan_card_btn = 0x7f080092;
	public static int appscan_card_content = 0x7f080093;
	public static int appscan_card_icon = 0x7f080094;
	public static int appscan_card_title = 0x7f080095;
	public static int appscan_container = 0x7f080096;
	public static int apptype = 0x7f080097;
	public static int auto_repair_btn = 0x7f08009e;
	public static int automatic = 0x7f08009f;
	public static int background = 0x7f0800a0;
	/**
	 * base_line_h0 and base_line_h1 are consecutive (0xab, 0xac), as are guide_line_h0 through
	 * guide_line_v1 at 0x16a to 0x16e. Names that differ only in a trailing digit still get
	 * distinct values.
	 */
	public static int base_line_h0 = 0x7f0800ab;
	public static int base_line_h1 = 0x7f0800ac;
	public static int battery_charging_promote_card_btn = 0x7f0800ae;
	public static int battery_charging_promote_card_content = 0x7f0800af;
	public static int battery_charging_promote_card_icon = 0x7f0800b0;
	public static int battery_charging_promote_card_title = 0x7f0800b1;
	public static int battery_theme1_layout = 0x7f0800b2;
	public static int battery_theme2_layout = 0x7f0800b3;
	public static int bg_show_reward_video_icon = 0x7f0800b7;
	public static int big_layout = 0x7f0800b8;
	public static int billing_content = 0x7f0800b9;
	public static int body = 0x7f0800bb;
	public static int body_text_view = 0x7f0800bd;
	public static int body_text_view2 = 0x7f0800be;
	public static int bottom = 0x7f0800bf;
	public static int box_count = 0x7f0800c4;
	public static int break_in_red_dot = 0x7f0800c5;
	public static int bt_allow = 0x7f0800cb;
	public static int bt_remove_ads = 0x7f0800cc;
	public static int bt_sure = 0x7f0800cd;
	public static int btn_layout = 0x7f0800ce;
	public static int btn_no = 0x7f0800cf;
	public static int btn_yes = 0x7f0800d0;
	public static int button = 0x7f0800d1;
	public static int button_container = 0x7f0800d3;
	public static int button_handle = 0x7f0800d4;
	public static int button_ok = 0x7f0800d5;
	public static int cancel_show_video_rip = 0x7f0800d9;
	public static int cb_license_n_privacy = 0x7f0800dd;
	public static int cb_swipe = 0x7f0800de;
	public static int cb_weather = 0x7f0800df;
	public static int center = 0x7f0800e0;
	public static int charging_boost_ad_container = 0x7f0800e6;
	public static int charging_boost_bottom_layout = 0x7f0800e7;
	public static int charging_boost_checkbox_image = 0x7f0800e8;
	public static int charging_boost_date_tv = 0x7f0800e9;
	public static int charging_boost_menu = 0x7f0800ea;
	public static int charging_boost_slide_view = 0x7f0800eb;
	public static int charging_boost_time_tv = 0x7f0800ed;
	public static int charging_boost_title_bar = 0x7f0800ee;
	public static int charging_left_text = 0x7f0800ef;
	public static int charging_left_time = 0x7f0800f0;
	/**
	 * The charging_status_* entries from here through charging_status_trickle_tv fill the unbroken
	 * run 0xf1 to 0xfe: fourteen names, one value each.
	 */
	public static int charging_status_continuous_ipv = 0x7f0800f1;
	public static int charging_status_continuous_iv = 0x7f0800f2;
	public static int charging_status_continuous_tv = 0x7f0800f3;
	public static int charging_status_full_tip = 0x7f0800f4;
	public static int charging_status_img_layout = 0x7f0800f5;
	public static int charging_status_layout = 0x7f0800f6;
	public static int charging_status_percent = 0x7f0800f7;
	public static int charging_status_speed_ipv = 0x7f0800f8;
	public static int charging_status_speed_iv = 0x7f0800f9;
	public static int charging_status_speed_tv = 0x7f0800fa;
	public static int charging_status_time_container = 0x7f0800fb;
	public static int charging_status_trickle_ipv = 0x7f0800fc;
	public static int charging_status_trickle_iv = 0x7f0800fd;
	public static int charging_status_trickle_tv = 0x7f0800fe;
	public static int circle = 0x7f080102;
	public static int circle_wave_container = 0x7f080103;
	public static int close = 0x7f080107;
	public static int container = 0x7f08010c;
	public static int content = 0x7f08010d;
	public static int content_view = 0x7f08010f;
	public static int cta = 0x7f080112;
	public static int cta_button = 0x7f080113;
	public static int cta_button2 = 0x7f080114;
	public static int declare_note_content = 0x7f08011b;
	public static int delete = 0x7f08011e;
	public static int delete_ll = 0x7f08011f;
	public static int desc_layoutrel = 0x7f080122;
	public static int detect_animator = 0x7f080124;
	public static int detect_result = 0x7f080125;
	public static int detect_text = 0x7f080126;
	public static int dialog_2button = 0x7f080127;
	public static int dialog_icon = 0x7f080128;
	public static int dialog_title = 0x7f080129;
	/**
	 * disable_charging_screen (0x130) and enable_charging_screen (0x144) lie far apart because
	 * only the sort position of the whole name decides the value. The same holds for
	 * display_always (0x132) and never_display (0x1ee).
	 */
	public static int disable_charging_screen = 0x7f080130;
	public static int disable_charging_screen_btn = 0x7f080131;
	public static int display_always = 0x7f080132;
	public static int download_parent = 0x7f080133;
	public static int download_wifi_btn = 0x7f080134;
	public static int enable_charging_screen = 0x7f080144;
	/**
	 * fab_expand_menu_button through file_scan_top_progrestv occupy 0x149 to 0x153 with no gap,
	 * eleven names.
	 */
	public static int fab_expand_menu_button = 0x7f080149;
	public static int fab_label = 0x7f08014a;
	public static int faceboock_progress = 0x7f08014b;
	public static int fcm_content = 0x7f08014c;
	public static int fcm_img = 0x7f08014d;
	public static int fcm_rootview = 0x7f08014e;
	public static int fcm_title = 0x7f08014f;
	public static int feedback_dialog_body = 0x7f080150;
	public static int feedback_dialog_no_thanks = 0x7f080151;
	public static int feedback_dialog_ok_sure = 0x7f080152;
	public static int file_scan_top_progrestv = 0x7f080153;
	public static int fillRipple = 0x7f080155;
	public static int fl_bg_image = 0x7f080158;
	public static int full_screen_back = 0x7f08015d;
	public static int full_screen_sdcard = 0x7f08015e;
	public static int func_card_btn = 0x7f08015f;
	public static int func_card_content = 0x7f080160;
	public static int func_card_icon = 0x7f080161;
	public static int guide1_image = 0x7f080169;
	public static int guide_line_h0 = 0x7f08016a;
	public static int guide_line_h1 = 0x7f08016b;
	public static int guide_line_h2 = 0x7f08016c;
	public static int guide_line_v0 = 0x7f08016d;
	public static int guide_line_v1 = 0x7f08016e;
	public static int headline = 0x7f08016f;
	public static int horizontal = 0x7f080174;
	public static int ic_action_overflow = 0x7f080176;
	public static int ic_go_up = 0x7f080177;
	public static int icon = 0x7f080178;
	public static int icon_image_view = 0x7f08017a;
	public static int icon_image_view2 = 0x7f08017b;
	public static int icon_remove_ads = 0x7f08017d;
	public static int icon_setting = 0x7f08017e;
	public static int icon_share = 0x7f08017f;
	public static int icon_up = 0x7f080180;
	public static int id_content = 0x7f080181;
	public static int imagelayout = 0x7f08018a;
	public static int img_ok_sign = 0x7f08018b;
	public static int inline = 0x7f080190;
	public static int iv_close = 0x7f080196;
	public static int iv_hint = 0x7f080197;
	public static int iv_main = 0x7f080198;
	public static int iv_rate = 0x7f080199;
	public static int iv_scan = 0x7f08019a;
	public static int large = 0x7f08019d;
	public static int layout_bg_view = 0x7f08019f;
	public static int layout_curr_time_date = 0x7f0801a0;
	public static int leaving_img = 0x7f0801a1;
	public static int left = 0x7f0801a2;
	public static int left_button = 0x7f0801a3;
	public static int left_button_text = 0x7f0801a4;
	public static int license_link = 0x7f0801a6;
	public static int license_privacy_text = 0x7f0801a7;
	public static int license_privacy_title = 0x7f0801a8;
	public static int line0_below = 0x7f0801aa;
	public static int line_below = 0x7f0801ad;
	public static int ll_scan = 0x7f0801b2;
	public static int ll_switcher_container = 0x7f0801b3;
	public static int ll_tmp = 0x7f0801b4;
	public static int ll_virus_count = 0x7f0801b5;
	public static int loading_process_dialog_progressBar = 0x7f0801b7;
	public static int loading_text = 0x7f0801b8;
	public static int logo = 0x7f0801b9;
	public static int main_act_title = 0x7f0801ba;
	public static int main_icon = 0x7f0801bb;
	public static int main_icon_head = 0x7f0801bc;
	public static int main_icon_layout = 0x7f0801bd;
	public static int main_icon_sdcard_layout = 0x7f0801be;
	public static int main_icon_shadow = 0x7f0801bf;
	public static int main_robot_layout = 0x7f0801c0;
	public static int main_title = 0x7f0801c1;
	public static int mainview = 0x7f0801c2;
	public static int media_view = 0x7f0801c6;
	public static int media_view_container = 0x7f0801c7;
	public static int media_view_container2 = 0x7f0801c8;
	public static int menu_more_adview_parent = 0x7f0801c9;
	/**
	 * A field is reached by its exact name as spelled here. Renaming menu_morea_scroll or
	 * menu_setttings would leave its value unchanged, but every source reference to the old name
	 * would stop compiling.
	 */
	public static int menu_morea_scroll = 0x7f0801ca;
	public static int menu_setttings = 0x7f0801cb;
	public static int menu_share = 0x7f0801cc;
	public static int message = 0x7f0801cd;
	public static int middle = 0x7f0801d0;
	public static int mini = 0x7f0801d1;
	public static int monitoring_image = 0x7f0801d4;
	public static int monitoring_text = 0x7f0801d5;
	public static int msg_view = 0x7f0801da;
	/**
	 * mulitItems through mulit_text take 0x1db to 0x1de. mulitItems comes first because 'I' (0x49)
	 * sorts before '_' (0x5f); the same rule puts singleItems at 0x2be just ahead of single_check
	 * at 0x2bf.
	 */
	public static int mulitItems = 0x7f0801db;
	public static int mulit_check = 0x7f0801dc;
	public static int mulit_list = 0x7f0801dd;
	public static int mulit_text = 0x7f0801de;
	public static int native_ad_container = 0x7f0801e0;
	public static int native_ad_view = 0x7f0801e1;
	public static int navi_go_up = 0x7f0801e7;
	/**
	 * negativeButton (0x1e8) and positiveButton (0x218, further down) are a pair by name but not
	 * by number. Sorting places other names between them, so no value can be found from its
	 * partner's.
	 */
	public static int negativeButton = 0x7f0801e8;
	public static int network_description = 0x7f0801e9;
	public static int network_icon = 0x7f0801ea;
	public static int never_display = 0x7f0801ee;
	public static int no_ad_image = 0x7f0801f0;
	public static int no_threats_dialog_body = 0x7f0801f1;
	public static int no_threats_dialog_not_really = 0x7f0801f2;
	public static int no_threats_dialog_title = 0x7f0801f3;
	public static int normal = 0x7f0801f5;
	public static int notification_app_comment = 0x7f0801f7;
	public static int notification_app_icon = 0x7f0801f8;
	public static int notification_app_iconview = 0x7f0801f9;
	public static int notification_app_name = 0x7f0801fa;
	public static int notification_app_text = 0x7f0801fb;
	public static int notification_check = 0x7f0801fd;
	public static int notification_check_tv = 0x7f0801fe;
	public static int nq_logo = 0x7f080201;
	public static int on_threats_dialog_great = 0x7f080208;
	public static int open_graph = 0x7f080209;
	public static int page = 0x7f08020c;
	public static int pb_update = 0x7f080212;
	public static int permisson_common_dialog_allow = 0x7f080214;
	public static int pop_layout = 0x7f080215;
	public static int pop_layout_row1 = 0x7f080216;
	public static int positiveButton = 0x7f080218;
	public static int primary = 0x7f08021a;
	public static int pro_image = 0x7f08021c;
	public static int progress = 0x7f08021d;
	public static int progress_wel = 0x7f080220;
	public static int quick_item_bookmark_enter = 0x7f080222;
	public static int quick_item_bookmark_import = 0x7f080223;
	public static int rate_5star_dialog_body = 0x7f080225;
	public static int rate_5star_dialog_no_thanks = 0x7f080226;
	public static int rate_5star_dialog_ok_sure = 0x7f080227;
	public static int rating_bar = 0x7f080228;
	/**
	 * The rb_* names run 0x22a to 0x22d in plain name order, so rb_one_year comes before rb_prices
	 * and rb_three_months. The values follow spelling alone.
	 */
	public static int rb_one_month = 0x7f08022a;
	public static int rb_one_year = 0x7f08022b;
	public static int rb_prices = 0x7f08022c;
	public static int rb_three_months = 0x7f08022d;
	public static int realtimeprotectview = 0x7f08022e;
	public static int recommend_self_close_btn = 0x7f08022f;
	public static int recommend_self_dlg_download_btn = 0x7f080230;
	public static int recommend_wifi_close = 0x7f080231;
	public static int result_ad_fb = 0x7f080235;
	public static int result_desc_layout = 0x7f080236;
	public static int result_description = 0x7f080237;
	public static int result_icon = 0x7f080238;
	public static int result_list = 0x7f080239;
	public static int result_title = 0x7f08023a;
	public static int reward_content = 0x7f08023c;
	public static int reward_video_dialog_title = 0x7f08023d;
	public static int right = 0x7f080240;
	public static int right_button = 0x7f080241;
	public static int right_button_image = 0x7f080242;
	public static int right_button_text = 0x7f080243;
	public static int rl_content = 0x7f080246;
	public static int rl_icon = 0x7f080247;
	public static int rl_pop_layout = 0x7f080248;
	public static int rl_scene = 0x7f080249;
	public static int rl_title = 0x7f08024a;
	public static int rl_tmp = 0x7f08024b;
	public static int root_title_full_screen_back = 0x7f08024c;
	public static int root_title_full_screen_sdcard = 0x7f08024d;
	public static int root_title_top_safe_view = 0x7f08024e;
	public static int round = 0x7f08024f;
	public static int round_animation = 0x7f080250;
	public static int roundprogressbar_backgound = 0x7f080251;
	public static int roundprogressbar_progress = 0x7f080252;
	public static int row_two = 0x7f080253;
	public static int rv_viruses = 0x7f080254;
	public static int safe_linearview = 0x7f080255;
	public static int safe_mainview = 0x7f080256;
	public static int safe_rl_top = 0x7f080257;
	public static int safe_root_view = 0x7f080258;
	/**
	 * The scan_* and scanning_* names from here through scanview fill 0x25a to 0x270 with no gap,
	 * twenty-three entries. scanend_ok_image follows scan_threat_num because '_' sorts before 'e'.
	 */
	public static int scan_animation_percent = 0x7f08025a;
	public static int scan_contents = 0x7f08025b;
	public static int scan_current_file_path = 0x7f08025c;
	public static int scan_main_block_line0_img = 0x7f08025d;
	public static int scan_notice_image = 0x7f08025e;
	public static int scan_present = 0x7f08025f;
	public static int scan_result_dialog_title_layout = 0x7f080260;
	public static int scan_result_scan_count = 0x7f080261;
	public static int scan_running_app_text = 0x7f080262;
	public static int scan_sdcard_hint = 0x7f080263;
	public static int scan_sdcard_icon = 0x7f080264;
	public static int scan_sdcard_layout = 0x7f080265;
	public static int scan_sdcard_white_point = 0x7f080266;
	public static int scan_text = 0x7f080267;
	public static int scan_threat_num = 0x7f080268;
	public static int scanend_ok_image = 0x7f080269;
	public static int scanfile_toptext = 0x7f08026a;
	public static int scanlayout = 0x7f08026b;
	public static int scanning_danger_text = 0x7f08026c;
	public static int scanning_neverscan_text = 0x7f08026d;
	public static int scanning_text = 0x7f08026e;
	public static int scanresult_list_item = 0x7f08026f;
	public static int scanview = 0x7f080270;
	public static int scene_image = 0x7f080271;
	/**
	 * sdcard_ad_otherview_parent through sdcard_title run 0x276 to 0x280 without a gap, eleven
	 * names.
	 */
	public static int sdcard_ad_otherview_parent = 0x7f080276;
	public static int sdcard_ads_container = 0x7f080277;
	public static int sdcard_nopermission_view = 0x7f080278;
	public static int sdcard_permission_btn = 0x7f080279;
	public static int sdcard_permission_content = 0x7f08027a;
	public static int sdcard_permission_title = 0x7f08027b;
	public static int sdcard_promote_charging_card = 0x7f08027c;
	public static int sdcard_promote_wifi_card = 0x7f08027d;
	public static int sdcard_scan_result = 0x7f08027e;
	public static int sdcard_scan_view = 0x7f08027f;
	public static int sdcard_title = 0x7f080280;
	public static int secondary = 0x7f08028b;
	/**
	 * self_ad_big_image through setting_wifi_shortcut form one unbroken run from 0x28e to 0x2ad,
	 * thirty-two names.
	 */
	public static int self_ad_big_image = 0x7f08028e;
	public static int self_ad_desc = 0x7f08028f;
	public static int self_ad_gp_btn = 0x7f080290;
	public static int self_ad_head_bg = 0x7f080291;
	public static int self_ad_logo = 0x7f080292;
	public static int self_ad_name = 0x7f080293;
	public static int self_ad_rate_half_star = 0x7f080294;
	public static int self_ad_sign_label = 0x7f080295;
	public static int setting_btn = 0x7f080296;
	public static int setting_charging_boost = 0x7f080297;
	public static int setting_image = 0x7f080298;
	public static int setting_license = 0x7f080299;
	public static int setting_license_n_privacy = 0x7f08029a;
	public static int setting_license_n_privacy_line = 0x7f08029b;
	public static int setting_license_n_privacy_text = 0x7f08029c;
	public static int setting_manager = 0x7f08029d;
	public static int setting_monitoring = 0x7f08029e;
	public static int setting_rate = 0x7f08029f;
	public static int setting_remove_ads = 0x7f0802a0;
	public static int setting_scan_notice = 0x7f0802a1;
	public static int setting_sdcard = 0x7f0802a2;
	public static int setting_sdcard_fl = 0x7f0802a3;
	public static int setting_sdcard_redpoint = 0x7f0802a4;
	public static int setting_swipe = 0x7f0802a5;
	public static int setting_swipe_line = 0x7f0802a6;
	public static int setting_uninstall_reminder = 0x7f0802a7;
	public static int setting_up = 0x7f0802a8;
	public static int setting_update = 0x7f0802a9;
	public static int setting_weather = 0x7f0802aa;
	public static int setting_weather_line = 0x7f0802ab;
	public static int setting_wifi_reminder = 0x7f0802ac;
	public static int setting_wifi_shortcut = 0x7f0802ad;
	/**
	 * shield and its four suffixed forms take 0x2b1 to 0x2b5. shield sorts first because it is a
	 * prefix of the other four.
	 */
	public static int shield = 0x7f0802b1;
	public static int shield_lb = 0x7f0802b2;
	public static int shield_lt = 0x7f0802b3;
	public static int shield_rb = 0x7f0802b4;
	public static int shield_rt = 0x7f0802b5;
	public static int show_video_rip = 0x7f0802bc;
	public static int singleItems = 0x7f0802be;
	public static int single_check = 0x7f0802bf;
	public static int single_list = 0x7f0802c0;
	public static int single_text = 0x7f0802c1;
	public static int slideView = 0x7f0802c3;
	public static int small = 0x7f0802c4;
	public static int space_release = 0x7f0802c6;
	public static int standard = 0x7f0802d2;
	public static int stars_container_layout = 0x7f0802d3;
	public static int start_btn = 0x7f0802d7;
	public static int strokeRipple = 0x7f0802dd;
	public static int text = 0x7f0802ef;
	public static int text_appname = 0x7f0802f4;
	public static int text_danger = 0x7f0802f5;
	public static int text_desc = 0x7f0802f6;
	public static int text_virusdesc_desc = 0x7f0802f7;
	public static int text_virusname = 0x7f0802f8;
	public static int text_virusname_desc = 0x7f0802f9;
	public static int threats_dialog_body = 0x7f0802fa;
	public static int threats_dialog_no_thanks = 0x7f0802fb;
	public static int threats_dialog_ok_sure = 0x7f0802fc;
	public static int threats_dialog_title = 0x7f0802fd;
	public static int title = 0x7f0802ff;
	public static int title_layout = 0x7f080301;
	public static int title_rl = 0x7f080302;
	public static int title_text = 0x7f080304;
	public static int title_text_view = 0x7f080305;
	public static int title_text_view2 = 0x7f080306;
	public static int title_view = 0x7f080307;
	public static int top = 0x7f080309;
	public static int top_safe_view = 0x7f08030b;
	public static int toptext_view = 0x7f08030c;
	/**
	 * trigger through txt_safe_label make one unbroken run from 0x310 to 0x322, nineteen names.
	 * turn_parent comes before tv_about because 'u' sorts before 'v', and txt_safe_label comes
	 * last because 'x' sorts after 'v'.
	 */
	public static int trigger = 0x7f080310;
	public static int trigger_layout = 0x7f080311;
	public static int trigger_text = 0x7f080312;
	public static int turn_parent = 0x7f080313;
	public static int tv_about = 0x7f080314;
	public static int tv_cancel_ump = 0x7f080315;
	public static int tv_content = 0x7f080316;
	public static int tv_desc = 0x7f080317;
	public static int tv_licence = 0x7f080318;
	public static int tv_permission = 0x7f080319;
	public static int tv_privacy = 0x7f08031a;
	public static int tv_scan = 0x7f08031b;
	public static int tv_sdcard = 0x7f08031c;
	public static int tv_title = 0x7f08031d;
	public static int tv_title_for_main_bottom_pop = 0x7f08031e;
	public static int tv_title_for_main_bottom_pop2 = 0x7f08031f;
	public static int tv_title_for_main_bottom_pop3 = 0x7f080320;
	public static int tv_wifi = 0x7f080321;
	public static int txt_safe_label = 0x7f080322;
	/**
	 * uninstall_btn_linerLayout through uninstall_transition_animation take 0x325 to 0x32b, and
	 * unknown follows at 0x32c with no gap.
	 */
	public static int uninstall_btn_linerLayout = 0x7f080325;
	public static int uninstall_button_text = 0x7f080326;
	public static int uninstall_close = 0x7f080327;
	public static int uninstall_container = 0x7f080328;
	public static int uninstall_head_view = 0x7f080329;
	public static int uninstall_reminder_image = 0x7f08032a;
	public static int uninstall_transition_animation = 0x7f08032b;
	public static int unknown = 0x7f08032c;
	public static int vague = 0x7f08032f;
	public static int vertical = 0x7f080330;
	public static int viewSwitcher = 0x7f080332;
	/**
	 * virus_category through virusimage fill 0x338 to 0x345, fourteen names. virusimage is last
	 * because '_' (0x5f) sorts before 'i' (0x69).
	 */
	public static int virus_category = 0x7f080338;
	public static int virus_category_text = 0x7f080339;
	public static int virus_count = 0x7f08033a;
	public static int virus_desc = 0x7f08033b;
	public static int virus_desc_filepath_text = 0x7f08033c;
	public static int virus_desc_filepath_text2 = 0x7f08033d;
	public static int virus_desc_heading_text = 0x7f08033e;
	public static int virus_desc_text = 0x7f08033f;
	public static int virus_desc_text2 = 0x7f080340;
	public static int virus_icon = 0x7f080341;
	public static int virus_name = 0x7f080342;
	public static int virus_name_heading_text = 0x7f080343;
	public static int virus_name_text = 0x7f080344;
	public static int virusimage = 0x7f080345;
	public static int webview = 0x7f080348;
	public static int wifi_detect_home_layout = 0x7f08034b;
	public static int wifi_detect_record = 0x7f08034c;
	public static int wifi_reminder_image = 0x7f08034d;
	/**
	 * wifi_reminder_text, at 0x7f08034e, ends the name-ordered part. Every field declared after
	 * the constructor holds a larger value.
	 */
	public static int wifi_reminder_text = 0x7f08034e;

	/**
	 * Private and empty, so code outside the class cannot create an instance; the table lives only
	 * as static state.
	 */
	private R$id()
	{
	}
    /** Names the code uses that the first commit's table lacked; numbered after its last entry. */
    public static int ad_body = 0x7f08034f;
    /**
     * Within this block names and values rise together, but the block is not merged into the
     * ordering above. ad_body sorts before ad_close by name, yet it holds 0x34f, far above
     * ad_close's 0x49. Across the whole class, name order therefore no longer predicts value
     * order.
     */
    public static int ad_call_to_action = 0x7f080350;
    public static int ad_choices_container = 0x7f080351;
    public static int ad_headline = 0x7f080352;
    public static int bar1 = 0x7f080353;
    public static int fb_ad_media_container = 0x7f080354;
    public static int layout_delete = 0x7f080355;
    public static int layout_error = 0x7f080356;
    public static int listitem_adlogo2 = 0x7f080357;
    /**
     * listitem_base through listitem_text take 0x358 to 0x35b, directly after listitem_adlogo2 at
     * 0x357.
     */
    public static int listitem_base = 0x7f080358;
    public static int listitem_btndownload = 0x7f080359;
    public static int listitem_icon = 0x7f08035a;
    public static int listitem_text = 0x7f08035b;
    public static int reload_btn = 0x7f08035c;
    public static int rl_back = 0x7f08035d;
    public static int top_title_description = 0x7f08035e;
    /**
     * 0x7f08035f is the largest value in the table. If two names shared a value, code comparing
     * these ints could not tell them apart, so a new entry needs a value held by no field here.
     */
    public static int v14_native_appinstall_media = 0x7f08035f;
}
