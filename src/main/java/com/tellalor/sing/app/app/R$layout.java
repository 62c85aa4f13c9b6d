/*
 * Maps 1123 names to distinct int values that climb by exactly one from the first field,
 * 0x7f0d0000, to the last, 0x7f0d0462. A field's position in the range 0 to 1122 is therefore its
 * value minus 0x7f0d0000. There are no methods, no mutable state and no call order: every member
 * is a compile-time constant read straight off the class. The Java compiler copies such constants
 * into each class that names them, so a changed value reaches callers only after they are
 * recompiled as well.
 */
package com.tellalor.sing.app.app;

/**
 * Being final with only a private constructor, the class can be neither extended nor instantiated
 * from outside, so R$layout.name is the only way to reach a value. Under the Java language rules,
 * reading one of these constant variables does not trigger class initialization. The number is
 * already folded into the reading class, which is why even the class's own static setup would not
 * run on such a read.
 */
public final class R$layout {
  /**
   * Opens the run at 0x7f0d0000, which is 2131558400 in decimal. A decimal id seen in a log maps
   * back to a field by subtracting that base: 2131558445 minus 2131558400 leaves 45, the position
   * of activity_1v1_online_user. The _xpopup_ names come ahead of the abc_ ones because the
   * underscore, character code 95, is below the lowercase letters, which start at 97.
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;

  public static final int _xpopup_adapter_text_match = 0x7f0d0001;

  public static final int _xpopup_attach_impl_list = 0x7f0d0002;

  public static final int _xpopup_attach_popup_view = 0x7f0d0003;

  /**
   * Every field here has the same upper 16 bits, 0x7f0d, so value & 0xFFFF also yields the
   * position. For 0x7f0d0004 that is 4, and value >>> 16 gives 32525 for every field in the class.
   * Either way of finding a position works only while no value outside this span is added.
   */
  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0d0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0d0007;

  public static final int _xpopup_center_impl_list = 0x7f0d0008;

  public static final int _xpopup_center_impl_loading = 0x7f0d0009;

  public static final int _xpopup_center_popup_view = 0x7f0d000a;

  public static final int _xpopup_divider = 0x7f0d000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0d000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

  /**
   * Closes the _xpopup_ group at position 16, so its 17 names hold 0x7f0d0000 through 0x7f0d0010,
   * which is 2131558400 to 2131558416 in decimal. The next name, abc_action_bar_title_item,
   * follows at 0x7f0d0011 with no gap. Each entry in the document sits exactly one above its
   * predecessor.
   */
  public static final int _xpopup_position_popup_view = 0x7f0d0010;

  /**
   * Starts the abc_ names, 28 values from 0x7f0d0011 to 0x7f0d002c (0x2c minus 0x11 plus one).
   * Every value differs from every other, so no two fields here compare equal with ==. A switch
   * using these constants as case labels compiles without a duplicate-label error provided each
   * name is written once.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0011;

  public static final int abc_action_bar_up_container = 0x7f0d0012;

  public static final int abc_action_menu_item_layout = 0x7f0d0013;

  public static final int abc_action_menu_layout = 0x7f0d0014;

  public static final int abc_action_mode_bar = 0x7f0d0015;

  public static final int abc_action_mode_close_item_material = 0x7f0d0016;

  public static final int abc_activity_chooser_view = 0x7f0d0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0019;

  public static final int abc_alert_dialog_material = 0x7f0d001a;

  public static final int abc_alert_dialog_title_material = 0x7f0d001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0d001c;

  public static final int abc_dialog_title_material = 0x7f0d001d;

  public static final int abc_expanded_menu_layout = 0x7f0d001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0d001f;

  public static final int abc_list_menu_item_icon = 0x7f0d0020;

  public static final int abc_list_menu_item_layout = 0x7f0d0021;

  public static final int abc_list_menu_item_radio = 0x7f0d0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0023;

  public static final int abc_popup_menu_item_layout = 0x7f0d0024;

  public static final int abc_screen_content_include = 0x7f0d0025;

  public static final int abc_screen_simple = 0x7f0d0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;

  public static final int abc_screen_toolbar = 0x7f0d0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;

  public static final int abc_search_view = 0x7f0d002a;

  public static final int abc_select_dialog_material = 0x7f0d002b;

  public static final int abc_tooltip = 0x7f0d002c;

  /**
   * Begins the activity_ names, 73 values from 0x7f0d002d to 0x7f0d0075, decimal 2131558445 to
   * 2131558517. This entry precedes activity_account_and_security because the digit 1, code 49,
   * sorts below the letter a, code 97. The name is a legal identifier because it starts with a
   * letter; a name starting with the digit would not compile.
   */
  public static final int activity_1v1_online_user = 0x7f0d002d;

  public static final int activity_account_and_security = 0x7f0d002e;

  public static final int activity_account_login = 0x7f0d002f;

  public static final int activity_add_local_music = 0x7f0d0030;

  public static final int activity_ads = 0x7f0d0031;

  public static final int activity_all_rechange_record = 0x7f0d0032;

  public static final int activity_area_select = 0x7f0d0033;

  public static final int activity_audio_call = 0x7f0d0034;

  public static final int activity_audio_call_finished = 0x7f0d0035;

  public static final int activity_binding_phone_input_code = 0x7f0d0036;

  public static final int activity_binding_phone_num = 0x7f0d0037;

  public static final int activity_bound_phone = 0x7f0d0038;

  public static final int activity_choise_server = 0x7f0d0039;

  public static final int activity_clean_cache = 0x7f0d003a;

  public static final int activity_com_list = 0x7f0d003b;

  public static final int activity_create_group_chat = 0x7f0d003c;

  public static final int activity_diamond_record = 0x7f0d003d;

  public static final int activity_feed = 0x7f0d003e;

  public static final int activity_follow_fans = 0x7f0d003f;

  public static final int activity_follow_me_his = 0x7f0d0040;

  public static final int activity_gold_record = 0x7f0d0041;

  public static final int activity_group_chat_invite = 0x7f0d0042;

  public static final int activity_group_chat_list = 0x7f0d0043;

  public static final int activity_group_info_detail = 0x7f0d0044;

  public static final int activity_guild_invite = 0x7f0d0045;

  public static final int activity_h5_unified_portal = 0x7f0d0046;

  public static final int activity_id_num = 0x7f0d0047;

  public static final int activity_image_view = 0x7f0d0048;

  public static final int activity_image_viewer = 0x7f0d0049;

  public static final int activity_imagepager = 0x7f0d004a;

  public static final int activity_improve_profile = 0x7f0d004b;

  public static final int activity_insufficient_gold = 0x7f0d004c;

  public static final int activity_login_guide = 0x7f0d004d;

  public static final int activity_login_phone_input = 0x7f0d004e;

  public static final int activity_login_phone_input_sms = 0x7f0d004f;

  /**
   * Renaming any field, this one included, breaks every source file that names it when that file
   * is compiled. Code that looks a field up by name through reflection, such as Class.getField,
   * fails only at run time with NoSuchFieldException. Being public is what lets getField see these
   * fields at all.
   */
  public static final int activity_lxy_test = 0x7f0d0050;

  public static final int activity_matisse = 0x7f0d0051;

  public static final int activity_medal = 0x7f0d0052;

  public static final int activity_media_preview = 0x7f0d0053;

  public static final int activity_music = 0x7f0d0054;

  public static final int activity_my_diamond = 0x7f0d0055;

  public static final int activity_my_recharge = 0x7f0d0056;

  public static final int activity_my_wallet = 0x7f0d0057;

  public static final int activity_net_trace_detail_main_layout = 0x7f0d0058;

  public static final int activity_personal_info = 0x7f0d0059;

  public static final int activity_player_toolbar_save = 0x7f0d005a;

  public static final int activity_privacy_setting = 0x7f0d005b;

  public static final int activity_rank = 0x7f0d005c;

  public static final int activity_recharge = 0x7f0d005d;

  public static final int activity_report = 0x7f0d005e;

  public static final int activity_room_black_list = 0x7f0d005f;

  public static final int activity_room_hour_ranking = 0x7f0d0060;

  public static final int activity_search_player = 0x7f0d0061;

  public static final int activity_set_greet = 0x7f0d0062;

  public static final int activity_set_room_name = 0x7f0d0063;

  public static final int activity_setting = 0x7f0d0064;

  public static final int activity_setting_language = 0x7f0d0065;

  public static final int activity_setting_name = 0x7f0d0066;

  public static final int activity_share_facebook = 0x7f0d0067;

  public static final int activity_short_video_player = 0x7f0d0068;

  public static final int activity_sign = 0x7f0d0069;

  public static final int activity_supervision_and_report = 0x7f0d006a;

  public static final int activity_test_lab_main_layout = 0x7f0d006b;

  public static final int activity_top_gift_card = 0x7f0d006c;

  public static final int activity_unlocked_conversation = 0x7f0d006d;

  public static final int activity_video_call = 0x7f0d006e;

  public static final int activity_video_call_finished = 0x7f0d006f;

  public static final int activity_video_chat = 0x7f0d0070;

  public static final int activity_video_cut = 0x7f0d0071;

  public static final int activity_video_picker = 0x7f0d0072;

  public static final int activity_video_publisher = 0x7f0d0073;

  public static final int activity_video_viewer = 0x7f0d0074;

  /**
   * Ends the activity_ names at position 117 (0x75). The adapter_item_ group then continues at 118
   * without a gap. Code that tests membership in a group by a numeric range, for example value >=
   * 0x7f0d002d && value <= 0x7f0d0075, is correct only while these exact bounds hold.
   */
  public static final int activity_vote_record = 0x7f0d0075;

  /**
   * Starts the adapter_item_ names: 8 values, 0x7f0d0076 to 0x7f0d007d, decimal 2131558518 to
   * 2131558525. Because these are constant expressions, any of them can serve where Java demands
   * one, such as an annotation element of type int or a case label. A plain int variable holding
   * the same number cannot serve there.
   */
  public static final int adapter_item_add_to_local = 0x7f0d0076;

  public static final int adapter_item_area_code = 0x7f0d0077;

  public static final int adapter_item_call_insufficient_gold_recharge_list = 0x7f0d0078;

  public static final int adapter_item_gift_recharge = 0x7f0d0079;

  public static final int adapter_item_manager_operation = 0x7f0d007a;

  public static final int adapter_item_my_recharge_list = 0x7f0d007b;

  public static final int adapter_item_online_user = 0x7f0d007c;

  public static final int adapter_item_video_call_recharge_list = 0x7f0d007d;

  /**
   * Starts a stretch of names that mostly stand alone or in pairs, from album_list_item at
   * 0x7f0d007e up to the bubble_ names at 0x7f0d008b. Singletons are numbered in the same single
   * steps as grouped names; position 126 here is 2131558526 in decimal.
   */
  public static final int album_list_item = 0x7f0d007e;

  public static final int app_main_activity = 0x7f0d007f;

  public static final int aty_policy = 0x7f0d0080;

  public static final int audio_call_layout = 0x7f0d0081;

  public static final int banner = 0x7f0d0082;

  public static final int bg_room_vip_layout = 0x7f0d0083;

  public static final int biggift_background_shadowlayout = 0x7f0d0084;

