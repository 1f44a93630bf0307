/*
 * Holds named int values as public static fields of an abstract class, which callers read as
 * IdRes.name with no instance. The fields are not final, so each read takes the current value at
 * run time, any assignment is seen by every reader, and no switch case label can use them. Every
 * field except the two wishReply ones holds a value from 2131296270 to 2131296998, and declaration
 * order does not follow numeric order.
 */
package com.alterix.ai;

public abstract class IdRes {

    public static int homeFragmentContainer = 2131296492;
    public static int backArrow = 2131296346;
    public static int title = 2131296881;

    /**
     * messageMenus, messsageReceiver and messsageSender hold 2131296637 to 2131296639 in that
     * order, which is the reverse of their declaration order here.
     */
    public static int messsageSender = 2131296639;
    public static int messsageReceiver = 2131296638;
    public static int messageMenus = 2131296637;
    /**
     * The music fields hold 2131296673 to 2131296675 in alphabetical name order, so musicMantra
     * sits between musicDefault and musicSurrounding.
     */
    public static int musicDefault = 2131296673;
    public static int musicSurrounding = 2131296675;
    public static int musicMantra = 2131296674;

    /**
     * termsOfService (2131296859) is one below termsOfUse (2131296860), though it is declared
     * after it.
     */
    public static int termsOfUse = 2131296860;
    public static int termsOfService = 2131296859;
    public static int deleteAccount = 2131296408;

    public static int scene_container = 2131296765;
    public static int rl_wave_container = 2131296747;
    public static int fl_voice_layout = 2131296470;
    public static int tv_wave_voice = 2131296963;
    public static int iv_voice_record = 2131296551;

