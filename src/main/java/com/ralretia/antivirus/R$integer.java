/*
 * Same scheme as the id table for another set of names: one public, non-final static int per name,
 * all with the high half 0x7f09.
 */
package com.ralretia.antivirus;

public final class R$integer
{

	/**
	 * 0x7f090002 is 2131296258. Its 0x7f09 prefix keeps it apart from every 0x7f08 value in R$id.
	 */
	public static int animation_default_duration = 0x7f090002;
	public static int google_play_services_version = 0x7f090005;
	public static int img_tips_for_sync_account_per_frame_time = 0x7f090006;
	public static int keyboard_password_input_max_length = 0x7f090007;
	public static int main_ui_backup_arrow_per_frame_time = 0x7f090008;
	public static int main_ui_backup_diamond_first_frame_time = 0x7f090009;
	public static int main_ui_backup_diamond_per_frame_time = 0x7f09000a;
	public static int main_ui_backup_loading_per_frame_time = 0x7f09000b;
	public static int tips_delay_time = 0x7f09000d;

	private R$integer()
	{
	}
}