  public static final int biggift_shadowlayout = 0x7f0d0085;

  public static final int billiardsgame_result_layout_main = 0x7f0d0086;

  public static final int black_item = 0x7f0d0087;

  public static final int blt_game_result_item_layout = 0x7f0d0088;

  public static final int blt_game_result_layout = 0x7f0d0089;

  public static final int brvah_quick_view_load_more = 0x7f0d008a;

  /**
   * Starts the bubble_ names, 10 values from 0x7f0d008b to 0x7f0d0094 (positions 139 to 148).
   * Items such as bubble_dialog_details and bubble_item_record_send are adjacent in value only
   * because their names are adjacent in order. No field groups them otherwise.
   */
  public static final int bubble_dialog_details = 0x7f0d008b;

  public static final int bubble_dialog_red_envelope = 0x7f0d008c;

  public static final int bubble_dialog_red_envelope_send = 0x7f0d008d;

  public static final int bubble_fragment_record = 0x7f0d008e;

  public static final int bubble_fragment_red_envelope_receive = 0x7f0d008f;

  public static final int bubble_fragment_red_envelope_result = 0x7f0d0090;

  public static final int bubble_item_effective_time = 0x7f0d0091;

  public static final int bubble_item_receive_result = 0x7f0d0092;

  public static final int bubble_item_record_receive = 0x7f0d0093;

  public static final int bubble_item_record_send = 0x7f0d0094;

  /**
   * Holds position 149 (0x95), between the bubble_ and carrom_ names. Boxed as an Integer, a value
   * this large is not covered by the boxing cache, which only guarantees shared instances for -128
   * to 127. Two boxed copies of the same id must therefore be compared with equals rather than ==.
   */
  public static final int bvp_layout = 0x7f0d0095;

  public static final int carrom_game_model_setting_dialog_layout = 0x7f0d0096;

  public static final int carrom_game_result_item_layout = 0x7f0d0097;

  public static final int carrom_game_result_layout = 0x7f0d0098;

  public static final int change_account_item = 0x7f0d0099;

  public static final int change_account_layout = 0x7f0d009a;

  public static final int change_loading_layout = 0x7f0d009b;

  public static final int chat_activity_icon_list_banner = 0x7f0d009c;

  public static final int chat_input = 0x7f0d009d;

  public static final int chat_personal_info_card_layout = 0x7f0d009e;

  public static final int chat_personal_photo_view = 0x7f0d009f;

  public static final int com_title_bar = 0x7f0d00a0;

  /**
   * Starts the common_ names, 21 values from 0x7f0d00a1 to 0x7f0d00b5, decimal 2131558561 to
   * 2131558581. Integer.hashCode returns the int itself, so these values spread across a hash
   * map's buckets by their own low bits. Those bits differ in every field.
   */
  public static final int common_activity_layout = 0x7f0d00a1;

  public static final int common_activity_main_permission = 0x7f0d00a2;

  public static final int common_button_share_platform = 0x7f0d00a3;

  public static final int common_dialog = 0x7f0d00a4;

  public static final int common_dialog_edittext = 0x7f0d00a5;

  public static final int common_fragment_loading = 0x7f0d00a6;

  public static final int common_item_recyclerview = 0x7f0d00a7;

  public static final int common_nav_top = 0x7f0d00a8;

  public static final int common_normal_color_dialog = 0x7f0d00a9;

  public static final int common_order_skill_text_view = 0x7f0d00aa;

  public static final int common_photo_add_view = 0x7f0d00ab;

  public static final int common_photo_view = 0x7f0d00ac;

  public static final int common_room_float_view = 0x7f0d00ad;

  public static final int common_tips_dialog = 0x7f0d00ae;

  public static final int common_title_bar_transparent = 0x7f0d00af;

  public static final int common_title_bar_transparent_new = 0x7f0d00b0;

  public static final int common_toolbar = 0x7f0d00b1;

  public static final int common_view_empty = 0x7f0d00b2;

  public static final int common_view_loading = 0x7f0d00b3;

  public static final int common_view_retry = 0x7f0d00b4;

  public static final int common_xwebview = 0x7f0d00b5;

  public static final int content_best_friend_detail = 0x7f0d00b6;

  public static final int countdown_dialog = 0x7f0d00b7;

  public static final int custom_dialog = 0x7f0d00b8;

  public static final int custom_select_dialog = 0x7f0d00b9;

  public static final int default_add_layout = 0x7f0d00ba;

  public static final int default_close_layout = 0x7f0d00bb;

  /**
   * Starts the design_ names, 15 values from 0x7f0d00bc to 0x7f0d00ca (positions 188 to 202). The
   * pair design_layout_snackbar and design_layout_snackbar_include shows how shorter names come
   * first: a name that is a prefix of another takes the lower value.
   */
  public static final int design_bottom_navigation_item = 0x7f0d00bc;

  public static final int design_bottom_sheet_dialog = 0x7f0d00bd;

  public static final int design_layout_snackbar = 0x7f0d00be;

  public static final int design_layout_snackbar_include = 0x7f0d00bf;

  public static final int design_layout_tab_icon = 0x7f0d00c0;

  public static final int design_layout_tab_text = 0x7f0d00c1;

  public static final int design_menu_item_action_area = 0x7f0d00c2;

  public static final int design_navigation_item = 0x7f0d00c3;

  public static final int design_navigation_item_header = 0x7f0d00c4;

  public static final int design_navigation_item_separator = 0x7f0d00c5;

  public static final int design_navigation_item_subheader = 0x7f0d00c6;

  public static final int design_navigation_menu = 0x7f0d00c7;

  public static final int design_navigation_menu_item = 0x7f0d00c8;

  public static final int design_text_input_end_icon = 0x7f0d00c9;

  public static final int design_text_input_start_icon = 0x7f0d00ca;

  /**
   * Starts the dialog_ names, 72 values from 0x7f0d00cb to 0x7f0d0112, decimal 2131558603 to
   * 2131558674. The group crosses the 0x00ff-to-0x0100 boundary inside itself, between positions
   * 255 and 256. A range check over the whole group must therefore compare full int values rather
   * than any single byte.
   */
  public static final int dialog_app_review = 0x7f0d00cb;

  public static final int dialog_bind_bd_channel_confirm = 0x7f0d00cc;

  public static final int dialog_binding_success = 0x7f0d00cd;

  public static final int dialog_blt_game_mode = 0x7f0d00ce;

  public static final int dialog_bottom_options = 0x7f0d00cf;

  public static final int dialog_call_tips = 0x7f0d00d0;

  public static final int dialog_certification = 0x7f0d00d1;

  public static final int dialog_certification_new = 0x7f0d00d2;

  public static final int dialog_check_in_success = 0x7f0d00d3;

  public static final int dialog_check_phone_fail = 0x7f0d00d4;

  public static final int dialog_choose_app = 0x7f0d00d5;

  public static final int dialog_cleaning_cache_progress = 0x7f0d00d6;

  public static final int dialog_daily_task_completed = 0x7f0d00d7;

  public static final int dialog_daily_task_reward = 0x7f0d00d8;

  public static final int dialog_delete_message_conversation = 0x7f0d00d9;

  public static final int dialog_eliminate_game_tips = 0x7f0d00da;

  public static final int dialog_first_recharge = 0x7f0d00db;

  public static final int dialog_free_chat = 0x7f0d00dc;

  public static final int dialog_game_match = 0x7f0d00dd;

  public static final int dialog_host_task_completed = 0x7f0d00de;

  public static final int dialog_image_viewer = 0x7f0d00df;

  public static final int dialog_improve_profile_select_country = 0x7f0d00e0;

  public static final int dialog_invite_friend = 0x7f0d00e1;

  public static final int dialog_kick_group_member = 0x7f0d00e2;

  public static final int dialog_lianliankan_game_mode = 0x7f0d00e3;

  public static final int dialog_lianliankan_game_result = 0x7f0d00e4;

  public static final int dialog_ludo_game_mode = 0x7f0d00e5;

  public static final int dialog_mwo_gift_info = 0x7f0d00e6;

  public static final int dialog_my_privilege = 0x7f0d00e7;

  public static final int dialog_newbie_check_in = 0x7f0d00e8;

  public static final int dialog_newbie_task_completed = 0x7f0d00e9;

  /**
   * The trio dialog_normal_tip_no_title, dialog_normal_tip_v2 and dialog_normal_tip_v3 sits at
   * positions 234 to 236. no_title comes first because n, code 110, sorts below v, code 118. v2
   * precedes v3 on the digit alone.
   */
  public static final int dialog_normal_tip_no_title = 0x7f0d00ea;

  public static final int dialog_normal_tip_v2 = 0x7f0d00eb;

  public static final int dialog_normal_tip_v3 = 0x7f0d00ec;

  public static final int dialog_open_treasure_box_result = 0x7f0d00ed;

  public static final int dialog_permission = 0x7f0d00ee;

  public static final int dialog_preview_image_video = 0x7f0d00ef;

  public static final int dialog_progress = 0x7f0d00f0;

  public static final int dialog_punchcard_list = 0x7f0d00f1;

  public static final int dialog_punishment = 0x7f0d00f2;

  public static final int dialog_recharge_issue = 0x7f0d00f3;

  public static final int dialog_record_voice = 0x7f0d00f4;

  public static final int dialog_room_chat_input = 0x7f0d00f5;

  public static final int dialog_room_first_recharge = 0x7f0d00f6;

  public static final int dialog_room_fortune_bag_effective_time = 0x7f0d00f7;

  public static final int dialog_room_fortune_record = 0x7f0d00f8;

  public static final int dialog_room_gold_score_counter = 0x7f0d00f9;

  public static final int dialog_room_greet_setting_tip = 0x7f0d00fa;

  public static final int dialog_room_hour_rank_rules = 0x7f0d00fb;

  public static final int dialog_room_magic_cube = 0x7f0d00fc;

  public static final int dialog_room_mic_manage = 0x7f0d00fd;

  public static final int dialog_room_pk_setting = 0x7f0d00fe;

  /**
   * Position 255 (0xff), the last whose position fits in one unsigned byte. The next field is at
   * 256, and casting that position with (byte) gives 0, so a byte-sized store would collide it
   * with the very first field. A signed byte already fails above 127: position 200 casts to -56.
   */
  public static final int dialog_room_score_counter_select_time = 0x7f0d00ff;

  public static final int dialog_room_send_fortune_bag = 0x7f0d0100;

  public static final int dialog_room_theme_v2 = 0x7f0d0101;

  public static final int dialog_run_magic_cube = 0x7f0d0102;

  public static final int dialog_select_kick_out_time = 0x7f0d0103;

  public static final int dialog_send_gifts_unlock_chat = 0x7f0d0104;

  public static final int dialog_send_pay_image_video = 0x7f0d0105;

  public static final int dialog_sud_billiard_game_mode = 0x7f0d0106;

  public static final int dialog_sud_game_prop_store = 0x7f0d0107;

  public static final int dialog_sud_game_tips = 0x7f0d0108;

  public static final int dialog_unlocked_privileges = 0x7f0d0109;

  public static final int dialog_update_country = 0x7f0d010a;

  public static final int dialog_user_avatar = 0x7f0d010b;