    public static int cl_content = 2131296380;
    public static int layout_last_voice_record = 2131296568;
    public static int tv_voice_time = 2131296961;
    public static int tv_voice_wave = 2131296962;
    public static int recyclerViewContainer = 2131296729;
    public static int fl_voice_recording_layout = 2131296471;
    public static int rl_wf_use_define = 2131296748;
    public static int ll_bg_music_song = 2131296581;
    public static int iv_speaker = 2131296544;
    public static int iv_rotatiion_bg = 2131296541;
    public static int iv_setting = 2131296543;
    public static int rl_top_info = 2131296744;
    public static int sb_music_volume = 2131296763;
    public static int tv_wf_merit = 2131296965;
    public static int tv_wf_salary = 2131296966;
    public static int rl_user_info = 2131296746;
    public static int layout_home_bottom = 2131296566;
    public static int iv_user_img = 2131296550;
    public static int tv_monk_wish_time = 2131296930;
    public static int tv_name = 2131296933;
    public static int rl_wood_fish_wish = 2131296755;
    public static int et_input_text = 2131296449;
    public static int tv_input_nums = 2131296912;
    public static int iv_send = 2131296542;
    public static int iv_voice_recording = 2131296552;
    public static int iv_keyboard = 2131296526;
    public static int fl_del = 2131296466;
    public static int iv_del = 2131296523;
    public static int rl_home_top_tip = 2131296738;
    public static int iv_tip_open_icon = 2131296548;
    public static int tv_top_tip = 2131296959;
    public static int tv_give_wish = 2131296910;
    public static int tv_take_wish = 2131296954;
    /**
     * ll_wishtree, ll_woodfish, ll_garvonor and ll_book do not hold adjacent values: 2131296598,
     * 2131296599, 2131296589 and 2131296582.
     */
    public static int ll_wishtree = 2131296598;
    public static int ll_woodfish = 2131296599;
    public static int ll_garvonor = 2131296589;
    public static int ll_book = 2131296582;
    public static int iv_wishtree_icon = 2131296558;
    public static int iv_garvonor_icon = 2131296531;
    public static int iv_book_icon = 2131296511;
    /**
     * The four tv_right_ tip fields, one of them declared further down, fill 2131296943 to
     * 2131296946 in alphabetical order: book, garvonor, wishtree, woodfish. The matching iv_right_
     * tip arrow fields follow the same order at 2131296537 to 2131296540.
     */
    public static int tv_right_wishtree_tip = 2131296945;
    public static int tv_right_woodfish_tip = 2131296946;
    public static int tv_right_book_tip = 2131296943;
    public static int iv_right_wishtree_tip_arrow = 2131296539;
    public static int iv_right_woodfish_tip_arrow = 2131296540;
    public static int iv_right_book_tip_arrow = 2131296537;
    public static int rl_wishtree_tip_surround = 2131296753;
    public static int ll_top_tip_bottom_view = 2131296594;
    public static int rl_woodfish_tip_surround = 2131296756;
    public static int rl_book_tip_surround = 2131296735;
    public static int rl_top_tip = 2131296745;
    /**
     * iv_stick_up (2131296546) is one above iv_stick_down (2131296545), though it is declared
     * first.
     */
    public static int iv_stick_up = 2131296546;
    public static int iv_stick_down = 2131296545;
    public static int iv_wood_fish = 2131296559;
    public static int fl_recyclerView = 2131296468;
    public static int dialog_wish_window = 2131296418;
    public static int iv_wood_fish_close = 2131296560;
    public static int tv_wood_fish_subtitle = 2131296982;
    public static int iv_wood_fish_setting = 2131296561;
    public static int rl_wood_fish_right_tip = 2131296754;
    public static int tv_wood_fish_tip_content = 2131296983;
    public static int iv_tip_man = 2131296547;
    public static int tv_wood_fish_confirm_btn = 2131296981;
    public static int layout_wood_fish_bottom = 2131296570;
    public static int rl_garvonor_info = 2131296739;
    public static int rl_garvonor_tip_surround = 2131296742;
    public static int rl_garvonor_resolve = 2131296740;
    public static int iv_lection_open_icon = 2131296527;
    /**
     * The tv_garvonor_ values, spread over several blocks, fill 2131296919 to 2131296927 in
     * alphabetical name order, from tv_garvonor_content to tv_garvonor_type.
     */
    public static int tv_garvonor_type = 2131296927;
    public static int iv_garvonor_history = 2131296530;
    public static int tv_close_view = 2131296901;
    public static int rl_daily_awaken = 2131296736;
    /**
     * tv_day_d (2131296907) is one below tv_day_ym (2131296908), though it is declared after it.
     */
    public static int tv_day_ym = 2131296908;
    public static int tv_day_d = 2131296907;
    public static int tv_monk_name = 2131296929;
    public static int tv_register_book_num = 2131296937;
    public static int tv_register_time = 2131296938;
    public static int tv_my_wish = 2131296932;
    public static int ll_aim = 2131296579;
    public static int tv_aim = 2131296898;
    /**
     * The three iv_checkbox_ values fill 2131296513 to 2131296515 in the order bg_muisc, public,
     * voice_player, and the other two are declared further down.
     */
    public static int iv_checkbox_public = 2131296514;
    public static int rl_daily_awaken_content = 2131296737;
    public static int tv_daily_awaken_content = 2131296905;
    public static int tv_daily_awaken_nice_nums = 2131296906;
    public static int iv_daily_awaken_nice = 2131296521;
    public static int iv_daily_awaken_share = 2131296522;
    /**
     * The two iv_daily_awaken_dot_ fields hold consecutive values in declaration order, 2131296519
     * and 2131296520.
     */
    public static int iv_daily_awaken_dot_1 = 2131296519;
    public static int iv_daily_awaken_dot_2 = 2131296520;
    public static int tv_receive_awaken = 2131296936;
    public static int fcv_create_role_guide_container = 2131296455;

