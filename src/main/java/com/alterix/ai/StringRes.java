/*
 * Holds the integer ids of string resources for dialogs, chat errors, guides, sharing, and the
 * wish and wood-fish screens. As in the other id holders, the fields are mutable statics rather
 * than constants, and each number must match the packaged resource table. Callers refer to names
 * such as contiune exactly as they are written here.
 */
package com.alterix.ai;

public abstract class StringRes {
	/**
	 * The next field jumps from 2131886108 to 2131886124, so the ids are sparse and cannot be
	 * derived by counting fields.
	 */
	public static int app_name = 2131886108;

	public static int cancel = 2131886124;

	public static int chat_resp_error = 2131886128;
	public static int chat_stream_pause = 2131886129;
	public static int check = 2131886130;

	public static int confirm = 2131886132;
	public static int contiune = 2131886133;

	public static int delete = 2131886134;

	public static int flowing_system_share_content = 2131886149;
	public static int flowing_system_share_image_fail = 2131886150;
	public static int flowing_system_share_title = 2131886151;
	public static int fold_text = 2131886152;

	public static int gender_female = 2131886153;
	public static int gender_male = 2131886154;
	public static int guide_1_tip = 2131886156;
	public static int guide_2_tip = 2131886157;
	public static int guide_enter = 2131886158;
	public static int guide_register_num = 2131886159;
	public static int guide_register_time = 2131886160;
	public static int guides_create_role_tip_1 = 2131886161;
	public static int guides_create_role_tip_2 = 2131886162;

	public static int guides_create_role_tip_3 = 2131886163;
	public static int hint_accept_protocol = 2131886165;

	public static int lection_fold_string = 2131886169;

	public static int lection_listen = 2131886170;
	public static int lection_listen_pause = 2131886171;
	public static int lection_open_string = 2131886172;

	/**
	 * Ids leap here from 2131886172 to 2131886274, and the three network_error fields then run
	 * consecutively.
	 */
	public static int network_error_chat_tip = 2131886274;
	public static int network_error_sensitive_words = 2131886275;
	public static int network_error_tip = 2131886276;

	public static int open_text = 2131886278;

	public static int radio_denied_request_msg = 2131886284;
	public static int record_delete_hint = 2131886285;

	public static int reply_delete_hint = 2131886286;

	public static int request_garvonor_again = 2131886287;

	public static int user_terms_content = 2131886295;
	public static int voice_record_blank_tip = 2131886296;
	public static int wish_make_a_wish = 2131886297;
	public static int wish_reply_nums = 2131886298;
	public static int wish_reply_overlay = 2131886299;

	/**
	 * wood_fish_tip_1 through wood_fish_tip_4 hold the consecutive ids 2131886300 to 2131886303.
	 */
	public static int wood_fish_tip_1 = 2131886300;

	public static int wood_fish_tip_2 = 2131886301;

	public static int wood_fish_tip_3 = 2131886302;

	public static int wood_fish_tip_4 = 2131886303;

	public static int woodfish_text_happy = 2131886304;

	public static int woodfish_text_merit = 2131886305;

	public static int woodfish_text_salary = 2131886306;

	public static int woodfish_text_score = 2131886307;

	public static int woodfish_title = 2131886308;
}