  public static final int dialog_video_chat = 0x7f0d010c;

  public static final int dialog_video_chat_recharge = 0x7f0d010d;

  public static final int dialog_video_viewer = 0x7f0d010e;

  public static final int dialog_vip_level_down_pre_notify = 0x7f0d010f;

  public static final int dialog_vip_update_birthday_tips = 0x7f0d0110;

  public static final int dialog_write_wisher = 0x7f0d0111;

  public static final int dialog_zone_video_list = 0x7f0d0112;

  /**
   * Position 275 (0x113), decimal 2131558675, a single short name between the dialog_ and draw_
   * groups. The value lies far below 0x80000000, as does every value here, so every field is
   * positive. Comparing them as signed ints gives the same order as comparing their hex forms.
   */
  public static final int dot = 0x7f0d0113;

  public static final int draw_no_result_layout = 0x7f0d0114;

  public static final int draw_setting_layout = 0x7f0d0115;

  public static final int egg_hammer_dialog = 0x7f0d0116;

  public static final int egg_rank = 0x7f0d0117;

  public static final int egg_rank_item = 0x7f0d0118;

  public static final int egg_rule_desc_view_layout = 0x7f0d0119;

  public static final int egg_wealth_desc_view_layout = 0x7f0d011a;

  public static final int eliminate_game_model_setting_dialog_layout = 0x7f0d011b;

  public static final int eliminate_game_result_item_layout = 0x7f0d011c;

  public static final int eliminate_game_result_layout = 0x7f0d011d;

  public static final int emoji_layout = 0x7f0d011e;

  public static final int enhance_tab_layout = 0x7f0d011f;

  public static final int fast_reply_tag_item = 0x7f0d0120;

  public static final int feedback_photo_add_view = 0x7f0d0121;

  public static final int follow_enter_factory = 0x7f0d0122;

  public static final int follow_main_fragment = 0x7f0d0123;

  public static final int footer_view = 0x7f0d0124;

  /**
   * Starts the fragment_ names, 51 values from 0x7f0d0125 to 0x7f0d0157, decimal 2131558693 to
   * 2131558743. The difference between any two values in the class is at most 1122, so subtracting
   * one from another never overflows an int.
   */
  public static final int fragment_close_room = 0x7f0d0125;

  public static final int fragment_create_room = 0x7f0d0126;

  public static final int fragment_emoji = 0x7f0d0127;

  public static final int fragment_entertainment = 0x7f0d0128;

  public static final int fragment_follow_me_his = 0x7f0d0129;

  public static final int fragment_gender_choice = 0x7f0d012a;

  public static final int fragment_gift_recharge = 0x7f0d012b;

  public static final int fragment_group_chat = 0x7f0d012c;

  public static final int fragment_h5_game_webview = 0x7f0d012d;

  public static final int fragment_hall = 0x7f0d012e;

  public static final int fragment_hall_fake_tab = 0x7f0d012f;

  public static final int fragment_hall_multi_tab = 0x7f0d0130;

  public static final int fragment_hall_multi_tab_new = 0x7f0d0131;

  public static final int fragment_hall_new = 0x7f0d0132;

  /**
   * fragment_hall_new precedes fragment_hall_new_bak, which precedes fragment_hall_simple_tab, at
   * positions 306 to 308. The shorter name sorts first, and n, code 110, sorts below s, code 115.
   * A new name inserted between them would need a value none of these already uses.
   */
  public static final int fragment_hall_new_bak = 0x7f0d0133;

  public static final int fragment_hall_simple_tab = 0x7f0d0134;

  public static final int fragment_hall_simple_tab_new = 0x7f0d0135;

  public static final int fragment_head_line = 0x7f0d0136;

  public static final int fragment_home = 0x7f0d0137;

  public static final int fragment_home_game = 0x7f0d0138;

  public static final int fragment_hour_ranking = 0x7f0d0139;

  public static final int fragment_input_room_password = 0x7f0d013a;

  public static final int fragment_latest_list_item = 0x7f0d013b;

  public static final int fragment_magic_cube_home = 0x7f0d013c;

  public static final int fragment_magic_cube_lucky_ranking = 0x7f0d013d;

  public static final int fragment_magic_cube_my_record = 0x7f0d013e;

  public static final int fragment_magic_cube_rules_desc = 0x7f0d013f;

  public static final int fragment_manager_operation = 0x7f0d0140;

  public static final int fragment_match_invite = 0x7f0d0141;

  public static final int fragment_media_selection = 0x7f0d0142;

  public static final int fragment_mine = 0x7f0d0143;

  public static final int fragment_msg = 0x7f0d0144;

  public static final int fragment_noble_id = 0x7f0d0145;

  public static final int fragment_online_user_list = 0x7f0d0146;

  public static final int fragment_preview_item = 0x7f0d0147;

  public static final int fragment_rank_room = 0x7f0d0148;

  public static final int fragment_room_fortune_bag_receive = 0x7f0d0149;

  public static final int fragment_room_fortune_bag_record = 0x7f0d014a;

  public static final int fragment_room_fortune_bag_result = 0x7f0d014b;

  public static final int fragment_room_game_list = 0x7f0d014c;

  public static final int fragment_room_info = 0x7f0d014d;

  public static final int fragment_room_pk_mode_onlineuser_list_dialog = 0x7f0d014e;

  public static final int fragment_room_setting = 0x7f0d014f;

  public static final int fragment_room_user_and_rank = 0x7f0d0150;

  public static final int fragment_setting_room_password = 0x7f0d0151;

  public static final int fragment_supervision_and_report_step1 = 0x7f0d0152;

  public static final int fragment_supervision_and_report_step2 = 0x7f0d0153;

  public static final int fragment_union_webview = 0x7f0d0154;

  public static final int fragment_user_info_card = 0x7f0d0155;

  public static final int fragment_video = 0x7f0d0156;

  public static final int fragment_webview = 0x7f0d0157;

  public static final int friend_dialog = 0x7f0d0158;

  public static final int friend_history_list = 0x7f0d0159;

  public static final int fsm_mgp_game_loading_layout = 0x7f0d015a;

  public static final int fsm_mgp_game_running_sud_test_logo = 0x7f0d015b;

  public static final int game_result_player_item_layout = 0x7f0d015c;

  /**
   * Starts the gift_ names, 32 values from 0x7f0d015d to 0x7f0d017c (positions 349 to 380).
   * gift_display_view and gift_display_view_layout are separate fields with values one apart,
   * 0x7f0d016a and 0x7f0d016b. Passing the wrong one yields a different id with no compile-time
   * error.
   */
  public static final int gift_activity_notice_card = 0x7f0d015d;

  public static final int gift_anim_container_layout = 0x7f0d015e;

  public static final int gift_barrage_track = 0x7f0d015f;

  public static final int gift_bijou_grid_item = 0x7f0d0160;

  public static final int gift_bijou_item_view = 0x7f0d0161;

  public static final int gift_bill_item = 0x7f0d0162;

  public static final int gift_bill_layout = 0x7f0d0163;

  public static final int gift_black_glod_track_layout = 0x7f0d0164;

  public static final int gift_black_gold_container_layout = 0x7f0d0165;

  public static final int gift_chat_treasure_box = 0x7f0d0166;

  public static final int gift_dialog_buy_gift = 0x7f0d0167;

  public static final int gift_dialog_exchange = 0x7f0d0168;

  public static final int gift_display_property_view_layout = 0x7f0d0169;

  public static final int gift_display_view = 0x7f0d016a;

  public static final int gift_display_view_layout = 0x7f0d016b;

  public static final int gift_distribute_layout = 0x7f0d016c;

  public static final int gift_gift_love = 0x7f0d016d;

  public static final int gift_grid_item = 0x7f0d016e;

  public static final int gift_grid_item_view = 0x7f0d016f;

  public static final int gift_guide_layout = 0x7f0d0170;

  public static final int gift_name_item = 0x7f0d0171;

  public static final int gift_name_pop_custom = 0x7f0d0172;

  public static final int gift_notice_input_dialog = 0x7f0d0173;

  public static final int gift_num_list_item = 0x7f0d0174;

  public static final int gift_num_list_layout = 0x7f0d0175;

  public static final int gift_receiver_item_view = 0x7f0d0176;

  public static final int gift_receiver_select_view_layout = 0x7f0d0177;

  public static final int gift_send_pre_dialog = 0x7f0d0178;

  public static final int gift_send_view_layout = 0x7f0d0179;

  public static final int gift_track_layout = 0x7f0d017a;

  public static final int gift_view_notice_barrage = 0x7f0d017b;

  public static final int gift_view_notice_track = 0x7f0d017c;

  public static final int greet_item_language_layout = 0x7f0d017d;

  public static final int greet_item_layout = 0x7f0d017e;

  public static final int group_menu_popupwindow = 0x7f0d017f;

  /**
   * Starts the gv_palyer_item names, 11 values from 0x7f0d0180 to 0x7f0d018a. The bare name takes
   * the lowest value, and its suffixed forms follow in suffix order, auction_mode through
   * tab_game_mode_host. Callers must use the spelling exactly as written here, since a corrected
   * spelling names no field.
   */
  public static final int gv_palyer_item = 0x7f0d0180;

  public static final int gv_palyer_item_auction_mode = 0x7f0d0181;

  public static final int gv_palyer_item_pk_mode = 0x7f0d0182;

  public static final int gv_palyer_item_pk_mode_host = 0x7f0d0183;

  public static final int gv_palyer_item_small = 0x7f0d0184;

  public static final int gv_palyer_item_star_mode = 0x7f0d0185;

  public static final int gv_palyer_item_star_mode_game_mode = 0x7f0d0186;

  public static final int gv_palyer_item_star_mode_host = 0x7f0d0187;

  public static final int gv_palyer_item_sud_game_mode = 0x7f0d0188;

  public static final int gv_palyer_item_tab_game_mode = 0x7f0d0189;

  public static final int gv_palyer_item_tab_game_mode_host = 0x7f0d018a;

  /**
   * Starts the hall_ names, 85 values from 0x7f0d018b to 0x7f0d01df, decimal 2131558795 to
   * 2131558879. This is the second largest prefix group after room_. The hall_card_ names form a
   * contiguous block within it.
   */
  public static final int hall_activity_gift_secondlevel = 0x7f0d018b;

  public static final int hall_activity_hall = 0x7f0d018c;

  public static final int hall_activity_nearby = 0x7f0d018d;

  public static final int hall_activity_order_user = 0x7f0d018e;

  public static final int hall_activity_rank_rich = 0x7f0d018f;

  public static final int hall_activity_rankfragment = 0x7f0d0190;

  public static final int hall_activity_search_room_or_friend = 0x7f0d0191;

  public static final int hall_activity_star = 0x7f0d0192;

  public static final int hall_bottom_view = 0x7f0d0193;

  public static final int hall_broadcast_scroll = 0x7f0d0194;

  /**
   * Starts the hall_card_ block inside hall_, 46 values from 0x7f0d0195 to 0x7f0d01c2 (positions
   * 405 to 450). The block is contiguous because every hall_card_ name sorts between
   * hall_bottom_view and hall_charm_rank_head. It shares its value space with the surrounding
   * hall_ names.
   */
  public static final int hall_card_activity = 0x7f0d0195;