    public static int ll_garvonor_no_records = 2131296591;
    public static int ll_content_title = 2131296585;
    public static int iv_gif = 2131296525;
    public static int banner_guide = 2131296348;
    public static int banner_indicator = 2131296349;
    public static int tv_time = 2131296956;
    public static int iv_monk_bg = 2131296534;
    public static int iv_monk_icon = 2131296535;
    public static int tv_tip_open = 2131296957;
    public static int tv_right_garvonor_tip = 2131296944;
    public static int tv_content = 2131296902;
    public static int et_wish_content = 2131296450;
    public static int ll_garvonor_content = 2131296590;
    public static int tv_garvonor_time = 2131296926;
    public static int tv_garvonor_resolve = 2131296923;
    public static int tv_garvonor_suggest = 2131296925;
    public static int tv_garvonor_content = 2131296919;
    public static int tv_garvonor_delete = 2131296920;
    public static int iv_garvonor_close = 2131296528;
    public static int fl_garvonor_info = 2131296467;
    public static int iv_garvonor_content_bg = 2131296529;
    public static int iv_garvonor_info_close = 2131296532;
    public static int tv_garvonor_request = 2131296921;
    /**
     * garvonor_info_content_1 to _4 hold 2131296601 to 2131296604 in order. The
     * garvonor_info_resolve_content_ fields declared further down continue at 2131296605 to
     * 2131296608, also numbered 1 to 4.
     */
    public static int garvonor_info_content_1 = 2131296601;
    public static int garvonor_info_content_2 = 2131296602;
    public static int garvonor_info_content_3 = 2131296603;
    public static int garvonor_info_content_4 = 2131296604;
    public static int rl_garvonor_resolve_content = 2131296741;
    public static int iv_garvonor_info_share = 2131296533;
    public static int tv_garvonor_request_again = 2131296922;

    public static int rl_record_item = 2131296743;
    public static int ll_top = 2131296593;
    public static int iv_copy = 2131296517;
    public static int iv_chat_close = 2131296512;
    public static int chatBody = 2131296375;
    public static int tv_school_name = 2131296947;
    public static int iv_wf = 2131296553;
    public static int iv_close = 2131296516;
    /**
     * tv_ages (2131296896) and tv_ages_suffix (2131296897) are adjacent in alphabetical order,
     * although they are declared the other way round.
     */
    public static int tv_ages_suffix = 2131296897;
    public static int ed_wf_unit_nums = 2131296439;
    public static int tv_ages = 2131296896;
    public static int np_choose_ages = 2131296701;

    public static int tv_wf_use_define = 2131296971;
    public static int iv_wf_close = 2131296554;
    public static int tv_school_title = 2131296948;
    public static int goNext = 2131296481;
    public static int iv_daily_awaken = 2131296518;

    public static int fl_surfaceview = 2131296469;
    /**
     * tv_sex_female (2131296949) is one below tv_sex_male (2131296950), though it is declared
     * second.
     */
    public static int tv_sex_male = 2131296950;
    public static int tv_sex_female = 2131296949;
    public static int ll_day = 2131296586;
    public static int tv_name_title = 2131296934;
    public static int iv_top = 2131296549;
    public static int tv_continue_btn = 2131296903;
    public static int tv_jump_guide = 2131296913;
    /**
     * tv_cancel (2131296899) and tv_ok (2131296935) are far apart in value despite being declared
     * together.
     */
    public static int tv_cancel = 2131296899;
    public static int tv_ok = 2131296935;
    public static int tv_msg = 2131296931;

    /**
     * rl_wish_info to rl_wish_produce_info fill 2131296749 to 2131296752 in declaration order.
     */
    public static int rl_wish_info = 2131296749;
    /**
     * wishReplyRecyclerView, declared further down at 2131297007, is one below this container
     * value of 2131297008.
     */
    public static int wishReplyRecyclerViewContainer = 2131297008;
    public static int rl_wish_input_setting = 2131296750;
    public static int rl_wish_make_analys = 2131296751;
    public static int rl_wish_produce_info = 2131296752;
    public static int iv_wish_close = 2131296556;
    public static int et_answer_wish = 2131296448;
    public static int ll_wish_no_records = 2131296596;
    public static int layout_wish_see = 2131296569;
    /**
     * The tv_wish_ values fill 2131296972 to 2131296980 in alphabetical name order, from
     * tv_wish_answer to tv_wish_request, across this block and those that follow.
     */
    public static int tv_wish_request = 2131296980;
    public static int tv_wish_content = 2131296974;
    public static int tv_wish_private_tag = 2131296976;
    public static int tv_wish_record_content = 2131296979;
    public static int wishReplyRecyclerView = 2131297007;

    public static int tv_theme = 2131296955;
    public static int ll_lection_view = 2131296588;
    public static int tv_lection_chapter_title = 2131296914;
    public static int ll_lection_open = 2131296587;
    public static int tv_lection_content = 2131296915;
    public static int tv_listen_lection = 2131296918;

