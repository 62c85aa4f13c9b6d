package com.tellalor.sing.app.app;

/**
 * Holds the int ids of this app's string resources, one field per resource. Each value has the
 * form 0xPPTTEEEE: package byte 0x7f, type byte 0x12 and a 16-bit entry index. Every field shown
 * shares 0x7f12, so the run differs only in the entry index. The numbers must match the resource
 * table packaged with the app. Changing one here without changing that table makes lookups return
 * another string or fail.
 */
public final class R$string {
	
	/**
	 * Worked split of 0x7f1207cf: package 0x7f, type 0x12, entry 0x07cf, which is 1999. From here
	 * each field in name order takes the next entry index, so me_wallet is 0x07d0. Inserting a
	 * name into this sequence would push every later id up by one. So any hard-coded copy of these
	 * numbers elsewhere would then point at a different string.
	 */
	public static final int me_setting = 0x7f1207cf;
	public static final int me_wallet = 0x7f1207d0;
	public static final int medal_endtime = 0x7f1207d1;
	public static final int medal_forever = 0x7f1207d2;
	/**
	 * These fields are static final int constants initialised with literals. Java inlines such
	 * constants into any class that reads them. A class built against an older copy of this file
	 * keeps the old number until it is recompiled too, so ids and callers must change together.
	 */
	public static final int meow_give_cant_send_self = 0x7f1207d3;
	public static final int meow_give_check = 0x7f1207d4;
	public static final int meow_give_check_faild = 0x7f1207d5;
	public static final int meow_give_checking = 0x7f1207d6;
	public static final int meow_give_diamon = 0x7f1207d7;
	public static final int meow_give_plz_input_userid = 0x7f1207d8;
	public static final int meow_nest_buy_dialog = 0x7f1207d9;
	public static final int meow_nest_give_dialog = 0x7f1207da;
	/**
	 * The bare name meownest sorts before every meownest_ name, because a shorter prefix comes
	 * first. Its id, 0x07db, is therefore lower than meownest_friend at 0x07dc. The field name is
	 * the resource name as written. Renaming the field without renaming the resource breaks the
	 * link between them.
	 */
	public static final int meownest = 0x7f1207db;
	public static final int meownest_friend = 0x7f1207dc;
	public static final int meownest_gift = 0x7f1207dd;
	public static final int meownest_medal = 0x7f1207de;
	public static final int meownest_nogift_prompt = 0x7f1207df;
	public static final int meownest_nophoto_prompt = 0x7f1207e0;
	public static final int meownest_nowisher_prompt = 0x7f1207e1;
	public static final int meownest_other_nogift_prompt = 0x7f1207e2;
	public static final int meownest_photo = 0x7f1207e3;
	public static final int meownest_record = 0x7f1207e4;
	public static final int meownest_recording = 0x7f1207e5;
	public static final int meownest_remain_font_num = 0x7f1207e6;
	public static final int meownest_sound_prompt = 0x7f1207e7;
	public static final int meownest_weath = 0x7f1207e8;
	public static final int meownest_wisher = 0x7f1207e9;
	/**
	 * The mewo_ names follow the meow and meownest_ block because 'o' sorts before 'w' at the
	 * third letter. The names are compared exactly as spelled, so the two prefixes form separate
	 * runs and do not interleave.
	 */
	public static final int mewo_accompany_exp = 0x7f1207ea;
	public static final int mewo_accompany_level = 0x7f1207eb;
	public static final int mewo_accompany_time = 0x7f1207ec;
	public static final int mewo_accompany_value = 0x7f1207ed;
	public static final int mewo_exchange = 0x7f1207ee;
	public static final int mic_is_closing = 0x7f1207ef;
	public static final int mic_num = 0x7f1207f0;
	public static final int mic_setting = 0x7f1207f1;
	public static final int microphone = 0x7f1207f2;
	public static final int minimize = 0x7f1207f3;
	public static final int minutes = 0x7f1207f4;
	public static final int month_rank = 0x7f1207f5;
	public static final int move_mic = 0x7f1207f6;
	public static final int mtrl_badge_numberless_content_description = 0x7f1207f7;
	public static final int mtrl_chip_close_icon_content_description = 0x7f1207f8;
	public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1207f9;
	public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1207fa;
	public static final int mtrl_picker_a11y_next_month = 0x7f1207fb;
	public static final int mtrl_picker_a11y_prev_month = 0x7f1207fc;
	public static final int mtrl_picker_announce_current_selection = 0x7f1207fd;
	public static final int mtrl_picker_cancel = 0x7f1207fe;
	public static final int mtrl_picker_confirm = 0x7f1207ff;
	/**
	 * The entry index crosses a byte boundary here, going from 0x07ff on the line above to 0x0800.
	 * This is still a step of one, and nothing in the numbering treats 0x0800 specially.
	 */
	public static final int mtrl_picker_date_header_selected = 0x7f120800;
	public static final int mtrl_picker_date_header_title = 0x7f120801;
	public static final int mtrl_picker_date_header_unselected = 0x7f120802;
	public static final int mtrl_picker_day_of_week_column_header = 0x7f120803;
	public static final int mtrl_picker_invalid_format = 0x7f120804;
	public static final int mtrl_picker_invalid_format_example = 0x7f120805;
	public static final int mtrl_picker_invalid_format_use = 0x7f120806;
	public static final int mtrl_picker_invalid_range = 0x7f120807;
	public static final int mtrl_picker_navigate_to_year_description = 0x7f120808;
	public static final int mtrl_picker_out_of_range = 0x7f120809;
	public static final int mtrl_picker_range_header_only_end_selected = 0x7f12080a;
	public static final int mtrl_picker_range_header_only_start_selected = 0x7f12080b;
	public static final int mtrl_picker_range_header_selected = 0x7f12080c;
	public static final int mtrl_picker_range_header_title = 0x7f12080d;
	public static final int mtrl_picker_range_header_unselected = 0x7f12080e;
	public static final int mtrl_picker_save = 0x7f12080f;
	public static final int mtrl_picker_text_input_date_hint = 0x7f120810;
	public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120811;
	public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120812;
	public static final int mtrl_picker_text_input_day_abbr = 0x7f120813;
	public static final int mtrl_picker_text_input_month_abbr = 0x7f120814;
	public static final int mtrl_picker_text_input_year_abbr = 0x7f120815;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120816;
	public static final int mtrl_picker_toggle_to_day_selection = 0x7f120817;
	public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120818;
	public static final int mtrl_picker_toggle_to_year_selection = 0x7f120819;
	public static final int mtrl_timepicker_confirm = 0x7f12081a;
	public static final int music_add = 0x7f12081b;
	public static final int music_add_song = 0x7f12081c;
	public static final int music_all_export = 0x7f12081d;
	public static final int music_all_song_num = 0x7f12081e;
	public static final int music_bad_net = 0x7f12081f;
	public static final int music_cannot_delete = 0x7f120820;
	public static final int music_delete_ok = 0x7f120821;
	public static final int music_export = 0x7f120822;
	public static final int music_has_add = 0x7f120823;
	public static final int music_has_add_plalist = 0x7f120824;
	public static final int music_hotsong = 0x7f120825;
	public static final int music_input_song_name_search = 0x7f120826;
	public static final int music_local_total_count = 0x7f120827;
	public static final int music_mysong = 0x7f120828;
	public static final int music_no_exist = 0x7f120829;
	public static final int music_no_keyword = 0x7f12082a;
	public static final int music_no_result = 0x7f12082b;
	public static final int music_no_song = 0x7f12082c;
	public static final int music_search = 0x7f12082d;
	public static final int music_song_report = 0x7f12082e;
	public static final int music_song_report_ad = 0x7f12082f;
	public static final int music_song_report_bad_information = 0x7f120830;
	public static final int music_song_report_commit = 0x7f120831;
	public static final int music_song_report_name_not_match_content = 0x7f120832;
	public static final int music_song_report_reason = 0x7f120833;
	public static final int music_song_report_replay = 0x7f120834;
	public static final int music_song_report_sexy = 0x7f120835;
	public static final int music_tips_del_content = 0x7f120836;
	public static final int music_upload_song = 0x7f120837;
	public static final int music_uploader = 0x7f120838;
	/**
	 * A name that is a prefix of others takes the lower id: mute is 0x0839 and mute_by_admin is
	 * 0x083a. Ids must stay unique within this class. If two fields shared one value, both names
	 * would resolve to the same text.
	 */
	public static final int mute = 0x7f120839;
	public static final int mute_by_admin = 0x7f12083a;
	public static final int mute_by_admin_3_minutes = 0x7f12083b;
	public static final int mute_other_room = 0x7f12083c;
	public static final int my_card = 0x7f12083d;
	public static final int my_full_server_gift = 0x7f12083e;
	public static final int my_full_server_record = 0x7f12083f;
	public static final int my_groups = 0x7f120840;
	public static final int my_level = 0x7f120841;
	public static final int my_room = 0x7f120842;
	public static final int name_invalid = 0x7f120843;
	public static final int nav_app_bar_navigate_up_description = 0x7f120844;
	public static final int nav_app_bar_open_drawer_description = 0x7f120845;
	public static final int need_location_permission = 0x7f120846;
	public static final int need_storage_permission = 0x7f120847;
	public static final int need_update_app = 0x7f120848;
	public static final int network_connection_error = 0x7f120849;
	public static final int network_error_please_check_network = 0x7f12084a;
	public static final int network_tips = 0x7f12084b;
	public static final int network_weak = 0x7f12084c;
	public static final int network_went_wrong = 0x7f12084d;
	public static final int next_step = 0x7f12084e;
	public static final int nice_id_default = 0x7f12084f;
	public static final int nice_id_edit_all_tv = 0x7f120850;
	public static final int no_more_data = 0x7f120851;
	public static final int no_person_nearby = 0x7f120852;
	public static final int not_enough_permission = 0x7f120853;
	public static final int num_symbol = 0x7f120854;
	public static final int nuwa_connecting_server = 0x7f120855;
	public static final int nuwa_do_not_install = 0x7f120856;
	public static final int nuwa_do_not_update = 0x7f120857;
	public static final int nuwa_download_completed = 0x7f120858;
	public static final int nuwa_download_failed = 0x7f120859;
	public static final int nuwa_downloading_title = 0x7f12085a;
	public static final int nuwa_has_new_version = 0x7f12085b;
	public static final int nuwa_immediately_install = 0x7f12085c;
	public static final int nuwa_immediately_update = 0x7f12085d;
	public static final int nuwa_retry_download = 0x7f12085e;
	public static final int nuwa_start_download = 0x7f12085f;
	public static final int nuwa_update_tips = 0x7f120860;
	public static final int nuwa_upload_failed = 0x7f120861;
	public static final int off_mic_by_admin = 0x7f120862;
	public static final int on_mic = 0x7f120863;
	public static final int on_mic_by_admin = 0x7f120864;
	public static final int online_ranking = 0x7f120865;
	public static final int online_user = 0x7f120866;
	public static final int only_boy = 0x7f120867;
	/**
	 * The number inside this field name is part of the identifier only. No code in this class
	 * enforces or reads that limit, and the text the id points to lives in the resource table.
	 */
	public static final int only_display_at_most_200_messages = 0x7f120868;
	public static final int only_girl = 0x7f120869;
	public static final int open_pk_screen_tips = 0x7f12086a;
	public static final int openration_too_fast = 0x7f12086b;
	public static final int option_albumn = 0x7f12086c;
	public static final int option_take_photo = 0x7f12086d;
	/**
	 * The double underscore in this name is kept exactly as written. '_' (0x5F) sorts below
	 * lowercase letters (from 0x61), which is why this name and its id 0x086e come before
	 * order_accept_new_desc at 0x086f.
	 */
	public static final int order__skill_introduce_more = 0x7f12086e;
	public static final int order_accept_new_desc = 0x7f12086f;
	public static final int order_accounted = 0x7f120870;
	public static final int order_accpet_new = 0x7f120871;
	public static final int order_all = 0x7f120872;
	public static final int order_all_amount = 0x7f120873;
	public static final int order_all_earnings = 0x7f120874;
	public static final int order_all_income = 0x7f120875;
	public static final int order_all_price = 0x7f120876;
	public static final int order_appeal = 0x7f120877;
	public static final int order_appeal_fail = 0x7f120878;
	public static final int order_appeal_fail_desc = 0x7f120879;
	public static final int order_appeal_has_remove = 0x7f12087a;
	public static final int order_appeal_has_submit = 0x7f12087b;
	public static final int order_appeal_hint = 0x7f12087c;
	public static final int order_appeal_not_empty = 0x7f12087d;
	public static final int order_appeal_num_limit = 0x7f12087e;
	public static final int order_appeal_photo_not_empty = 0x7f12087f;
	public static final int order_appeal_remove_desc = 0x7f120880;
	public static final int order_appeal_remove_hint = 0x7f120881;
	public static final int order_appeal_submit_desc = 0x7f120882;
	public static final int order_appeal_succes_desc = 0x7f120883;
	public static final int order_appeal_success = 0x7f120884;
	public static final int order_appeal_sure = 0x7f120885;
	public static final int order_audio_time_survival = 0x7f120886;
	public static final int order_audio_too_short = 0x7f120887;
	public static final int order_boss_status_begin = 0x7f120888;
	public static final int order_boss_status_completing = 0x7f120889;
	public static final int order_buy = 0x7f12088a;
	public static final int order_category = 0x7f12088b;
	public static final int order_chat = 0x7f12088c;
	public static final int order_check_failed_text = 0x7f12088d;
	public static final int order_clan_feedback = 0x7f12088e;
	public static final int order_click_audition = 0x7f12088f;
	public static final int order_click_play = 0x7f120890;
	public static final int order_click_record = 0x7f120891;
	public static final int order_complaint = 0x7f120892;
	public static final int order_count = 0x7f120893;
	public static final int order_counts = 0x7f120894;
	public static final int order_current_boss = 0x7f120895;
	public static final int order_current_month = 0x7f120896;
	public static final int order_current_month_earnings = 0x7f120897;
	public static final int order_current_month_income = 0x7f120898;
	public static final int order_current_week = 0x7f120899;
	public static final int order_current_week_earnings = 0x7f12089a;
	public static final int order_data_err = 0x7f12089b;
	public static final int order_deal = 0x7f12089c;
	public static final int order_detail_begin_time = 0x7f12089d;
	public static final int order_detail_chat = 0x7f12089e;
	public static final int order_detail_clan_title = 0x7f12089f;
	public static final int order_detail_end_time = 0x7f1208a0;
	public static final int order_detail_follow = 0x7f1208a1;
	public static final int order_detail_num = 0x7f1208a2;
	public static final int order_detail_num_title = 0x7f1208a3;
	public static final int order_detail_predict_earnings = 0x7f1208a4;
	public static final int order_detail_price_unit = 0x7f1208a5;
	public static final int order_detail_style = 0x7f1208a6;
	public static final int order_detail_title = 0x7f1208a7;
	public static final int order_detail_total = 0x7f1208a8;
	public static final int order_detail_total_price = 0x7f1208a9;
	/**
	 * The order_dialog_ ids run 0x08aa through 0x08b3 without gaps, as every run in this class
	 * does. A gap here would mean the numbers no longer come from a single ordered pass over the
	 * names.
	 */
	public static final int order_dialog_cancel_content = 0x7f1208aa;
	public static final int order_dialog_countdown = 0x7f1208ab;
	public static final int order_dialog_detail = 0x7f1208ac;
	public static final int order_dialog_name_unit = 0x7f1208ad;
	public static final int order_dialog_not_accept = 0x7f1208ae;
	public static final int order_dialog_server_content = 0x7f1208af;
	public static final int order_dialog_server_name = 0x7f1208b0;
	public static final int order_dialog_time = 0x7f1208b1;
	public static final int order_dialog_user_content = 0x7f1208b2;
	public static final int order_dialog_user_name = 0x7f1208b3;
	public static final int order_disallow_make_to_self = 0x7f1208b4;
	public static final int order_dispatch = 0x7f1208b5;
	public static final int order_dispatch_accept = 0x7f1208b6;
	public static final int order_dispatch_accept_hint = 0x7f1208b7;
	public static final int order_dispatch_count = 0x7f1208b8;
	public static final int order_dispatch_current_skill_type = 0x7f1208b9;
	public static final int order_dispatch_current_time = 0x7f1208ba;
	public static final int order_dispatch_level_describe = 0x7f1208bb;
	public static final int order_dispatch_level_suffix = 0x7f1208bc;
	public static final int order_dispatch_level_type = 0x7f1208bd;
	public static final int order_dispatch_level_type_title = 0x7f1208be;
	public static final int order_dispatch_player_input_hint = 0x7f1208bf;
	public static final int order_dispatch_sex_type = 0x7f1208c0;
	public static final int order_dispatch_skill_type = 0x7f1208c1;
	public static final int order_dispatching = 0x7f1208c2;
	public static final int order_editer = 0x7f1208c3;
	public static final int order_feedback_content_empty = 0x7f1208c4;
	public static final int order_feedback_edit_hint = 0x7f1208c5;
	public static final int order_feedback_edit_tips = 0x7f1208c6;
	public static final int order_feedback_images_empty = 0x7f1208c7;
	public static final int order_feedback_success = 0x7f1208c8;
	public static final int order_feedback_title = 0x7f1208c9;
	public static final int order_feedback_upload_imgae_failed = 0x7f1208ca;
	public static final int order_find_ta = 0x7f1208cb;
	public static final int order_finish_count = 0x7f1208cc;
	public static final int order_finish_dispatch = 0x7f1208cd;
	public static final int order_get_bills = 0x7f1208ce;
	public static final int order_golde = 0x7f1208cf;
	public static final int order_grade = 0x7f1208d0;
	public static final int order_have_no_visit = 0x7f1208d1;
	public static final int order_head_change_tips_title = 0x7f1208d2;
	public static final int order_history = 0x7f1208d3;
	public static final int order_home_big_img = 0x7f1208d4;
	public static final int order_home_img = 0x7f1208d5;
	public static final int order_id = 0x7f1208d6;
	public static final int order_id_copy = 0x7f1208d7;
	public static final int order_id_copy_success = 0x7f1208d8;
	public static final int order_info = 0x7f1208d9;
	public static final int order_info_rationale_camera = 0x7f1208da;
	public static final int order_info_setting = 0x7f1208db;
	public static final int order_input_limits = 0x7f1208dc;
	public static final int order_introduce = 0x7f1208dd;
	public static final int order_introduce_hint = 0x7f1208de;
	public static final int order_introduce_more_low = 0x7f1208df;
	public static final int order_introduce_text = 0x7f1208e0;
	public static final int order_introduce_tips = 0x7f1208e1;
	public static final int order_label = 0x7f1208e2;
	public static final int order_level_photo_hint = 0x7f1208e3;
	public static final int order_list_servicing = 0x7f1208e4;
	public static final int order_look_order = 0x7f1208e5;
	public static final int order_main_skill = 0x7f1208e6;
	public static final int order_main_skill_tips = 0x7f1208e7;
	public static final int order_make_before_tip_message = 0x7f1208e8;
	public static final int order_make_num = 0x7f1208e9;
	public static final int order_make_price_item = 0x7f1208ea;
	public static final int order_make_success = 0x7f1208eb;
	public static final int order_make_sure = 0x7f1208ec;
	public static final int order_make_time = 0x7f1208ed;
	public static final int order_make_total_price = 0x7f1208ee;
	public static final int order_make_total_price_title = 0x7f1208ef;
	public static final int order_max_count = 0x7f1208f0;
	public static final int order_meet_skillnum_limit = 0x7f1208f1;
	public static final int order_message = 0x7f1208f2;
	public static final int order_modify_skill_success = 0x7f1208f3;
	public static final int order_my_skills = 0x7f1208f4;
	public static final int order_new_only_one = 0x7f1208f5;
	public static final int order_new_price = 0x7f1208f6;
	public static final int order_new_state_success = 0x7f1208f7;
	public static final int order_new_user = 0x7f1208f8;
	public static final int order_new_user_make_preferential = 0x7f1208f9;
	public static final int order_no_msg = 0x7f1208fa;
	public static final int order_none_clan = 0x7f1208fb;
	public static final int order_not_accounted = 0x7f1208fc;
	public static final int order_now_in_room = 0x7f1208fd;
	public static final int order_num = 0x7f1208fe;
	public static final int order_num_not_zero = 0x7f1208ff;
	public static final int order_of_my = 0x7f120900;
	public static final int order_other_skill = 0x7f120901;
	public static final int order_other_skill_tips = 0x7f120902;
	public static final int order_panel_order_name = 0x7f120903;
	public static final int order_permission_mic = 0x7f120904;
	public static final int order_photo_num_limit = 0x7f120905;
	public static final int order_photo_select_error = 0x7f120906;
	public static final int order_player_offline = 0x7f120907;
	public static final int order_player_online = 0x7f120908;
	public static final int order_player_rest = 0x7f120909;
	public static final int order_preferential = 0x7f12090a;
	public static final int order_press_record = 0x7f12090b;
	public static final int order_price = 0x7f12090c;
	public static final int order_price_unit = 0x7f12090d;
	public static final int order_private_chat = 0x7f12090e;
	public static final int order_quantity = 0x7f12090f;
	public static final int order_query_user_not_exist_prompt = 0x7f120910;
	public static final int order_receive_dispatch_message = 0x7f120911;
	public static final int order_receiver_frozen = 0x7f120912;
	public static final int order_record_begin_num = 0x7f120913;
	public static final int order_record_cost = 0x7f120914;
	public static final int order_record_diamond = 0x7f120915;
	public static final int order_record_earnings = 0x7f120916;
	public static final int order_record_end_num = 0x7f120917;
	public static final int order_record_gold = 0x7f120918;
	public static final int order_record_money = 0x7f120919;
	public static final int order_record_none_receiver = 0x7f12091a;
	public static final int order_record_none_send = 0x7f12091b;
	public static final int order_record_num = 0x7f12091c;
	public static final int order_record_playing = 0x7f12091d;
	/**
	 * order_record_predict_earning and order_record_predict_earnings are two distinct resources,
	 * 0x091e and 0x091f. A name that differs by one trailing letter still needs its own id, and
	 * the shorter name sorts first.
	 */
	public static final int order_record_predict_earning = 0x7f12091e;
	public static final int order_record_predict_earnings = 0x7f12091f;
	public static final int order_record_receiver = 0x7f120920;
	public static final int order_record_send = 0x7f120921;
	public static final int order_record_time = 0x7f120922;
	public static final int order_record_tips = 0x7f120923;
	public static final int order_record_unit = 0x7f120924;
	public static final int order_redispatch = 0x7f120925;
	public static final int order_refund = 0x7f120926;
	public static final int order_refuse_dialog_btn = 0x7f120927;
	/**
	 * The numbered suffixes 1 to 3 sort by character, not by numeric value. That matches numeric
	 * order only while each suffix is a single digit. A tenth entry named with "10" would sort
	 * between "1" and "2".
	 */
	public static final int order_refuse_dialog_content1 = 0x7f120928;
	public static final int order_refuse_dialog_content2 = 0x7f120929;
	public static final int order_refuse_dialog_content3 = 0x7f12092a;
	public static final int order_refuse_dialog_hint = 0x7f12092b;
	public static final int order_refuse_dialog_prompt = 0x7f12092c;
	public static final int order_refuse_dialog_title = 0x7f12092d;
	public static final int order_refuse_no_content_prompt = 0x7f12092e;
	public static final int order_remove_appeal = 0x7f12092f;
	public static final int order_save_check_text = 0x7f120930;
	public static final int order_save_text = 0x7f120931;
	public static final int order_screen_shot_example = 0x7f120932;
	public static final int order_screen_shot_voucher = 0x7f120933;
	public static final int order_select_level = 0x7f120934;
	public static final int order_select_main_skill = 0x7f120935;
	public static final int order_select_main_skill_first = 0x7f120936;
	public static final int order_select_make_type = 0x7f120937;
	public static final int order_select_other_skill = 0x7f120938;
	public static final int order_select_skill = 0x7f120939;
	public static final int order_server_panel_info = 0x7f12093a;
	public static final int order_server_panel_serve_busy = 0x7f12093b;
	public static final int order_server_panel_serve_idle = 0x7f12093c;
	public static final int order_server_status_begin = 0x7f12093d;
	public static final int order_server_status_completing = 0x7f12093e;
	public static final int order_service_finish_time = 0x7f12093f;
	public static final int order_service_info = 0x7f120940;
	public static final int order_service_setting = 0x7f120941;
	public static final int order_service_time = 0x7f120942;
	public static final int order_servicing = 0x7f120943;
	public static final int order_setting = 0x7f120944;
	public static final int order_skill = 0x7f120945;
	public static final int order_skill_certificating = 0x7f120946;
	public static final int order_skill_certificating_hint = 0x7f120947;
	public static final int order_skill_certification = 0x7f120948;
	public static final int order_skill_certification_finish = 0x7f120949;
	public static final int order_skill_certification_voice_time_range_hint = 0x7f12094a;
	public static final int order_skill_closed = 0x7f12094b;
	public static final int order_skill_comment_count = 0x7f12094c;
	public static final int order_skill_customer_review = 0x7f12094d;
	public static final int order_skill_dan = 0x7f12094e;
	public static final int order_skill_dan_img = 0x7f12094f;
	public static final int order_skill_detail_desc_hide = 0x7f120950;
	public static final int order_skill_detail_desc_show_all = 0x7f120951;
	public static final int order_skill_details_chat = 0x7f120952;
	public static final int order_skill_details_comment_empty = 0x7f120953;
	public static final int order_skill_example_info = 0x7f120954;
	public static final int order_skill_failed = 0x7f120955;
	public static final int order_skill_head = 0x7f120956;
	public static final int order_skill_head_change_tips = 0x7f120957;
	public static final int order_skill_head_hint = 0x7f120958;
	public static final int order_skill_head_introduce = 0x7f120959;
	public static final int order_skill_head_not_empty = 0x7f12095a;
	public static final int order_skill_home_big_img_hint = 0x7f12095b;
	public static final int order_skill_home_pic_not_empty = 0x7f12095c;
	public static final int order_skill_info_not_changed = 0x7f12095d;
	public static final int order_skill_introduce = 0x7f12095e;
	public static final int order_skill_introduce_hint = 0x7f12095f;
	public static final int order_skill_introduce_more_low = 0x7f120960;
	public static final int order_skill_level = 0x7f120961;
	public static final int order_skill_level_pic_not_empty = 0x7f120962;
	public static final int order_skill_listen_voice = 0x7f120963;
	public static final int order_skill_lowest_price = 0x7f120964;
	public static final int order_skill_next = 0x7f120965;
	/**
	 * This is the last id shown, 0x7f120966, with entry 0x0966, which is 2406. The span 2406 -
	 * 1999 + 1 gives 408 fields from me_setting to here, with no gaps and no repeats.
	 */
	public static final int order_skill_not_used = 0x7f120966;
}