  public static final int hall_card_banner = 0x7f0d0196;

  /**
   * hall_card_banner02 (0x197) precedes hall_card_banner02_layout (0x198), which precedes
   * hall_card_banner_layout (0x199). The digit 0, code 48, sorts below the underscore, code 95, so
   * banner02 names come before banner_ names. Each still differs from its neighbour by exactly
   * one.
   */
  public static final int hall_card_banner02 = 0x7f0d0197;

  public static final int hall_card_banner02_layout = 0x7f0d0198;

  public static final int hall_card_banner_layout = 0x7f0d0199;

  public static final int hall_card_broadcast_danmu = 0x7f0d019a;

  public static final int hall_card_broadcast_scroll = 0x7f0d019b;

  public static final int hall_card_common = 0x7f0d019c;

  public static final int hall_card_common_label = 0x7f0d019d;

  public static final int hall_card_item_activity = 0x7f0d019e;

  public static final int hall_card_item_banner2p = 0x7f0d019f;

  public static final int hall_card_item_banner3p = 0x7f0d01a0;

  public static final int hall_card_item_banner_matrix24_inner = 0x7f0d01a1;

  public static final int hall_card_item_banner_matrix24_slide = 0x7f0d01a2;

  public static final int hall_card_item_broadcast_danmu = 0x7f0d01a3;

  public static final int hall_card_item_broadcast_scroll = 0x7f0d01a4;

  public static final int hall_card_item_event = 0x7f0d01a5;

  public static final int hall_card_item_gird_staggered = 0x7f0d01a6;

  public static final int hall_card_item_list_user_skill = 0x7f0d01a7;

  public static final int hall_card_item_near_empty = 0x7f0d01a8;

  public static final int hall_card_item_nearby = 0x7f0d01a9;

  public static final int hall_card_item_onkey_focus = 0x7f0d01aa;

  public static final int hall_card_item_order = 0x7f0d01ab;

  public static final int hall_card_item_order2p = 0x7f0d01ac;

  public static final int hall_card_item_order3p = 0x7f0d01ad;

  public static final int hall_card_item_player3p = 0x7f0d01ae;

  public static final int hall_card_item_room2p = 0x7f0d01af;

  public static final int hall_card_item_room2p_small = 0x7f0d01b0;

  public static final int hall_card_item_room3p = 0x7f0d01b1;

  public static final int hall_card_item_room3p_small = 0x7f0d01b2;

  public static final int hall_card_item_room_list_slide = 0x7f0d01b3;

  public static final int hall_card_item_room_list_slide_inner = 0x7f0d01b4;

  public static final int hall_card_list_item_1 = 0x7f0d01b5;

  public static final int hall_card_list_item_2 = 0x7f0d01b6;

  public static final int hall_card_list_item_3 = 0x7f0d01b7;

  public static final int hall_card_list_player_style = 0x7f0d01b8;

  public static final int hall_card_more = 0x7f0d01b9;

  public static final int hall_card_no_data = 0x7f0d01ba;

  public static final int hall_card_rank_item = 0x7f0d01bb;

  public static final int hall_card_rank_top_imageview = 0x7f0d01bc;

  public static final int hall_card_rank_viewgroup = 0x7f0d01bd;

  public static final int hall_card_rank_viewgroup_new = 0x7f0d01be;

  /**
   * The hall_card_router names take positions 447 to 449 (0x1bf to 0x1c1): the bare form first,
   * then _search, then _small. The block closes with hall_card_rv at 450. Code that stores a
   * position as a Java short, range -32768 to 32767, keeps every position in the class since the
   * largest is 1122.
   */
  public static final int hall_card_router = 0x7f0d01bf;

  public static final int hall_card_router_search = 0x7f0d01c0;

  public static final int hall_card_router_small = 0x7f0d01c1;

  public static final int hall_card_rv = 0x7f0d01c2;

  public static final int hall_charm_rank_head = 0x7f0d01c3;

  public static final int hall_dialog_room_guide = 0x7f0d01c4;

  public static final int hall_dispatch_order_push = 0x7f0d01c5;

  public static final int hall_dynamic_view = 0x7f0d01c6;

  public static final int hall_fragment_find_house = 0x7f0d01c7;

  public static final int hall_gift_rank_head = 0x7f0d01c8;

  public static final int hall_gift_rankhead_secondlevel = 0x7f0d01c9;

  public static final int hall_hottest_view = 0x7f0d01ca;

  public static final int hall_item_new_content = 0x7f0d01cb;

  public static final int hall_order_dialog_sexy = 0x7f0d01cc;

  public static final int hall_order_send_type_item = 0x7f0d01cd;

  public static final int hall_page_order_voice = 0x7f0d01ce;

  public static final int hall_page_toolbar_view = 0x7f0d01cf;

  public static final int hall_page_toolbar_view_paopao = 0x7f0d01d0;

  public static final int hall_rank_gift_item = 0x7f0d01d1;

  public static final int hall_rank_gift_secondlevel_item = 0x7f0d01d2;

  public static final int hall_rank_gift_star = 0x7f0d01d3;

  public static final int hall_rank_order_head = 0x7f0d01d4;

  public static final int hall_rank_top_one_head_item = 0x7f0d01d5;

  public static final int hall_rank_top_one_star_head_item = 0x7f0d01d6;

  public static final int hall_recommand_item = 0x7f0d01d7;

  public static final int hall_room_activity = 0x7f0d01d8;

  public static final int hall_search_list_item = 0x7f0d01d9;

  public static final int hall_search_room_list_item = 0x7f0d01da;

  public static final int hall_sub_page_toolbar_view = 0x7f0d01db;

  public static final int hall_update_content = 0x7f0d01dc;

  public static final int hall_wealth_charm_rank_head_item = 0x7f0d01dd;

  public static final int hall_wealth_rank_head = 0x7f0d01de;

  public static final int hall_young_mode_view = 0x7f0d01df;

  public static final int history_list_item = 0x7f0d01e0;

  public static final int home_main_spot_main_layout = 0x7f0d01e1;

  public static final int home_spot_item_people_layout = 0x7f0d01e2;

  public static final int home_spot_item_people_space_bg_img = 0x7f0d01e3;

  public static final int home_spot_item_room_layout = 0x7f0d01e4;

  /**
   * Starts the im_ names, 38 values from 0x7f0d01e5 to 0x7f0d020a (positions 485 to 522). The next
   * names, image_share_view and include_pickerview_topbar, follow at 523 and 524. im_ sorts ahead
   * of image_ because the underscore, code 95, is below the letter a, code 97.
   */
  public static final int im_activity = 0x7f0d01e5;

  public static final int im_activity_chat_big_image = 0x7f0d01e6;

  public static final int im_activity_image_preview = 0x7f0d01e7;

  public static final int im_chat_user_sex_layout = 0x7f0d01e8;

  public static final int im_common_activity = 0x7f0d01e9;

  public static final int im_common_fragment = 0x7f0d01ea;

  public static final int im_confirm_dialog = 0x7f0d01eb;

  public static final int im_delete_dialog = 0x7f0d01ec;

  public static final int im_dialog_fragment = 0x7f0d01ed;

  public static final int im_dialog_imfragment = 0x7f0d01ee;

  public static final int im_divider_item_layout = 0x7f0d01ef;

  public static final int im_fragment_chat_new = 0x7f0d01f0;

  public static final int im_fragment_chat_toolbar = 0x7f0d01f1;

  public static final int im_fragment_fans = 0x7f0d01f2;

  public static final int im_fragment_friend = 0x7f0d01f3;

  public static final int im_fragment_message = 0x7f0d01f4;

  public static final int im_fragment_message_v2 = 0x7f0d01f5;

  public static final int im_fragment_visit_record = 0x7f0d01f6;

  public static final int im_item_gift_image_message = 0x7f0d01f7;

  public static final int im_item_group_chat_message = 0x7f0d01f8;

  public static final int im_item_message = 0x7f0d01f9;

  public static final int im_item_message_recyclerview = 0x7f0d01fa;

  public static final int im_item_order_skill = 0x7f0d01fb;

  public static final int im_item_video_message = 0x7f0d01fc;

  public static final int im_item_visit_record = 0x7f0d01fd;

  public static final int im_main_dialog_fragment = 0x7f0d01fe;

  public static final int im_main_fragment = 0x7f0d01ff;

  public static final int im_message_greet_fragment_layout = 0x7f0d0200;

  public static final int im_message_greet_layout = 0x7f0d0201;

  public static final int im_message_help_fragment = 0x7f0d0202;

  public static final int im_message_item_inroom = 0x7f0d0203;

  public static final int im_message_item_sort = 0x7f0d0204;

  public static final int im_message_my_friend_list_item = 0x7f0d0205;

  public static final int im_people_item_layout = 0x7f0d0206;

  public static final int im_search_fragment = 0x7f0d0207;

  public static final int im_title_item_layout = 0x7f0d0208;

  public static final int im_video_viewer_layout = 0x7f0d0209;

  public static final int im_voice_record_layout = 0x7f0d020a;

  public static final int image_share_view = 0x7f0d020b;

  public static final int include_pickerview_topbar = 0x7f0d020c;

  public static final int invite_bill_item = 0x7f0d020d;

  public static final int invite_user_call_float_view_layout = 0x7f0d020e;

  /**
   * Starts the item_ names, 84 values from 0x7f0d020f to 0x7f0d0262, decimal 2131558927 to
   * 2131559010. item_1v1_online_user_list leads the group because its digit sorts below every
   * letter. item_zone_video_list_upload_video closes it.
   */
  public static final int item_1v1_online_user_list = 0x7f0d020f;

  public static final int item_app_upgrade_dialog_content_list = 0x7f0d0210;

  public static final int item_auction_invite_list = 0x7f0d0211;

  public static final int item_auction_ranking_list = 0x7f0d0212;

  public static final int item_bottom_bar = 0x7f0d0213;

  public static final int item_call_recommend_tips_message = 0x7f0d0214;

  public static final int item_chat_activity_icon_list = 0x7f0d0215;

  public static final int item_conversation = 0x7f0d0216;

  public static final int item_country = 0x7f0d0217;

  public static final int item_daily_task_reward_desc_list = 0x7f0d0218;

  public static final int item_feedback_pic = 0x7f0d0219;

  public static final int item_follow_me_his_list = 0x7f0d021a;

  public static final int item_game_room_list = 0x7f0d021b;

  public static final int item_game_room_list_footer = 0x7f0d021c;

  public static final int item_group_chat_invite_list = 0x7f0d021d;

  public static final int item_group_chat_list = 0x7f0d021e;

  public static final int item_group_chat_member_list = 0x7f0d021f;

  public static final int item_h5_unified_portal = 0x7f0d0220;

  public static final int item_home_game_type_list = 0x7f0d0221;

  public static final int item_im_common_tips_message = 0x7f0d0222;

  public static final int item_im_gift_message = 0x7f0d0223;

  public static final int item_im_groupchat_invite_message = 0x7f0d0224;

  public static final int item_im_guild_invite_message = 0x7f0d0225;

  public static final int item_im_h5_content_message = 0x7f0d0226;

  public static final int item_im_image_message = 0x7f0d0227;