    public static int iv_checkbox_voice_player = 2131296515;
    public static int iv_checkbox_bg_muisc = 2131296513;
    public static int ll_bottom = 2131296583;
    public static int share_garvonor_resolve_root = 2131296802;
    public static int tv_garvonor_resolve_title = 2131296924;
    /**
     * The resolve_content fields are declared in the order 2, 1, 3, 4, with other fields between
     * them. Their values still run 1 to 4, from 2131296605 to 2131296608.
     */
    public static int garvonor_info_resolve_content_2 = 2131296606;
    public static int garvonor_info_resolve_content_1 = 2131296605;
    public static int view_space_garvonor = 2131296996;
    public static int garvonor_info_resolve_content_3 = 2131296607;
    public static int tv_lection_title = 2131296917;
    public static int tv_lucky_type = 2131296928;
    public static int garvonor_info_resolve_content_4 = 2131296608;
    public static int tv_usr_name = 2131296960;
    public static int tv_gender = 2131296909;
    public static int tv_wish_answer = 2131296972;
    public static int tv_wish_answer_btn = 2131296973;
    public static int tv_reply_time = 2131296942;
    public static int tv_reply_content = 2131296939;
    public static int tv_reply_del = 2131296940;
    public static int tv_reply_open = 2131296941;
    public static int ll_wish_produce_share = 2131296597;
    public static int iv_wish_tree_close = 2131296557;
    public static int sv_wish_tree_play_video = 2131296844;
    public static int tv_wish_give_tree = 2131296975;
    public static int tv_wf_happy = 2131296964;

    /**
     * The tv_wf_style_ values run frog, panda, wood from 2131296968 to 2131296970 in alphabetical
     * order, while the declarations list wood first. Together with tv_wf_happy, merit, salary,
     * score and use_define they fill 2131296964 to 2131296971.
     */
    public static int tv_wf_style_wood = 2131296970;
    public static int tv_wf_style_frog = 2131296968;

    public static int tv_wf_style_panda = 2131296969;
    /**
     * The four view_space_ values (book, garvonor, wishtree, woodfish) fill 2131296995 to
     * 2131296998 in alphabetical order, with garvonor declared further up.
     */
    public static int view_space_book = 2131296995;
    public static int view_space_wishtree = 2131296997;
    public static int view_space_woodfish = 2131296998;
    public static int tv_continue_next = 2131296904;
    public static int ll_theme = 2131296592;
    public static int layout_home_right = 2131296567;
    public static int ll_bg = 2131296580;
    public static int tv_wish_produce_share = 2131296977;
    public static int tv_wish_produce_submit = 2131296978;
    public static int nav1_2_nav2 = 2131296676;
    /**
     * One declaration creates four fields. Each shares the public static int modifiers and has its
     * own initializer.
     */
    public static int iv_recording_play = 2131296536, iv_right_garvonor_tip_arrow = 2131296538, ll_volume_view = 2131296595, tv_subtitle = 2131296953;

    public static int aboutUs = 2131296270;
    /**
     * navigation_create_role_flow_1 and _2 hold consecutive values, 2131296686 and 2131296687,
     * while nav_guide_create_role_navigation, declared between them, holds the lower 2131296678.
     */
    public static int navigation_create_role_flow_1 = 2131296686;
    public static int nav_guide_create_role_navigation = 2131296678;
    public static int navigation_create_role_flow_2 = 2131296687;

    public static int iv_banner_pic_view = 2131296510;
    public static int iv_dialog_bg = 2131296524;
    public static int iv_wf_plus_or_minus = 2131296555;
    public static int ll_chat_pause_stream = 2131296584;
    public static int recyclerView = 2131296728;
    public static int tv_check = 2131296900;
    public static int tv_guide_1_title = 2131296911;
    public static int tv_lection_open = 2131296916;
    public static int tv_share = 2131296951;
    public static int tv_share_lucky_type = 2131296952;
    public static int tv_toast_content = 2131296958;
    public static int tv_wf_score = 2131296967;
    /**
     * tv_wood_fish_wish (2131296984) follows tv_wood_fish_confirm_btn, _subtitle and _tip_content
     * at 2131296981 to 2131296983, in alphabetical name order.
     */
    public static int tv_wood_fish_wish = 2131296984;
    public static int view_daily_share = 2131296993;
}
