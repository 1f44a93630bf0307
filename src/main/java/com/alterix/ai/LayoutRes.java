/*
 * Maps layout names to the integer resource ids the app passes when inflating its screens,
 * dialogs, fragments, list items and chat views. The fields are public static but not final, so
 * Java does not treat them as compile-time constants. Callers read each value at run time, and no
 * field can serve as a switch case label. Each value must equal the id in the packaged resource
 * table, so a renamed or moved field must keep its number.
 */
package com.alterix.ai;

public abstract class LayoutRes {
	/**
	 * Ids here rise by one through each run, from 2131492892 at this field to 2131492919 at
	 * common_toast_view.
	 */
	public static int activity_ai_banner_guides = 2131492892;

	public static int activity_ai_buddha_banner_guides_view_holder = 2131492893;

	public static int activity_ai_create_role_guides = 2131492894;

	public static int activity_daily_awaken = 2131492895;

	public static int activity_home = 2131492896;

	public static int activity_jingwen_main = 2131492897;

	public static int activity_jingwen_main_item = 2131492898;

	public static int activity_garvonor = 2131492899;

	public static int activity_garvonor_my_records = 2131492900;

	public static int activity_garvonor_theme_view_holder = 2131492901;

	public static int activity_settting_main = 2131492902;

	public static int activity_splash_ai_layout = 2131492903;

	public static int activity_ting_jingwen_main = 2131492904;

	public static int activity_wish_my_records = 2131492905;

	public static int activity_wish_tree = 2131492906;

	public static int activity_wood_fish = 2131492907;

	public static int activity_wood_fish_setting = 2131492908;

	public static int adapter_temple_list_item = 2131492909;

	public static int chat_bottom_input_layout = 2131492910;

	public static int chat_view_chat_menu_receiver = 2131492911;

	public static int chat_view_chat_menu_sender = 2131492912;

	public static int chat_view_chat_text = 2131492913;

	public static int chat_view_holder_receiver = 2131492914;

	public static int chat_view_holder_sender = 2131492915;

	public static int chat_voice_recording_item_view = 2131492916;

	public static int chat_voice_wave_view = 2131492917;

	public static int common_tip_toast_view = 2131492918;

	public static int common_toast_view = 2131492919;

	/**
	 * The step from 2131492919 to 2131492936 leaves numbers this class does not use. Renumbering
	 * fields to close the gap would break the match with the table.
	 */
	public static int dialog_agree_terms_view = 2131492936;

	public static int dialog_confirm_again_view = 2131492937;

	public static int dialog_garvonor_info = 2131492938;

	public static int dialog_wish_answer_view = 2131492939;

	public static int dialog_wish_produce = 2131492940;

	public static int dialog_wish_rand_see = 2131492941;
	public static int dialog_wish_share = 2131492942;

	public static int fragment_ai_create_role_guides_1 = 2131492943;
	public static int fragment_ai_create_role_guides_2 = 2131492944;
	public static int fragment_ai_create_role_guides_3 = 2131492945;
	public static int fragment_ai_create_role_guides_4 = 2131492946;
	public static int fragment_ai_create_role_guides_5 = 2131492947;
	public static int fragment_buddha_chat = 2131492948;
	public static int fragment_guide_aim_view_holder = 2131492949;

	public static int fragment_home = 2131492950;

	public static int fragment_home_scene_view_holder = 2131492951;

	public static int home_bottom_input_layout = 2131492952;

	public static int home_right_layout = 2131492953;

	public static int garvonor_records_item_view = 2131492954;

	/**
	 * Another jump, from 2131492954 to 2131493013. The ids are not contiguous, so no field's value
	 * can be worked out from its neighbour's.
	 */
	public static int scene_item_view = 2131493013;

	public static int share_garvonor_info = 2131493017;

	public static int view_daily_awaken_share = 2131493019;

	public static int wish_records_item_view = 2131493020;

	public static int wish_reply_item_view = 2131493021;

	public static int wood_fish_text_item_view = 2131493022;
}