  public static final int item_im_pay_image_message = 0x7f0d0228;

  public static final int item_im_pay_video_message = 0x7f0d0229;

  public static final int item_im_room_invite_message = 0x7f0d022a;

  public static final int item_im_sudgame_invite_message = 0x7f0d022b;

  public static final int item_im_text_message = 0x7f0d022c;

  public static final int item_im_tips = 0x7f0d022d;

  public static final int item_im_video_call_message = 0x7f0d022e;

  public static final int item_im_video_message = 0x7f0d022f;

  public static final int item_im_voice_call_message = 0x7f0d0230;

  public static final int item_im_voice_message = 0x7f0d0231;

  public static final int item_invite_friend_list = 0x7f0d0232;

  public static final int item_invite_guild_list = 0x7f0d0233;

  public static final int item_llk_game_result_list = 0x7f0d0234;

  public static final int item_login_more = 0x7f0d0235;

  public static final int item_ludo_game_chess_count_list = 0x7f0d0236;

  public static final int item_ludo_game_format_list = 0x7f0d0237;

  public static final int item_magic_cube_gift_display_list = 0x7f0d0238;

  public static final int item_magic_cube_lucky_ranking_list = 0x7f0d0239;

  public static final int item_magic_cube_my_record_list = 0x7f0d023a;

  public static final int item_magic_cube_my_record_sub_list = 0x7f0d023b;

  public static final int item_magic_cube_rewards_list = 0x7f0d023c;

  public static final int item_magic_cube_rule_desc_gift_display_list = 0x7f0d023d;

  public static final int item_mic_manage_current_queue_list = 0x7f0d023e;

  public static final int item_mic_manage_seat_list = 0x7f0d023f;

  public static final int item_micseatselection = 0x7f0d0240;

  public static final int item_newbie_daily_checkin_rewards_list = 0x7f0d0241;

  /**
   * item_newbie_daily_checkin_rewards_list_final_day sits at 0x242, directly after
   * item_newbie_daily_checkin_rewards_list at 0x241. A name extending another always takes the
   * next higher value in such pairs here. Swapping the two at a call site changes the id by
   * exactly one.
   */
  public static final int item_newbie_daily_checkin_rewards_list_final_day = 0x7f0d0242;

  public static final int item_option_textview = 0x7f0d0243;

  public static final int item_pager_im_chat_image = 0x7f0d0244;

  public static final int item_pager_im_chat_pay_image = 0x7f0d0245;

  public static final int item_pager_im_chat_pay_video = 0x7f0d0246;

  public static final int item_pager_im_chat_video = 0x7f0d0247;

  public static final int item_pager_image = 0x7f0d0248;

  public static final int item_pager_preview_image = 0x7f0d0249;

  public static final int item_pager_preview_video = 0x7f0d024a;

  public static final int item_pk_room_online_user_list = 0x7f0d024b;

  public static final int item_played_game_his = 0x7f0d024c;

  public static final int item_punch_card_list = 0x7f0d024d;

  public static final int item_report_type_list = 0x7f0d024e;

  public static final int item_room_activity_icon_list = 0x7f0d024f;

  public static final int item_room_fortune_bg_receive_result = 0x7f0d0250;

  public static final int item_room_fortune_record_receive = 0x7f0d0251;

  public static final int item_room_fortune_record_send = 0x7f0d0252;

  public static final int item_room_hour_ranking = 0x7f0d0253;

  public static final int item_room_hour_ranking_list = 0x7f0d0254;

  public static final int item_room_hour_ranking_no1 = 0x7f0d0255;

  public static final int item_room_hour_ranking_rules = 0x7f0d0256;

  public static final int item_room_theme = 0x7f0d0257;

  public static final int item_room_theme_v2 = 0x7f0d0258;

  public static final int item_select_kick_out_time = 0x7f0d0259;

  public static final int item_send_gift_unlock_chat_gift_list = 0x7f0d025a;

  public static final int item_sud_game_prop_store_list = 0x7f0d025b;

  public static final int item_third_login_method = 0x7f0d025c;

  public static final int item_user_center_list_normal = 0x7f0d025d;

  public static final int item_user_center_list_vip = 0x7f0d025e;

  public static final int item_vc_send_gift = 0x7f0d025f;

  public static final int item_zone_video_list = 0x7f0d0260;

  public static final int item_zone_video_list_dialog = 0x7f0d0261;

  public static final int item_zone_video_list_upload_video = 0x7f0d0262;

  public static final int launch_vote_controller = 0x7f0d0263;

  /**
   * Starts the layout_ names, 81 values from 0x7f0d0264 to 0x7f0d02b4, decimal 2131559012 to
   * 2131559092. Value 0x7f0d0263 (launch_vote_controller) sits right before, so the layout_ range
   * check is 0x7f0d0264 through 0x7f0d02b4 inclusive.
   */
  public static final int layout_act_treasure_box = 0x7f0d0264;

  public static final int layout_all_recharge_record_item = 0x7f0d0265;

  public static final int layout_auction_invite_dialog = 0x7f0d0266;

  public static final int layout_auction_level_milestone = 0x7f0d0267;

  public static final int layout_auction_mode_chairview = 0x7f0d0268;

  public static final int layout_auction_mode_level_progress_view = 0x7f0d0269;

  public static final int layout_auction_mode_level_progress_view_v2 = 0x7f0d026a;

  public static final int layout_auction_mode_ranking_view = 0x7f0d026b;

  public static final int layout_auction_relation_dialog = 0x7f0d026c;

  public static final int layout_auction_relation_dialog_item = 0x7f0d026d;

  public static final int layout_banner = 0x7f0d026e;

  public static final int layout_banner_webview = 0x7f0d026f;

  public static final int layout_basepickerview = 0x7f0d0270;

  public static final int layout_call_tips_banner_item = 0x7f0d0271;

  public static final int layout_chat_income_view = 0x7f0d0272;

  public static final int layout_egg_dialog = 0x7f0d0273;

  public static final int layout_emoji_item = 0x7f0d0274;

  public static final int layout_empty_view = 0x7f0d0275;

  public static final int layout_expression = 0x7f0d0276;

  public static final int layout_floating_chat_income_view = 0x7f0d0277;

  public static final int layout_floating_new_case_view = 0x7f0d0278;

  public static final int layout_free_call_tips_popup = 0x7f0d0279;

  public static final int layout_game_2_armies_battle_chair_view = 0x7f0d027a;

  public static final int layout_group_chat_invite_message_view = 0x7f0d027b;

  public static final int layout_guild_invite_message_view = 0x7f0d027c;

  public static final int layout_input_sms_verification_code = 0x7f0d027d;

  /**
   * Position 638 (0x27e), decimal 2131559038. An int[] of length 1123 can hold one slot per field,
   * indexed by value minus 0x7f0d0000; this field's slot is 638. Any value outside 0x7f0d0000 to
   * 0x7f0d0462 would index out of bounds and throw ArrayIndexOutOfBoundsException.
   */
  public static final int layout_jq_gift_anim_view = 0x7f0d027e;

  public static final int layout_jq_home_refresh_footer = 0x7f0d027f;

  public static final int layout_jq_ratingbar = 0x7f0d0280;

  public static final int layout_left_voice_message_view = 0x7f0d0281;

  public static final int layout_loading_dialog = 0x7f0d0282;

  public static final int layout_login_loading_dialog = 0x7f0d0283;

  public static final int layout_lucky_gift_reward_marquee = 0x7f0d0284;

  public static final int layout_lucky_gift_reward_view = 0x7f0d0285;

  public static final int layout_ludo_game_chess_count = 0x7f0d0286;

  public static final int layout_medal_look = 0x7f0d0287;

  public static final int layout_mic_manage_my_mic_queue_info = 0x7f0d0288;

  public static final int layout_mic_random_numbers_view = 0x7f0d0289;

  public static final int layout_mic_status = 0x7f0d028a;

  public static final int layout_mic_status_auction_mode = 0x7f0d028b;

  public static final int layout_mic_status_tab_game_mode = 0x7f0d028c;

  public static final int layout_my_privilege_head_frame_list_item = 0x7f0d028d;

  public static final int layout_my_privilege_list_item = 0x7f0d028e;

  public static final int layout_my_privilege_tab_item = 0x7f0d028f;

  public static final int layout_new_case_view = 0x7f0d0290;

  public static final int layout_order_info = 0x7f0d0291;

  public static final int layout_pk_mode_chairview = 0x7f0d0292;

  public static final int layout_pk_progress_view = 0x7f0d0293;

  public static final int layout_privilege_head_view = 0x7f0d0294;

  public static final int layout_prop_receiver_item_view = 0x7f0d0295;

  public static final int layout_punch_card_room_flowing_banner = 0x7f0d0296;

  public static final int layout_punchcard_medal = 0x7f0d0297;

  public static final int layout_record_voice_status = 0x7f0d0298;

  public static final int layout_report_photo_add_view = 0x7f0d0299;

  public static final int layout_report_photo_view = 0x7f0d029a;

  public static final int layout_right_voice_message_view = 0x7f0d029b;

  public static final int layout_room_chat_input_emoji_tab_item = 0x7f0d029c;

  public static final int layout_room_chat_union_info_view = 0x7f0d029d;

  public static final int layout_room_hour_ranking_tab_text = 0x7f0d029e;

  public static final int layout_room_invite_message_view = 0x7f0d029f;

  public static final int layout_room_online_list_union_info_view = 0x7f0d02a0;

  public static final int layout_select_all_receiver_popup_window = 0x7f0d02a1;

  public static final int layout_send_gift_combo_view = 0x7f0d02a2;

  public static final int layout_send_sud_game_prop_view = 0x7f0d02a3;

  public static final int layout_star_mode_chairview = 0x7f0d02a4;

  public static final int layout_star_mode_chairview_game_mode = 0x7f0d02a5;

  public static final int layout_sud_game_mode_chairview = 0x7f0d02a6;

  public static final int layout_sud_game_prop_receiver_select_view = 0x7f0d02a7;

  public static final int layout_sud_game_seat_view = 0x7f0d02a8;

  public static final int layout_union_info_view = 0x7f0d02a9;

  public static final int layout_user_pretty_id_view = 0x7f0d02aa;

  public static final int layout_user_pretty_id_view_room_chat = 0x7f0d02ab;

  public static final int layout_vip_enter_room_flowing_banner = 0x7f0d02ac;

  public static final int layout_vip_level_upgrade_marquee = 0x7f0d02ad;

  public static final int layout_vip_online_marquee = 0x7f0d02ae;

  public static final int layout_voice_info_view = 0x7f0d02af;

  public static final int layout_wallet_diamond_record_item = 0x7f0d02b0;

  public static final int layout_wallet_gold_record_item = 0x7f0d02b1;

  public static final int layout_wallet_gold_record_item_head = 0x7f0d02b2;

  public static final int layout_wh_loading_dialog = 0x7f0d02b3;

  public static final int layout_zone_video_list = 0x7f0d02b4;

  public static final int list_foot = 0x7f0d02b5;

  public static final int locked_user_message_list_main_layout = 0x7f0d02b6;

  public static final int login_common_nav = 0x7f0d02b7;

  public static final int login_loading = 0x7f0d02b8;

