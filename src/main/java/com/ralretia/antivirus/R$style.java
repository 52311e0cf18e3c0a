/*
 * Style and theme resource IDs, for applying a look to activities, dialogs or views by number.
 * AppTranslucentTheme's 2131755013 is 0x7f100005, type byte 0x10; uppercase names sort and number
 * before lowercase ones, so Theme_NoBackground (0x7f100133) precedes charging_status_image_style
 * (0x7f100182).
 */
package com.ralretia.antivirus;

public final class R$style {
    private R$style() {}
    public static int AppTranslucentTheme = 2131755013;
    /**
     * The step from 0x7f100005 to 2131755174 (0x7f1000a6) shows that values here are not dense.
     */
    public static int CustomThem_NoDim = 2131755174;
    public static int DialogWarn = 2131755175;
    public static int PopAnimation = 2131755202;
    public static int Reward_Main = 2131755203;
    public static int Theme_NoBackground = 2131755315;
    public static int Theme_NoBackground_NoTitle = 2131755316;
    public static int TranslucentTheme = 2131755317;
    public static int charging_status_image_style = 2131755394;
    public static int charging_status_progress_style = 2131755395;
    public static int charging_status_text_style = 2131755396;
    public static int custom_loading_prograssBar_blue = 2131755425;
    public static int dialog_btn = 2131755426;
    public static int dialog_style = 2131755427;
    public static int dialog_title = 2131755428;
    public static int loading_style = 2131755429;
    public static int main_home_part_item_textstyle = 2131755430;
    public static int menu_setting_divider_common_style = 2131755431;
    public static int menu_setting_text_common_style = 2131755432;
    public static int notification_text = 2131755433;
    public static int protection_main_list_text_style = 2131755434;
    public static int scan_virus_describe = 2131755435;
    public static int title_size = 2131755436;
    public static int translucent = 2131755437;
    public static int translucent_notitle = 2131755438;
}