  public static final int ludogame_result_layout_main = 0x7f0d02b9;

  /**
   * Starts the m3_ names, 4 values from 0x7f0d02ba to 0x7f0d02bd. They precede
   * main_page_banner_item at 0x2be because the digit 3, code 51, sorts below the letter a, code
   * 97. The comparison is decided at the second character.
   */
  public static final int m3_alert_dialog = 0x7f0d02ba;

  public static final int m3_alert_dialog_actions = 0x7f0d02bb;

  public static final int m3_alert_dialog_title = 0x7f0d02bc;

  public static final int m3_auto_complete_simple_item = 0x7f0d02bd;

  public static final int main_page_banner_item = 0x7f0d02be;

  public static final int main_page_banner_item_webview = 0x7f0d02bf;

  public static final int make_order_price_item = 0x7f0d02c0;

  public static final int make_order_type_item = 0x7f0d02c1;

  /**
   * Starts the material_ names, 14 values from 0x7f0d02c2 to 0x7f0d02cf (positions 706 to 719).
   * material_clock_period_toggle and material_clock_period_toggle_land are adjacent values 0x2c5
   * and 0x2c6. The shorter name takes the lower value.
   */
  public static final int material_chip_input_combo = 0x7f0d02c2;

  public static final int material_clock_display = 0x7f0d02c3;

  public static final int material_clock_display_divider = 0x7f0d02c4;

  public static final int material_clock_period_toggle = 0x7f0d02c5;

  public static final int material_clock_period_toggle_land = 0x7f0d02c6;

  public static final int material_clockface_textview = 0x7f0d02c7;

  public static final int material_clockface_view = 0x7f0d02c8;

  public static final int material_radial_view_group = 0x7f0d02c9;

  public static final int material_textinput_timepicker = 0x7f0d02ca;

  public static final int material_time_chip = 0x7f0d02cb;

  public static final int material_time_input = 0x7f0d02cc;

  public static final int material_timepicker = 0x7f0d02cd;

  public static final int material_timepicker_dialog = 0x7f0d02ce;

  public static final int material_timepicker_textinput_display = 0x7f0d02cf;

  public static final int media_grid_content = 0x7f0d02d0;

  public static final int media_grid_item = 0x7f0d02d1;

  public static final int meow_gift_item = 0x7f0d02d2;

  public static final int message_greet_dialog = 0x7f0d02d3;

  public static final int message_greet_hint_dialog = 0x7f0d02d4;

  public static final int message_greet_pre_dialog = 0x7f0d02d5;

  public static final int mic_seat_selection = 0x7f0d02d6;

  public static final int msg_float_popup_layout = 0x7f0d02d7;

  public static final int msg_notify_setting_activity = 0x7f0d02d8;

  public static final int msg_show_big_image = 0x7f0d02d9;

  /**
   * Starts the mtrl_ names, 30 values from 0x7f0d02da to 0x7f0d02f7, decimal 2131559130 to
   * 2131559159. mtrl_ sorts after msg_ and before music_ since t, code 116, lies between s, code
   * 115, and u, code 117.
   */
  public static final int mtrl_alert_dialog = 0x7f0d02da;

  public static final int mtrl_alert_dialog_actions = 0x7f0d02db;

  public static final int mtrl_alert_dialog_title = 0x7f0d02dc;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d02dd;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d02de;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d02df;

  public static final int mtrl_auto_complete_simple_item = 0x7f0d02e0;

  public static final int mtrl_calendar_day = 0x7f0d02e1;

  public static final int mtrl_calendar_day_of_week = 0x7f0d02e2;

  public static final int mtrl_calendar_days_of_week = 0x7f0d02e3;

  public static final int mtrl_calendar_horizontal = 0x7f0d02e4;

  public static final int mtrl_calendar_month = 0x7f0d02e5;

  public static final int mtrl_calendar_month_labeled = 0x7f0d02e6;

  public static final int mtrl_calendar_month_navigation = 0x7f0d02e7;

  public static final int mtrl_calendar_months = 0x7f0d02e8;

  public static final int mtrl_calendar_vertical = 0x7f0d02e9;

  public static final int mtrl_calendar_year = 0x7f0d02ea;

  public static final int mtrl_layout_snackbar = 0x7f0d02eb;

  public static final int mtrl_layout_snackbar_include = 0x7f0d02ec;

  public static final int mtrl_navigation_rail_item = 0x7f0d02ed;

  public static final int mtrl_picker_actions = 0x7f0d02ee;

  public static final int mtrl_picker_dialog = 0x7f0d02ef;

  public static final int mtrl_picker_fullscreen = 0x7f0d02f0;

  public static final int mtrl_picker_header_dialog = 0x7f0d02f1;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d02f2;

  public static final int mtrl_picker_header_selection_text = 0x7f0d02f3;

  public static final int mtrl_picker_header_title_text = 0x7f0d02f4;

  public static final int mtrl_picker_header_toggle = 0x7f0d02f5;

  public static final int mtrl_picker_text_input_date = 0x7f0d02f6;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d02f7;

  /**
   * Starts the music_ names, 10 values from 0x7f0d02f8 to 0x7f0d0301 (positions 760 to 769). This
   * group crosses from 0x02ff to 0x0300 between music_room_player and music_search_layout. That is
   * still a plain step of one in int arithmetic.
   */
  public static final int music_activity_report_song = 0x7f0d02f8;

  public static final int music_hotsong = 0x7f0d02f9;

  public static final int music_mysong = 0x7f0d02fa;

  public static final int music_mysong_item = 0x7f0d02fb;

  public static final int music_option_contoller = 0x7f0d02fc;

  public static final int music_pop = 0x7f0d02fd;

  public static final int music_report_item = 0x7f0d02fe;

  public static final int music_room_player = 0x7f0d02ff;

  public static final int music_search_layout = 0x7f0d0300;

  public static final int music_volume_trun = 0x7f0d0301;

  public static final int my_music_view_empty = 0x7f0d0302;

  public static final int my_price_setting_main_layout = 0x7f0d0303;

  /**
   * Starts the notification_ names, 15 values from 0x7f0d0304 to 0x7f0d0312 (positions 772 to
   * 786). notification_action precedes notification_action_tombstone, and the
   * notification_template_ names follow in suffix order from big_media to part_time.
   */
  public static final int notification_action = 0x7f0d0304;

  public static final int notification_action_tombstone = 0x7f0d0305;

  public static final int notification_media_action = 0x7f0d0306;

  public static final int notification_media_cancel_action = 0x7f0d0307;

  public static final int notification_template_big_media = 0x7f0d0308;

  public static final int notification_template_big_media_custom = 0x7f0d0309;

  public static final int notification_template_big_media_narrow = 0x7f0d030a;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d030b;

  public static final int notification_template_custom_big = 0x7f0d030c;

  public static final int notification_template_icon_group = 0x7f0d030d;

  public static final int notification_template_lines_media = 0x7f0d030e;

  public static final int notification_template_media = 0x7f0d030f;

  public static final int notification_template_media_custom = 0x7f0d0310;

  public static final int notification_template_part_chronometer = 0x7f0d0311;

  public static final int notification_template_part_time = 0x7f0d0312;

  public static final int onevone_call_online_dialog = 0x7f0d0313;

  public static final int pager_navigator_layout = 0x7f0d0314;

  public static final int pager_navigator_layout_no_scroll = 0x7f0d0315;

  public static final int pay_activity_alipay_bill = 0x7f0d0316;

  public static final int personal_info_layout = 0x7f0d0317;

  public static final int photo_capture_item = 0x7f0d0318;

  public static final int pickerview_options = 0x7f0d0319;

  public static final int pickerview_time = 0x7f0d031a;

  public static final int play_type_dlg = 0x7f0d031b;

  public static final int play_type_dlg_item = 0x7f0d031c;

  public static final int player_item_base_view = 0x7f0d031d;

  public static final int player_item_short_video_play = 0x7f0d031e;

  public static final int player_item_short_video_play2 = 0x7f0d031f;

  public static final int price_setting_dialog_layout = 0x7f0d0320;

  public static final int progress_rectangle_text = 0x7f0d0321;

  public static final int prtrefresh_head = 0x7f0d0322;

  public static final int prtrefresh_head_sample = 0x7f0d0323;

  public static final int ramadan_reward_common_dialog_main_layout = 0x7f0d0324;

  public static final int ramadan_sign_main_dialog_layout = 0x7f0d0325;

  public static final int rank_item = 0x7f0d0326;

  public static final int rank_list_item = 0x7f0d0327;

  public static final int rank_mike_dialog = 0x7f0d0328;

  public static final int recharge_reward_dialog_main_layout = 0x7f0d0329;

  public static final int recharge_reward_list_item_layout = 0x7f0d032a;

  public static final int recyclerview_no_data_foot = 0x7f0d032b;

  public static final int recyclerview_no_more_data_foot = 0x7f0d032c;

  public static final int red_envelope_factory = 0x7f0d032d;

  public static final int refresh_footer = 0x7f0d032e;

  public static final int relation_wall_item = 0x7f0d032f;

  public static final int report_photo_item = 0x7f0d0330;

  /**
   * Starts the rich_game_ names, 10 values from 0x7f0d0331 to 0x7f0d033a (positions 817 to 826).
   * The tools pages first_page, last_page and mid_page follow character order, not any page order,
   * so their values say nothing about sequence.
   */
  public static final int rich_game_model_setting_dialog_layout = 0x7f0d0331;

  public static final int rich_game_result_item_layout = 0x7f0d0332;

  public static final int rich_game_result_layout = 0x7f0d0333;

  public static final int rich_game_role_tools_item_layout = 0x7f0d0334;

  public static final int rich_game_screen_tips_item_layout = 0x7f0d0335;

  public static final int rich_game_tools_first_page_layout = 0x7f0d0336;

  public static final int rich_game_tools_item_layout = 0x7f0d0337;

  public static final int rich_game_tools_last_page_layout = 0x7f0d0338;

  public static final int rich_game_tools_mid_page_layout = 0x7f0d0339;

  public static final int rich_game_tools_panel_layout = 0x7f0d033a;

  /**
   * Starts the room_ names, 117 values from 0x7f0d033b to 0x7f0d03af, decimal 2131559227 to
   * 2131559343. This is the largest prefix group; the next largest, hall_, has 85. Position 827
   * gives 0x7f0d033b & 0xFFFF = 0x33b = 827.
   */
  public static final int room_activity = 0x7f0d033b;

  public static final int room_activity_icon_list_banner = 0x7f0d033c;

  public static final int room_adapter_item_online_user = 0x7f0d033d;

  public static final int room_admin_item = 0x7f0d033e;

  public static final int room_admin_list = 0x7f0d033f;

  public static final int room_bosom_friend_special = 0x7f0d0340;

  public static final int room_chair_admin_operation_item = 0x7f0d0341;

  public static final int room_chair_gridview_item = 0x7f0d0342;

  public static final int room_chair_gridview_item_small = 0x7f0d0343;

  public static final int room_chairs_admin_dialog = 0x7f0d0344;

  public static final int room_charm_fragment = 0x7f0d0345;

  public static final int room_charm_rank_head = 0x7f0d0346;

  public static final int room_charm_rank_item = 0x7f0d0347;

  public static final int room_charm_rank_top_one_head_item = 0x7f0d0348;

  public static final int room_charm_rank_view = 0x7f0d0349;

  public static final int room_chat_blackgoldallnotice_item = 0x7f0d034a;

  public static final int room_chat_blackgoldphoto_item = 0x7f0d034b;

  public static final int room_chat_blank = 0x7f0d034c;

  public static final int room_chat_egg_item = 0x7f0d034d;

  public static final int room_chat_gift = 0x7f0d034e;

  public static final int room_chat_gift_new = 0x7f0d034f;

  public static final int room_chat_input = 0x7f0d0350;

  public static final int room_chat_item = 0x7f0d0351;

  public static final int room_chat_item_new = 0x7f0d0352;

  public static final int room_chat_item_punchcard = 0x7f0d0353;

  public static final int room_chat_magic_cube_super_reward = 0x7f0d0354;

  public static final int room_chat_magic_wand = 0x7f0d0355;

  public static final int room_chat_mic_face = 0x7f0d0356;

  public static final int room_chat_notice_gift = 0x7f0d0357;

  public static final int room_chat_order_item = 0x7f0d0358;

  public static final int room_chat_photo_item = 0x7f0d0359;

  public static final int room_chat_send_sud_prop = 0x7f0d035a;

  public static final int room_chat_vote = 0x7f0d035b;

  public static final int room_close_more_dialog = 0x7f0d035c;

  public static final int room_common_track_layout = 0x7f0d035d;

  public static final int room_dating_photo_item = 0x7f0d035e;

  public static final int room_dialog_hold_user_sitchair = 0x7f0d035f;

  public static final int room_draw_gift_layout = 0x7f0d0360;

  public static final int room_draw_result_layout = 0x7f0d0361;

  public static final int room_drawing_layout = 0x7f0d0362;

  public static final int room_emoji_grid_item = 0x7f0d0363;

  public static final int room_emoji_grid_item_view = 0x7f0d0364;

  public static final int room_emoji_view = 0x7f0d0365;

  public static final int room_enter_special_effect_item = 0x7f0d0366;

  public static final int room_first_recharge = 0x7f0d0367;

  public static final int room_first_recharge_tip_popup_window = 0x7f0d0368;

  public static final int room_float_popup_layout = 0x7f0d0369;

  public static final int room_function_item = 0x7f0d036a;

  public static final int room_function_item_game = 0x7f0d036b;

  public static final int room_function_item_title = 0x7f0d036c;

  public static final int room_function_view = 0x7f0d036d;

  public static final int room_game_ticket = 0x7f0d036e;

  public static final int room_gift_grid_view = 0x7f0d036f;

  public static final int room_guest_list_item_layout = 0x7f0d0370;

  public static final int room_guest_list_main_layout = 0x7f0d0371;

  public static final int room_h5_game_item_layout = 0x7f0d0372;

  public static final int room_head_view = 0x7f0d0373;

  public static final int room_home_fragment = 0x7f0d0374;

  public static final int room_info_layout = 0x7f0d0375;

  public static final int room_info_set = 0x7f0d0376;

  public static final int room_intimate_bg_item = 0x7f0d0377;

  public static final int room_intimate_follow_item = 0x7f0d0378;

  /**
   * room_intimate_image_item (0x379) and room_intimate_image_item_noe (0x37a) are separate fields
   * one value apart. Every name here maps to a value of its own. A lookup from value back to name,
   * for example by scanning the fields through reflection, is therefore one-to-one.
   */
  public static final int room_intimate_image_item = 0x7f0d0379;

  public static final int room_intimate_image_item_noe = 0x7f0d037a;

  public static final int room_intimate_item = 0x7f0d037b;

  public static final int room_intimate_pre_view_activity = 0x7f0d037c;

  public static final int room_intimate_view = 0x7f0d037d;

  public static final int room_line_item = 0x7f0d037e;

  public static final int room_mode_gv_item = 0x7f0d037f;

  public static final int room_model_setting_fragment_main_layout = 0x7f0d0380;

  public static final int room_online_user_list = 0x7f0d0381;

  public static final int room_onwheat_follow_item = 0x7f0d0382;

  public static final int room_pattern_view = 0x7f0d0383;

  public static final int room_pk_match_dialog_layout = 0x7f0d0384;

  public static final int room_play_menu_item_layout = 0x7f0d0385;

  public static final int room_play_page_item_layout = 0x7f0d0386;

  public static final int room_play_tools_dialog_layout = 0x7f0d0387;

  public static final int room_prestige_fragment = 0x7f0d0388;

  public static final int room_prestige_rank_view = 0x7f0d0389;

  public static final int room_rank_fragment_view = 0x7f0d038a;

  public static final int room_rank_list_item = 0x7f0d038b;

  public static final int room_rank_view = 0x7f0d038c;

  public static final int room_search_history_item = 0x7f0d038d;

  public static final int room_seat_example_layout = 0x7f0d038e;

  public static final int room_seat_style_change_fragment_main_layout = 0x7f0d038f;

  public static final int room_seat_style_item_layout = 0x7f0d0390;

  public static final int room_setting_add_president_item = 0x7f0d0391;

  public static final int room_setting_intimate_bg_dialog = 0x7f0d0392;

  public static final int room_setting_remove_president_item = 0x7f0d0393;

  public static final int room_share_friend = 0x7f0d0394;

  public static final int room_share_friend_item = 0x7f0d0395;

  public static final int room_share_view = 0x7f0d0396;

  public static final int room_talk_intimate_tip_factory = 0x7f0d0397;

  public static final int room_talk_taillight_layout = 0x7f0d0398;

  public static final int room_theme_buy_dialog = 0x7f0d0399;

  public static final int room_theme_buy_item = 0x7f0d039a;

  public static final int room_theme_dialog = 0x7f0d039b;

  public static final int room_theme_preview_activity = 0x7f0d039c;

  public static final int room_tool_bar_view = 0x7f0d039d;

  public static final int room_tools_dialog = 0x7f0d039e;

  public static final int room_top_left_activity_entrance_layout = 0x7f0d039f;

  public static final int room_top_right_activity_entrance_layout = 0x7f0d03a0;

  public static final int room_user_fragment_view = 0x7f0d03a1;

  public static final int room_user_list_view = 0x7f0d03a2;

  public static final int room_view = 0x7f0d03a3;

  public static final int room_view_bottom_icons = 0x7f0d03a4;

  public static final int room_view_chair_charm = 0x7f0d03a5;

  public static final int room_view_chair_pk_value = 0x7f0d03a6;

  public static final int room_view_chairs_view = 0x7f0d03a7;

  public static final int room_view_entrance_banner = 0x7f0d03a8;

  public static final int room_view_right_tools_view = 0x7f0d03a9;

  public static final int room_view_room_owner_view = 0x7f0d03aa;

  public static final int room_view_talk_view = 0x7f0d03ab;

  public static final int room_voice_button_view = 0x7f0d03ac;

  public static final int room_voice_games_layout = 0x7f0d03ad;

  public static final int room_vote_own_record_fragment = 0x7f0d03ae;

  public static final int room_vote_room_record_fragment = 0x7f0d03af;

  /**
   * Starts the roompk_ names, 7 values from 0x7f0d03b0 to 0x7f0d03b6. They follow every room_ name
   * because p, code 112, sorts above the underscore, code 95, at the fifth character.
   * roomsetting_intimate_pre_item follows at 0x3b7 since s sorts above p.
   */
  public static final int roompk_chairview_layout = 0x7f0d03b0;

  public static final int roompk_invite_item_layout = 0x7f0d03b1;

  public static final int roompk_invite_pop_dialog_layout = 0x7f0d03b2;

  public static final int roompk_main_chair_item_layout = 0x7f0d03b3;

  public static final int roompk_playing_panel_layout = 0x7f0d03b4;

  public static final int roompk_setting_dialog_layout = 0x7f0d03b5;

  public static final int roompk_setting_item = 0x7f0d03b6;

  public static final int roomsetting_intimate_pre_item = 0x7f0d03b7;

  public static final int rv_game_palyer_item = 0x7f0d03b8;

  public static final int search_view_layout = 0x7f0d03b9;

  public static final int search_word_layout = 0x7f0d03ba;

  public static final int select_dialog_item_material = 0x7f0d03bb;

  public static final int select_dialog_multichoice_material = 0x7f0d03bc;

  public static final int select_dialog_singlechoice_material = 0x7f0d03bd;

  public static final int servive_choice_pop = 0x7f0d03be;

  public static final int sign_daily_block_layout = 0x7f0d03bf;

  public static final int sign_final_day_block_layout = 0x7f0d03c0;

  public static final int sign_final_reward_main_layout = 0x7f0d03c1;

  public static final int softupdate_progress = 0x7f0d03c2;

  public static final int srl_classics_footer = 0x7f0d03c3;

  public static final int srl_classics_header = 0x7f0d03c4;

  public static final int sudgame_dialog_invite_friend = 0x7f0d03c5;

  public static final int sudgame_invite_friend_list_item = 0x7f0d03c6;

  public static final int sudgame_invite_msg_layout = 0x7f0d03c7;

  public static final int sudgame_root_layout = 0x7f0d03c8;

  public static final int support_recycler_view_item = 0x7f0d03c9;

  public static final int support_recycler_view_load_more = 0x7f0d03ca;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d03cb;

  public static final int sys_msg_item = 0x7f0d03cc;

  public static final int tab_item_layout = 0x7f0d03cd;

  /**
   * Starts the test_ names, 11 values from 0x7f0d03ce to 0x7f0d03d8 (positions 974 to 984).
   * test_toolbar precedes its suffixed forms, which follow as custom_background, elevation and
   * surface in character order.
   */
  public static final int test_action_chip = 0x7f0d03ce;

  public static final int test_chip_zero_corner_radius = 0x7f0d03cf;

  public static final int test_design_checkbox = 0x7f0d03d0;

  public static final int test_design_radiobutton = 0x7f0d03d1;

  public static final int test_exposed_dropdown_menu = 0x7f0d03d2;

  public static final int test_navigation_bar_item_layout = 0x7f0d03d3;

  public static final int test_reflow_chipgroup = 0x7f0d03d4;

  public static final int test_toolbar = 0x7f0d03d5;

  public static final int test_toolbar_custom_background = 0x7f0d03d6;

  public static final int test_toolbar_elevation = 0x7f0d03d7;

  public static final int test_toolbar_surface = 0x7f0d03d8;

  /**
   * Starts the text_view_ names, 5 values from 0x7f0d03d9 to 0x7f0d03dd.
   * text_view_without_line_height comes last because without sorts after with_ at the fifth letter
   * of the suffix, where o, code 111, is above the underscore, code 95.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0d03d9;

  public static final int text_view_with_line_height_from_layout = 0x7f0d03da;

  public static final int text_view_with_line_height_from_style = 0x7f0d03db;

  public static final int text_view_with_theme_line_height = 0x7f0d03dc;

  public static final int text_view_without_line_height = 0x7f0d03dd;

  public static final int tip_address = 0x7f0d03de;

  public static final int top_gift_marquee_view = 0x7f0d03df;

  public static final int transient_notification = 0x7f0d03e0;

  public static final int trend_choose_group_view = 0x7f0d03e1;

  public static final int trend_photo_add_view = 0x7f0d03e2;

  public static final int trend_photo_view = 0x7f0d03e3;

  public static final int trend_tag_view = 0x7f0d03e4;

  public static final int trend_view_image_grid = 0x7f0d03e5;

  /**
   * Starts the ucrop_ names, 7 values from 0x7f0d03e6 to 0x7f0d03ec (positions 998 to 1004).
   * Position 999 is the last below 1000, and the values go on stepping by one through the
   * four-digit positions with no change in spacing.
   */
  public static final int ucrop_activity_photobox = 0x7f0d03e6;

  public static final int ucrop_aspect_ratio = 0x7f0d03e7;

  public static final int ucrop_controls = 0x7f0d03e8;

  public static final int ucrop_fragment_photobox = 0x7f0d03e9;

  public static final int ucrop_layout_rotate_wheel = 0x7f0d03ea;

  public static final int ucrop_layout_scale_wheel = 0x7f0d03eb;

  public static final int ucrop_view = 0x7f0d03ec;

  /**
   * Starts the ugckit_ names, 14 values from 0x7f0d03ed to 0x7f0d03fa (positions 1005 to 1018).
   * They sort after ucrop_ because g, code 103, is above c, code 99, at the second character.
   */
  public static final int ugckit_fragment_dialog_permission_introduction = 0x7f0d03ed;

  public static final int ugckit_item_edit_view = 0x7f0d03ee;

  public static final int ugckit_item_ugc_video = 0x7f0d03ef;

  public static final int ugckit_layout_joiner_progress = 0x7f0d03f0;

  public static final int ugckit_picker_layout = 0x7f0d03f1;

  public static final int ugckit_picture_list_layout = 0x7f0d03f2;

  public static final int ugckit_picture_pick_layout = 0x7f0d03f3;

  public static final int ugckit_publish_video_layout = 0x7f0d03f4;

  public static final int ugckit_swipe_item = 0x7f0d03f5;

  public static final int ugckit_swipe_menu_item = 0x7f0d03f6;

  public static final int ugckit_title_bar_layout = 0x7f0d03f7;

  public static final int ugckit_video_cut_kit = 0x7f0d03f8;

  public static final int ugckit_video_cut_layout = 0x7f0d03f9;

  public static final int ugckit_video_edit_layout = 0x7f0d03fa;

  public static final int update_dialog = 0x7f0d03fb;

  public static final int update_dialog_v2 = 0x7f0d03fc;

  /**
   * Starts the user_ names, 62 values from 0x7f0d03fd to 0x7f0d043a, decimal 2131559421 to
   * 2131559482. Within this group name order is broken further down, so a value cannot be derived
   * by sorting the names.
   */
  public static final int user_accountview_item = 0x7f0d03fd;

  public static final int user_activity_aboutus = 0x7f0d03fe;

  public static final int user_activity_chatpms = 0x7f0d03ff;

  public static final int user_activity_countrylist = 0x7f0d0400;

  public static final int user_activity_id_password_card = 0x7f0d0401;

  public static final int user_activity_id_password_init = 0x7f0d0402;

  public static final int user_activity_id_password_update = 0x7f0d0403;

  public static final int user_activity_level = 0x7f0d0404;

  public static final int user_activity_login = 0x7f0d0405;

  public static final int user_activity_login_id = 0x7f0d0406;

  public static final int user_activity_login_select = 0x7f0d0407;

  public static final int user_activity_phone_register = 0x7f0d0408;

  public static final int user_activity_platform_account_login = 0x7f0d0409;

  public static final int user_activity_player_area = 0x7f0d040a;

  public static final int user_activity_privacy = 0x7f0d040b;

  public static final int user_activity_reset_psw = 0x7f0d040c;

  public static final int user_activity_sms_confirm2 = 0x7f0d040d;

  public static final int user_activity_user_protocol = 0x7f0d040e;

  public static final int user_activity_zone = 0x7f0d040f;

  public static final int user_actvitiy_bind_result = 0x7f0d0410;

  public static final int user_best_friend_layout = 0x7f0d0411;

  public static final int user_card_layout_union_info_view = 0x7f0d0412;

  public static final int user_dialog_best_friend_detail = 0x7f0d0413;

  public static final int user_dialog_delete_friend = 0x7f0d0414;

  public static final int user_dialog_hight_quality = 0x7f0d0415;

  public static final int user_dialog_phone_register_advice = 0x7f0d0416;

  public static final int user_history_friend_layout = 0x7f0d0417;

  public static final int user_info_fragment = 0x7f0d0418;

  public static final int user_intimate_title_popup_layout = 0x7f0d0419;

  public static final int user_item_best_friend = 0x7f0d041a;

  public static final int user_item_gift_rank = 0x7f0d041b;

  public static final int user_item_platform_account = 0x7f0d041c;

  public static final int user_latest_gift_record = 0x7f0d041d;

  public static final int user_login_account_view = 0x7f0d041e;

  public static final int user_sex_layout = 0x7f0d041f;

  public static final int user_supermanager_dialog = 0x7f0d0420;

  public static final int user_view_best_friend_detail = 0x7f0d0421;

  public static final int user_view_seek_bar = 0x7f0d0422;

  public static final int user_view_share = 0x7f0d0423;

  public static final int user_view_visiting_card3 = 0x7f0d0424;

  /**
   * The five user_cynodex_ names take 0x7f0d0425 to 0x7f0d0429, after user_view_visiting_card3 at
   * 0x424 and before user_voice_layout at 0x42a. By character order they would fall before
   * user_dialog_best_friend_detail. Name order and value order differ here, so only the field
   * itself gives the value.
   */
  public static final int user_cynodex_oper_dialog = 0x7f0d0425;

  public static final int user_cynodex_oper_dialog2 = 0x7f0d0426;

  public static final int user_cynodex_operlist_item = 0x7f0d0427;

  public static final int user_cynodex_operlist_item2 = 0x7f0d0428;

  public static final int user_cynodex_showmeaning_dialog = 0x7f0d0429;

  public static final int user_voice_layout = 0x7f0d042a;

  public static final int user_zone_dialog_visitor_more = 0x7f0d042b;

  public static final int user_zone_dialog_visitor_warning = 0x7f0d042c;

  public static final int user_zone_effect_dialog = 0x7f0d042d;

  public static final int user_zone_fragment = 0x7f0d042e;

  public static final int user_zone_gift_detail_dialog = 0x7f0d042f;

  public static final int user_zone_gray_gift_item = 0x7f0d0430;

  public static final int user_zone_icon_showing_info = 0x7f0d0431;

  public static final int user_zone_no_light_gift_wall = 0x7f0d0432;

  public static final int user_zone_title_layout = 0x7f0d0433;

  public static final int user_zone_visitor_empty = 0x7f0d0434;

  public static final int user_zone_visitor_layout = 0x7f0d0435;

  public static final int user_zone_visitor_look_me_item = 0x7f0d0436;

  public static final int user_zone_visitor_look_me_layout = 0x7f0d0437;

  public static final int user_zone_visitor_look_who_item = 0x7f0d0438;

  public static final int user_zone_visitor_look_who_layout = 0x7f0d0439;

  /**
   * Closes the user_ group at position 1082 (0x43a), decimal 2131559482. vap_player_dialog_layout
   * continues at 1083. A range test for user_ names must use 0x7f0d03fd through 0x7f0d043a
   * inclusive.
   */
  public static final int user_zone_whale_float_view = 0x7f0d043a;

  public static final int vap_player_dialog_layout = 0x7f0d043b;

  public static final int verifation_code_item = 0x7f0d043c;

  public static final int verification_code = 0x7f0d043d;

  public static final int vgame_controll_main_layout = 0x7f0d043e;

  public static final int video_call_layout = 0x7f0d043f;

  public static final int video_oper_dialog = 0x7f0d0440;

  public static final int video_operlist_item = 0x7f0d0441;

  /**
   * Starts the view_ names, 9 values from 0x7f0d0442 to 0x7f0d044a (positions 1090 to 1098). view_
   * sorts after video_ because e, code 101, is above d, code 100, at the fourth character.
   */
  public static final int view_attach = 0x7f0d0442;

  public static final int view_audio_call_floating = 0x7f0d0443;

  public static final int view_chat_game_loading = 0x7f0d0444;

  public static final int view_com_list = 0x7f0d0445;

  public static final int view_egg_pop_setting = 0x7f0d0446;

  public static final int view_group_template_title = 0x7f0d0447;

  public static final int view_stub_my_room_rank = 0x7f0d0448;

  public static final int view_verify_code = 0x7f0d0449;

  public static final int view_video_call_floating = 0x7f0d044a;

  public static final int vip_online_item_layout = 0x7f0d044b;

  public static final int vip_online_list_dialog_main_layout = 0x7f0d044c;

  public static final int vip_privilege_tips_dialog_main_layout = 0x7f0d044d;

  public static final int visit_no_more_data_foot = 0x7f0d044e;

  public static final int voice_chat_layout = 0x7f0d044f;

  public static final int voice_effect = 0x7f0d0450;

  public static final int voice_share_view = 0x7f0d0451;

  /**
   * Starts the vote_ names, 6 values from 0x7f0d0452 to 0x7f0d0457. vote_chair_gv_item leads and
   * vote_record_own_item closes, with wait_call_1v1_dialog_layout following at 0x458.
   */
  public static final int vote_chair_gv_item = 0x7f0d0452;

  public static final int vote_dialog = 0x7f0d0453;

  public static final int vote_expandlist_child_item = 0x7f0d0454;

  public static final int vote_expandlist_group_item = 0x7f0d0455;

  public static final int vote_record_own_fragment = 0x7f0d0456;

  public static final int vote_record_own_item = 0x7f0d0457;

  public static final int wait_call_1v1_dialog_layout = 0x7f0d0458;

  public static final int widget_item_room_rank_second = 0x7f0d0459;

  public static final int widget_item_room_rank_third = 0x7f0d045a;

  public static final int xrefreshview_footer = 0x7f0d045b;

  public static final int xrefreshview_header = 0x7f0d045c;

  public static final int young_mode_dialog_layout = 0x7f0d045d;

  /**
   * Starts the zone_ names, 5 values from 0x7f0d045e to 0x7f0d0462. zone_medal_list_layout
   * precedes zone_medal_list_layout_item, so again the shorter name holds the lower value.
   */
  public static final int zone_cars_list_layout = 0x7f0d045e;

  public static final int zone_headers_list_layout = 0x7f0d045f;

  public static final int zone_medal_list_layout = 0x7f0d0460;

  public static final int zone_medal_list_layout_item = 0x7f0d0461;

  /**
   * Last value, 0x7f0d0462, decimal 2131559522, position 1122, for 1123 fields in all. The run has
   * no gaps from 0x7f0d0000 to here, so any further field needs a value outside this span to stay
   * distinct from all the others.
   */
  public static final int zone_video_list_layout = 0x7f0d0462;

  /**
   * Private, so no instance can be made from outside and every field is reached statically. Being
   * a constructor, it takes no part in the constant values, which exist without it ever running.
   */
  private R$layout() {}
}
